package com.elnetra.featurefirst.introduction

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.elnetra.featuremain.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil

/** Runs with the manifest's App; the screen is started as the language screen starts it when config asks for v1. */
@RunWith(RobolectricTestRunner::class)
class IntroductionActivityTest {

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun nextThroughTheThreePagesPassesTheIntroToTheMainScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // These extras mark a normal pass from the language screen, with no shortcut target.
        val intent = Intent(context, IntroductionActivity::class.java)
            .putExtra("KEY_SHORTCUT_TARGET_SCREEN", "")
            .putExtra("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)
        val activity = Robolectric.buildActivity(IntroductionActivity::class.java, intent).closeAfterTest().setup().get()
        // The adapter is set only once the layout is in.
        idleUntil { activity.binding.pager.adapter != null }

        // Two taps move the pager from page 0 to page 1, then to page 2.
        for (page in 1..2) {
            activity.binding.tvNext.performClick()
            idleUntil { activity.binding.pager.currentItem == page }
        }
        activity.binding.tvNext.performClick()   // the last page: the pass-intro ad, then the main screen

        // The main screen may be started after the ad step, so the test waits for it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
