/*
 * Exercises AdmobManager against ad places read from a temp JSON file that
 * FirebaseRemoteConfig.VALUES_PROPERTY points to. setUp fetches the config and waits for the
 * repository's VerboseEvent before it builds the manager, then collects interstitialStateFlow into
 * results. Tests drain the main looper with idle() after each load or show, so callbacks have run
 * before the assertions. AdsStandIn.failLoads makes loads fail and is cleared after every test.
 */
package app.ads2

import ads.AdClosed
import ads.AdFailed
import ads.AdShowResult
import ads.BannerAdLoaded
import analytics.AnalyticsManager
import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dashboard.RemoteConfigRepository
import app.dashboard.VerboseEvent
import app.util2.AppPreferences
import com.google.android.gms.ads.AdsStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AppConfig
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigReader

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdmobManagerTest {

    private lateinit var manager: AdmobManager
    private lateinit var activity: Activity
    /**
     * Every AdShowResult emitted on interstitialStateFlow, in order; single() in the tests demands
     * exactly one.
     */
    private val results = mutableListOf<AdShowResult>()

    @Before
    fun setUp() = runBlocking {
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // config_ad_places holds a JSON array as a string, hence the escaped quotes: one
        // interstitial, one rewarded and one banner place.
        values.writeText(
            """{"config_ad_places": "[{\"place_name\": \"action_open_template\", \"ad_type\": \"interstitial\", \"ad_id\": \"i\"},
               {\"place_name\": \"action_unlock_template\", \"ad_type\": \"rewarded\", \"ad_id\": \"r\"},
               {\"place_name\": \"home_anchored_bottom\", \"ad_type\": \"banner\", \"ad_id\": \"b\"}]"}"""
        )
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, values.path)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val preferences = AppPreferences(context)
        val repository = RemoteConfigRepository(context, AnalyticsManager(preferences), RemoteConfigReader(AppConfig()))
        repository.fetchAndActivate()
        // The manager is built only after the repository dispatches a VerboseEvent; withTimeout
        // fails setUp if none comes within 30 000 ms.
        withTimeout(30_000) { repository.dispatcher.first { it is VerboseEvent } }
        manager = AdmobManager(context, repository, AnalyticsManager(preferences), preferences)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Collects in the manager's own scope; the cast fails the collector on any emission that
        // is not an AdShowResult. The idle() after it lets the collector start before a test runs.
        manager.coroutineScope.launch { manager.interstitialStateFlow.collect { results += it as AdShowResult } }
        idle()
    }

    @After
    fun tearDown() {
        // failLoads is static and outlives the test, so it is cleared for the next one.
        AdsStandIn.failLoads = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun interstitialShowsThroughTheCallbacksAndLetsTheActionGoOn() {
        manager.loadInterstitial(activity, "action_open_template")
        idle()
        manager.showAd(activity, "action_open_template")
        idle()
        val result = results.single()
        assertEquals("action_open_template", result.placeId)
        assertTrue(result.isSuccess)
        assertEquals(AdClosed, result.state)
    }

    @Test
    fun rewardedAdReportsItsRewardToTheCaller() {
        // The rewarded place also goes through loadInterstitial; its result carries the reward, 1,
        // in data.
        manager.loadInterstitial(activity, "action_unlock_template")
        idle()
        manager.showAd(activity, "action_unlock_template")
        idle()
        val result = results.single()
        assertTrue(result.isSuccess)
        assertEquals(1, result.data)
    }

    @Test
    fun failedLoadAnswersOnlyTheShowThatWaitsForIt() {
        AdsStandIn.failLoads = true
        // This failed load has no show waiting for it, so nothing is emitted; only the second
        // load, passed true, is expected to emit its failure.
        manager.loadInterstitial(activity, "action_open_template")
        idle()
        assertTrue(results.isEmpty())
        manager.loadInterstitial(activity, "action_unlock_template", true)
        idle()
        val result = results.single()
        assertFalse(result.isSuccess)
        assertEquals(AdFailed, result.state)
    }

    @Test
    fun bannerPlacementDeliversItsLoadedAdToTheSlot() {
        manager.loadBanner(activity, "home_anchored_bottom")
        idle()
        // replayCache.last() is the latest adStateFlow emission, which must be the banner's
        // BannerAdLoaded.
        val loaded = manager.adStateFlow.replayCache.last() as BannerAdLoaded
        assertEquals("home_anchored_bottom", loaded.adPlace.placeId)
        assertEquals(1, loaded.ad.childCount)
    }

    @Test
    fun clickLimiterTurnsAdsOffAfterTheConfiguredClicks() {
        runBlocking {
            // Five clicks leave isShowingAd false; the sixth sets it and blocks the interstitial
            // place as well.
            repeat(5) { handleAdClick(manager, "home_anchored_bottom") }
            assertFalse(manager.isShowingAd.value)
            handleAdClick(manager, "home_anchored_bottom")
        }
        assertTrue(manager.isShowingAd.value)
        assertTrue(manager.isAdBlocked("action_open_template"))
    }
}
