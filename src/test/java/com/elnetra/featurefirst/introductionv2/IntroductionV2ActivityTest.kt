package com.elnetra.featurefirst.introductionv2

import app.ui.ClickBinder
import org.junit.After
import org.junit.Before
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.introduction2.IntroductionFragment
import app.introduction2.IntroductionPage2Fragment
import app.introduction2.IntroductionPage3Fragment
import com.airbnb.lottie.LottieAnimationView
import com.elnetra.featurefirst.R
import com.elnetra.featuremain.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil
import java.time.Duration

/** Runs with the manifest's App; the screen is started as the language screen starts it (v2 is the default). */
@RunWith(RobolectricTestRunner::class)
class IntroductionV2ActivityTest {

    /**
     * Without the reset, a time left over from an earlier test could drop the first tap.
     */
    @Before
    fun freshClickThrottle() {
        // The click throttle's last time is static: a new process (a new test) starts it again.
        ClickBinder.lastClickTime = 0L
    }

    /** Taps [button] on [page] once that page is the pager's current one and its layout is in. */
    private fun tap(activity: IntroductionV2Activity, page: Class<out Fragment>, button: Int) {
        var view: View? = null
        idleUntil {
            // Only the current page is resumed, because ViewPager2 holds the pages beside it at
            // STARTED.
            view = activity.supportFragmentManager.fragments
                .firstOrNull { page.isInstance(it) && it.isResumed }?.view?.findViewById(button)
            view != null
        }
        // A user's taps are spaced: the pages' single-click guard drops a tap within 500 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // If the page never appeared, this !! throws and the test fails here.
        view!!.performClick()
    }

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun walkingThePagesEndsOnTheMainScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(context, IntroductionV2Activity::class.java)
            .putExtra("KEY_SHORTCUT_TARGET_SCREEN", "")
            .putExtra("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)
        val activity = Robolectric.buildActivity(IntroductionV2Activity::class.java, intent).closeAfterTest().setup().get()

        tap(activity, IntroductionFragment::class.java, R.id.tv_next)
        tap(activity, IntroductionPage2Fragment::class.java, R.id.tv_next)
        // Page two showed its picture and its swipe hint's animation (remote config shows the hint by default).
        val pageTwo = activity.supportFragmentManager.fragments.first { it is IntroductionPage2Fragment }.requireView()
        assertNotNull(pageTwo.findViewById<ImageView>(R.id.iv_introduction).drawable)
        idleUntil { pageTwo.findViewById<LottieAnimationView>(R.id.lottie_swipe).composition != null }
        tap(activity, IntroductionPage3Fragment::class.java, R.id.tv_get_started)

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
