/*
 * Robolectric tests for the introduction screen, which start it with a fixed intent and feed it
 * remote config values from a file named by a system property. One test clicks Next through the
 * pager's three pages and expects the last click to start MainActivity and finish the screen. The
 * other loads a page-one banner config, waits for the ad manager to replay that banner as loaded,
 * then destroys the screen and expects the newest replayed state to hide it. After each test the
 * screens close and config is fetched again with "none" before the next test.
 */
package com.elnetra.featurefirst.introduction

import android.content.Context
import android.content.Intent
import ads.AdHidden
import ads.BannerAdLoaded
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdmobManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elnetra.featuremain.ui.MainActivity
import java.io.File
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

    private val intent = Intent(ApplicationProvider.getApplicationContext<Context>(), IntroductionActivity::class.java)
        .putExtra("KEY_SHORTCUT_TARGET_SCREEN", "")
        .putExtra("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)

    @After
    fun closeTheScreens() {
        closeScreens()
        fetchConfig("none")
    }

    /**
     * The property has to be set before fetchAndActivate so the fetch reads that path, and waiting
     * for the task means the values are active before a screen is built.
     */
    private fun fetchConfig(path: String) {
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, path)
        val task = FirebaseRemoteConfig.getInstance().fetchAndActivate()
        idleUntil { task.isComplete }
    }

    @Test
    fun nextThroughTheThreePagesPassesTheIntroToTheMainScreen() {
        val activity = Robolectric.buildActivity(IntroductionActivity::class.java, intent).closeAfterTest().setup().get()
        // Clicks only move the pager once it has an adapter, so the loop waits for one first.
        idleUntil { activity.binding.pager.adapter != null }

        // Starting on page 0, the first click should reach page 1 and the second page 2. Waiting
        // for currentItem after each click makes sure the next click comes only once the pager has
        // moved.
        for (page in 1..2) {
            activity.binding.tvNext.performClick()
            idleUntil { activity.binding.pager.currentItem == page }
        }
        activity.binding.tvNext.performClick()   // the last page: the pass-intro ad, then the main screen

        // The start of the next screen is polled for, not checked at once, since it only comes
        // after the pass-intro ad.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Page one's banner is hidden when its page goes, not delivered again to a page that is gone. */
    @Test
    fun pageOneBannerIsHiddenWhenThePageGoes() {
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        values.writeText("""{"config_ad_places": "[{\"place_name\": \"intro_anchored_top_page_1\", \"ad_type\": \"banner\", \"ad_id\": \"b\"}]"}""")
        fetchConfig(values.path)
        val screen = Robolectric.buildActivity(IntroductionActivity::class.java, intent).setup()
        val ads = screen.get().admobManager as AdmobManager
        // Waits until the newest replayed state is a loaded banner for page one, so the teardown
        // below acts on a banner that was delivered.
        idleUntil { (ads.adStateFlow.replayCache.lastOrNull() as? BannerAdLoaded)?.adPlace?.placeId == "intro_anchored_top_page_1" }

        screen.pause().stop().destroy()

        // replayCache.last() is the newest state, and the cast fails unless teardown ended on
        // AdHidden.
        assertEquals("intro_anchored_top_page_1", (ads.adStateFlow.replayCache.last() as AdHidden).placeId)
    }
}
