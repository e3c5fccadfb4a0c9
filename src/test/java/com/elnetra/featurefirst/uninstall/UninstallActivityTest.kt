/*
 * Opens the uninstall activity with DI and puts the reason fragment in its container itself. It
 * then checks that the fragment's uninstall button starts the system's delete intent for the app's
 * own package.
 */
package com.elnetra.featurefirst.uninstall

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.commitNow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil
import ui.onboarding.UninstallReasonFragment

/** Runs with the manifest's App, whose DI injects the activity and its fragments. */
@RunWith(RobolectricTestRunner::class)
class UninstallActivityTest {

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun confirmingOnTheReasonScreenStartsTheSystemUninstall() {
        val activity = Robolectric.buildActivity(UninstallActivity::class.java).closeAfterTest().setup().get()
        // Lets the activity's own startup work run before the container is replaced.
        shadowOf(Looper.getMainLooper()).idle()
        val reasons = UninstallReasonFragment()
        // commitNow runs the replace at once, so the fragment is attached when the wait begins.
        activity.supportFragmentManager.commitNow { replace(R.id.uninstall_container, reasons) }
        // The screen's content is inflated off the main thread, then bound on it.
        idleUntil { reasons.view?.findViewById<View>(R.id.btnUninstall) != null }

        reasons.binding.btnUninstall.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, started.action)
        // The URI names this app's own package, so the delete is for the app itself.
        assertEquals("package:" + activity.packageName, started.data.toString())
    }
}
