/*
 * Checks that BannerNativeContainerLayout shows a shimmer for an ad place and then swaps in the
 * loaded ad, laid out from remote config. setUp writes a values file with two places and points
 * FirebaseRemoteConfig.VALUES_PROPERTY at it. It then fetches through RemoteConfigRepository,
 * waits for a VerboseEvent, and builds an AdmobManager and two containers. A collector on
 * adStateFlow records every event in seen and, as a screen would, passes loading events to
 * setAdSize and loaded events to the add methods. Each test then only asks for a load and idles
 * the main looper.
 */
package com.elnetra.base.customviews.ads

import ads.AdUiResource
import ads.BannerAdLoaded
import ads.BannerAdLoading
import ads.NativeAdLoaded
import ads.NativeAdLoading
import analytics.AnalyticsManager
import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdmobManager
import app.dashboard.RemoteConfigRepository
import app.dashboard.VerboseEvent
import app.util2.AppPreferences
import com.elnetra.base.R
import com.elnetra.base.customviews.shimmer.ShimmerBannerAnchored
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconLeft
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AppConfig
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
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
class BannerNativeContainerLayoutTest {

    private lateinit var manager: AdmobManager
    private lateinit var activity: Activity
    private lateinit var banner: BannerNativeContainerLayout
    private lateinit var native: BannerNativeContainerLayout
    private val seen = mutableListOf<AdUiResource>()

    @Before
    fun setUp() = runBlocking {
        // deleteOnExit removes the temp file when the JVM exits; the system property keeps its
        // path for the run.
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // The value of config_ad_places is itself a JSON string holding an array. It has a banner
        // place with margin_top 6, and a native place with the small_icon_left template and CTA
        // colour #FF0000. The tests look the places up by these names.
        values.writeText(
            """{"config_ad_places": "[{\"place_name\": \"home_anchored_bottom\", \"ad_type\": \"banner\", \"ad_id\": \"b\", \"margin_top\": 6},
               {\"place_name\": \"sounds_native\", \"ad_type\": \"native\", \"ad_id\": \"n\", \"native_template_type\": \"small_icon_left\", \"native_cta_text_color\": \"#FF0000\"}]"}"""
        )
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, values.path)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val preferences = AppPreferences(context)
        val repository = RemoteConfigRepository(context, AnalyticsManager(preferences), RemoteConfigReader(AppConfig()))
        repository.fetchAndActivate()
        // Waits at most 10 000 ms for the first VerboseEvent, so the places are active before
        // AdmobManager reads them; on timeout, setUp fails.
        withTimeout(10_000) { repository.dispatcher.first { it is VerboseEvent } }
        manager = AdmobManager(context, repository, AnalyticsManager(preferences), preferences)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before the containers are built, since they take this activity as their
        // context.
        activity.setTheme(R.style.Theme_App)
        banner = BannerNativeContainerLayout(activity)
        native = BannerNativeContainerLayout(activity)
        // what a screen does with its slots' events: a shimmer while loading, then the ad
        manager.coroutineScope.launch {
            manager.adStateFlow.collect { event ->
                seen += event
                when (event) {
                    is BannerAdLoading -> banner.setAdSize(event.adPlace)
                    is NativeAdLoading -> native.setAdSize(event.adPlace)
                    is BannerAdLoaded -> banner.addBannerAd(event.ad, event.adPlace)
                    is NativeAdLoaded -> native.addNativeAd(event.ad, event.adPlace)
                    else -> {}
                }
            }
        }
        // Runs queued main-looper work, so setup work has finished before a test asks for a load.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bannerPlacementFillsItsContainerAfterTheShimmer() {
        // setAdSize alone is expected to put the place's shimmer in as child 0.
        banner.setAdSize(manager.getAdPlace("home_anchored_bottom") as adplaces.BannerAdPlace)
        assertTrue(banner.getChildAt(0) is ShimmerBannerAnchored)
        manager.loadBanner(activity, "home_anchored_bottom")
        idle()
        assertTrue(seen.any { it is BannerAdLoading })
        // Loading is expected at some point and the loaded event last; childCount 1 then shows the
        // AdView replaced the shimmer rather than joining it.
        assertTrue(seen.last() is BannerAdLoaded)
        assertEquals(1, banner.childCount)
        val adView = banner.getChildAt(0) as AdView
        // 6 is the banner place's margin_top from the config, applied as the AdView's topMargin.
        assertEquals(6, (adView.layoutParams as android.widget.FrameLayout.LayoutParams).topMargin)
    }

    @Test
    fun nativePlacementFillsItsContainerWithItsTemplateStyledFromTheConfig() {
        native.setAdSize(manager.getAdPlace("sounds_native") as ads.NativeAdPlace)
        assertTrue(native.getChildAt(0) is ShimmerSmallIconLeft)
        // loadBanner is also called for the native place; the place's configured ad_type leads to
        // a NativeAdLoaded event.
        manager.loadBanner(activity, "sounds_native")
        idle()
        assertTrue(seen.last() is NativeAdLoaded)
        val view = native.getChildAt(0)
        assertTrue(view is NativeSmallIconLeftView)
        val cta = view.findViewById<MaterialButton>(R.id.cta)
        assertEquals("Open", cta.text.toString())
        // 0xFFFF0000 is the config's #FF0000 with full alpha.
        assertEquals(0xFFFF0000.toInt(), cta.currentTextColor)
        // The identity check requires the styled button itself to be the NativeAdView's
        // call-to-action view.
        assertTrue(view.findViewById<NativeAdView>(R.id.native_ad_view).callToActionView === cta)
    }
}
