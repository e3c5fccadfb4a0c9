/*
 * Starts MainActivity with DI and drives its navigation by clicks, view model events and back.
 * Each test checks which fragment fills main_feature_container, the back stack count, the pager's
 * page or finishing. startMain waits up to 30 s for the settings button, which appears once the
 * main layout has been inflated and bound. closeScreens ends each activity after its test, so late
 * layouts are dropped in that test.
 */
package com.elnetra.featuremain.ui

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.mainflow.event.MainHostFragment
import app.mainpager.MainPagerFragment
import app.screens.PageType
import app.setting.SettingFragment
import mainflow.BackPressedAction
import mainflow.OpenSettings
import mainflow.actions.OpenMainFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import practice.PracticeStepPagerFragment
import resources.R
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil

/** The main screen as the app opens it: MainActivity, its pager with five tabs, settings and the detail host. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).closeAfterTest().setup().get()
        idleUntil(30) { activity.findViewById<View>(R.id.iv_setting) != null }
        return activity
    }

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun pagerFirstThenSettingsThenBackPopsAndFinishes() {
        val activity = startMain()
        val fm = activity.supportFragmentManager
        // The pager is the container's first fragment and is itself on the back stack.
        assertTrue(fm.findFragmentById(R.id.main_feature_container) is MainPagerFragment)

        activity.findViewById<View>(R.id.iv_setting).performClick()
        idleUntil { fm.findFragmentById(R.id.main_feature_container) is SettingFragment }
        // Two entries: the pager's, then settings'.
        assertEquals(2, fm.backStackEntryCount)
        // Settings opened again replaces its own entry rather than stacking a second one.
        val settings = fm.findFragmentById(R.id.main_feature_container)
        activity.viewModel.handleEvent(OpenSettings)
        // A new instance shows the replace happened, while the count stays at 2.
        idleUntil { fm.findFragmentById(R.id.main_feature_container).let { it is SettingFragment && it !== settings } }
        assertEquals(2, fm.backStackEntryCount)

        activity.handleEvent(BackPressedAction)
        // The first back pops settings, which leaves the pager's entry alone (count 1).
        idleUntil { fm.backStackEntryCount == 1 }
        assertFalse(activity.isFinishing)

        // With the pager alone on the stack, back finishes instead of emptying the container.
        activity.handleEvent(BackPressedAction)
        // No wait is needed, because finishing takes effect within handleEvent.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTabTapTurnsThePageAfterItsAdAndBackReturnsToTheTranslator() {
        val activity = startMain()
        val pager = activity.findViewById<ViewPager2>(R.id.home_pager)
        val title = activity.findViewById<TextView>(R.id.tv_title)

        activity.findViewById<View>(R.id.ibnv_sounds).performClick()
        // The sounds tab is page 2, and the wait covers the ad that runs before the page turns.
        idleUntil { pager.currentItem == 2 }
        assertEquals(activity.getString(R.string.main_menu_label_sounds), title.text.toString())
        assertTrue(activity.findViewById<View>(R.id.ibnv_sounds).isSelected)

        // Back on a later tab turns the pager to page 0 instead of finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { pager.currentItem == 0 }
        assertEquals(activity.getString(R.string.main_menu_label_translator), title.text.toString())
    }

    @Test
    fun aDetailScreenOpensInTheHostOverThePager() {
        val activity = startMain()
        val fm = activity.supportFragmentManager

        // A detail page goes into MainHostFragment's child fragment manager, not into the pager.
        activity.viewModel.handleEvent(OpenMainFlow(PageType.PRACTICE_STEP, practiceKey = "clicker"))
        idleUntil {
            (fm.findFragmentById(R.id.main_feature_container) as? MainHostFragment)
                ?.childFragmentManager?.fragments?.any { it is PracticeStepPagerFragment } == true
        }
        // The host's entry sits on top of the pager's, which gives 2.
        assertEquals(2, fm.backStackEntryCount)

        activity.handleEvent(BackPressedAction)
        // Back pops the host, and the pager fills the container again.
        idleUntil { fm.findFragmentById(R.id.main_feature_container) is MainPagerFragment }
    }
}
