/*
 * Checks the in-app update that MainActivity sets up on create, using the Play library's
 * FakeAppUpdateManager, which ShadowAppUpdateManagerFactory hands to the app. Each test builds the
 * fake with updateOutFor before startMain, because the activity asks for its manager while it is
 * being created. The confirmation dialog is expected at three days of staleness but not at two.
 * After a completed download, a snackbar action is expected to start the install. closeScreens
 * runs after each test.
 */
package app.update

import android.view.View
import com.elnetra.featuremain.ui.MainActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.test.core.app.ApplicationProvider
import testing.ShadowAppUpdateManagerFactory
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil

/** The in-app update that MainActivity registers on create, against the Play library's fake manager. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class InAppUpdateTest {

    /**
     * setUpdateAvailable(2) offers version code 2, and days sets how stale the installed version
     * reads to the activity.
     */
    private fun updateOutFor(days: Int) = FakeAppUpdateManager(ApplicationProvider.getApplicationContext()).apply {
        setUpdateAvailable(2)
        setClientVersionStalenessDays(days)
        ShadowAppUpdateManagerFactory.manager = this
    }

    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).closeAfterTest().setup().get()
        // Passes a limit of 30 to idleUntil and waits for the settings icon, so the main layout is
        // on screen before the update is checked.
        idleUntil(30) { activity.findViewById<View>(resources.R.id.iv_setting) != null }
        return activity
    }

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun aFlexibleUpdateDownloadsThenRestartInstallsIt() {
        val update = updateOutFor(3)
        val activity = startMain()
        assertTrue(update.isConfirmationDialogVisible)

        // The fake steps through accept, download start and download completion in this order; the
        // activity reacts asynchronously, so the snackbar below is awaited rather than read at
        // once.
        update.userAcceptsUpdate()
        update.downloadStarts()
        update.downloadCompletes()
        idleUntil { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(update.isInstallSplashScreenVisible)
    }

    @Test
    fun aFlexibleUpdateWaitsThreeDays() {
        // Two days is one short of the case above, so no confirmation dialog may appear.
        val update = updateOutFor(2)
        startMain()
        assertFalse(update.isConfirmationDialogVisible)
    }
}
