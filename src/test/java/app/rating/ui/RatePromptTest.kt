/*
 * Drives the rating prompt under Robolectric, with the review manager replaced by a shadow whose
 * instance each test clears first. Tests reach MainActivity in one of two ways. The first is
 * through the splash (launchSplash, then nextScreen). The second is directly with startMain, which
 * sets the open count and connectivity by hand. They then send events to the activity's view model
 * or to the main host, and poll with idleUntil until a PromptDialogFragment with an inflated rate
 * button appears or goes. The checks follow the dialog's button text, the activities started and
 * the stored rated flag.
 */
package app.rating.ui

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.util2.AppPreferences
import app.mainflow.event.MainHostFragment
import app.mainflow.event.ShowRatePrompt
import app.screens.PageType
import app.sounds.SoundsScreens
import com.elnetra.base.BaseApp
import com.elnetra.base.R
import com.elnetra.featuremain.ui.MainActivity
import mainflow.NextEvent
import mainflow.actions.ActionBackToHome
import mainflow.actions.OpenMainFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ShadowReviewManagerFactory
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil
import testing.launchSplash
import testing.nextScreen
import testing.setOnline

/**
 * The rating prompt as the app raises it: from the main screen on the way back home (NextEvent),
 * from settings' rate (NextEvent from the splash path) and from the main host (ShowRatePrompt).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReviewManagerFactory::class])
class RatePromptTest {

    /**
     * Both fields are set on classes, not on this test instance, so values left by an earlier test
     * would carry into the next one.
     */
    @Before
    fun freshSession() {
        BaseApp.startupFlag = false
        // Cleared so that manager!! in a test only sees a manager created during that test, whose
        // launches it then counts.
        ShadowReviewManagerFactory.manager = null
    }

    /**
     * Skips the splash, so the open count and connectivity that the prompt's checks read are set
     * here; the defaults (online, 3 opens) are the case in which the way home asks.
     */
    private fun startMain(online: Boolean = true, openCount: Int = 3): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).closeAfterTest().setup().get()
        setOnline(activity, online)
        activity.settings.openCount = openCount
        // Waits for the settings button as the sign that the main pager is laid out before events
        // are sent.
        idleUntil(30) { activity.findViewById<View>(resources.R.id.iv_setting) != null }
        return activity
    }

    /**
     * Gives the first PromptDialogFragment only once its view holds the rate button, so a wait for
     * non-null waits for inflation, not just for the add; null before it appears and after it is
     * dismissed.
     */
    private fun prompt(fm: FragmentManager) = fm.fragments.filterIsInstance<PromptDialogFragment>().firstOrNull()
        ?.takeIf { it.view?.findViewById<View>(R.id.btn_rate_action) != null }

    /** A tap on the star bar's [stars]-th star. */
    private fun rate(dialog: PromptDialogFragment, stars: Int) {
        val bar = dialog.binding.ratingBar
        // A single ACTION_UP at the middle of the chosen star, x = width × (stars − 0.5) / 5: on a
        // 500 px bar, 5 stars lands at 450 and 2 stars at 150.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.width * (stars - 0.5f) / 5, 1f, 0))
    }

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun onTheThirdOpenFiveStarsAfterThePlayersHomeOpenTheStoreAndTheInAppReview() {
        AppPreferences(ApplicationProvider.getApplicationContext()).languageCode = "fr"
        setOnline(ApplicationProvider.getApplicationContext(), true)
        // Three splash runs, each ending on MainActivity, make this the third open.
        repeat(3) { assertEquals(MainActivity::class.java.name, nextScreen(launchSplash())) }
        // A sound is opened and played, then the player's Home leaves it (its host goes).
        val screens = SoundsScreens()
        // openPlayer builds its own MainActivity, so the prompt is looked for in screens.activity,
        // not in an activity from the splash runs.
        val player = screens.openPlayer()
        val activity = screens.activity
        player.binding.layoutPlayPause.performClick()
        player.binding.toolbarLayout.ivRight.performClick()

        idleUntil { prompt(activity.supportFragmentManager) != null }
        val dialog = prompt(activity.supportFragmentManager)!!
        // With no star chosen, the action button is disabled.
        assertFalse(dialog.binding.btnRateAction.isEnabled)
        rate(dialog, 5)
        assertEquals(activity.getString(R.string.rate_rating_on_store), dialog.binding.btnRateAction.text)
        dialog.binding.btnRateAction.performClick()
        idleUntil { prompt(activity.supportFragmentManager) == null }

        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // Exactly one in-app review launch on the shadow manager.
        assertEquals(1, ShadowReviewManagerFactory.manager!!.launches)
        // The review took the place of the store fallback: no second store page.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theWayHomeAsksOnlineUnratedWhileSettingsAlwaysAsks() {
        // Each round sets one condition that stops the way home: first offline with 3 opens and
        // unrated, then online with 3 opens but already rated.
        for ((online, opens, rated) in listOf(Triple(false, 3, false), Triple(true, 3, true))) {
            val activity = startMain(online, opens)
            activity.settings.rated = rated
            activity.viewModel.handleEvent(ActionBackToHome(NextEvent(false)))
            // A fixed wait rather than idleUntil, because the check is for absence and a condition
            // would pass at once.
            repeat(30) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }   // past the prompt's 200 ms
            assertNull("online $online, opens $opens, rated $rated", prompt(activity.supportFragmentManager))

            // Settings' rate sends the splash path, which skips those checks.
            activity.viewModel.handleEvent(NextEvent(true))
            // The same activity does show the prompt for settings' event, so the null above came
            // from the checks.
            idleUntil { prompt(activity.supportFragmentManager) != null }
            // Cleared again before the next round, as @Before does before each test.
            BaseApp.startupFlag = false
        }
    }

    @Test
    fun theSplashCountsEachOpenAndTheWayHomeAsksFromTheThird() {
        AppPreferences(ApplicationProvider.getApplicationContext()).languageCode = "fr"
        setOnline(ApplicationProvider.getApplicationContext(), true)
        repeat(3) { open ->
            assertEquals(MainActivity::class.java.name, nextScreen(launchSplash()))
            val activity = Robolectric.buildActivity(MainActivity::class.java).closeAfterTest().setup().get()
            idleUntil(30) { activity.findViewById<View>(resources.R.id.iv_setting) != null }
            activity.viewModel.handleEvent(ActionBackToHome(NextEvent(false)))
            repeat(30) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }   // past the prompt's 200 ms
            // Open runs 0, 1 and 2, so a prompt is expected only on the third; the message reads
            // "open 1" to "open 3".
            assertEquals("open ${open + 1}", open == 2, prompt(activity.supportFragmentManager) != null)
        }
    }

    @Test
    fun aLowRatingThanksRemembersTheRatingAndOkCloses() {
        val activity = startMain()
        // A practice step puts MainHostFragment in the main container, so the prompt can be raised
        // from the host.
        activity.viewModel.handleEvent(OpenMainFlow(PageType.PRACTICE_STEP, practiceKey = "clicker"))
        idleUntil { activity.supportFragmentManager.findFragmentById(resources.R.id.main_feature_container) is MainHostFragment }
        val host = activity.supportFragmentManager.findFragmentById(resources.R.id.main_feature_container) as MainHostFragment

        // Sent straight to the host, so the dialog lands in the host's child fragment manager and
        // is looked for there.
        host.handleEvent(ShowRatePrompt(false))
        idleUntil { prompt(host.childFragmentManager) != null }
        val dialog = prompt(host.childFragmentManager)!!
        rate(dialog, 2)
        assertEquals(activity.getString(R.string.rate_rating_action), dialog.binding.btnRateAction.text)
        // The first click submits the rating.
        dialog.binding.btnRateAction.performClick()

        // The same dialog switches to the thank-you title instead of closing.
        assertEquals(activity.getString(R.string.rate_thank_you_for_your_feedback), dialog.binding.tvTitle.text)
        assertTrue(activity.settings.rated)
        // The second click on the same button dismisses it.
        dialog.binding.btnRateAction.performClick()
        idleUntil { prompt(host.childFragmentManager) == null }
        // A low rating starts no activity, so no store page.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
