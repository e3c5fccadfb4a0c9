package com.elnetra.featuremain.ui

import android.os.Looper
import app.mainpager.MainPagerFragment
import app.setting.SettingFragment
import com.elnetra.android.App
import mainflow.BackPressedAction
import mainflow.OpenSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.R

/**
 * MainActivity's event handling as the app joins it: the pager on a fresh start, settings over it
 * from the pager's settings button, and back (BackPressedAction) popping to the pager, then
 * finishing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MainActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pagerFirstThenSettingsThenBackPopsAndFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val fm = activity.supportFragmentManager
        assertTrue(fm.findFragmentById(R.id.main_feature_container) is MainPagerFragment)

        // The pager's settings button goes through the activity's view model to handleEvent.
        activity.findViewById<android.view.View>(R.id.iv_setting).performClick()
        idle()
        assertTrue(fm.findFragmentById(R.id.main_feature_container) is SettingFragment)
        assertEquals(2, fm.backStackEntryCount)

        activity.handleEvent(BackPressedAction)
        idle()
        assertEquals(1, fm.backStackEntryCount)
        assertFalse(activity.isFinishing)

        // With the pager alone on the stack, back finishes instead of emptying the container.
        activity.handleEvent(BackPressedAction)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openSettingsTwiceKeepsOneSettingsEntry() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.handleEvent(OpenSettings)
        idle()
        activity.handleEvent(OpenSettings)
        idle()
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
    }
}
