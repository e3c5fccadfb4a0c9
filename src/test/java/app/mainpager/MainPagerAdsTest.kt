/*
 * Starts the app from SplashActivity into MainActivity and checks the main pager's ads: the home
 * banner, the interstitial on a tab tap, every load failing, the connection dropping and
 * returning, and the app-open ad on coming back. startTheApp writes three ad places to a
 * remote-config file and creates every provider the package declares, along with the process
 * lifecycle. It also gives the network internet capability and pre-selects English. Logged
 * Firebase analytics events are the main evidence. tearDown closes screens and resets the static
 * ad flag and the system property.
 */
package app.mainpager

import android.app.Application
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.util2.AppPreferences
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featuremain.ui.MainActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import resources.R
import testing.attachProcessLifecycle
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil
import testing.setOnline

/** Ads as the running app shows them: splash, then the main pager (a language is already chosen). */
@RunWith(RobolectricTestRunner::class)
class MainPagerAdsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Looked up by tag on each read, so it reflects main's current fragment; the cast fails if the
     * fragment is absent.
     */
    private val pager get() = main.get().supportFragmentManager.findFragmentByTag(MainPagerFragment::class.java.name) as MainPagerFragment
    /**
     * Counts events with exactly this name since the log was last cleared.
     */
    private fun logged(name: String) = Firebase.analytics.loggedEvents.count { it.name == name }

    @Before
    fun startTheApp() {
        val places = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        places.writeText(
            """{"config_ad_places": "[{\"place_name\": \"home_anchored_bottom\", \"ad_type\": \"banner\", \"ad_id\": \"b\"},
               {\"place_name\": \"action_main_change_page\", \"ad_type\": \"interstitial\", \"ad_id\": \"i\"},
               {\"place_name\": \"reopen_app\", \"ad_type\": \"app_open\", \"ad_id\": \"o\"}]"}"""
        )
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, places.path)
        // Acquiring and closing each provider of the package creates it as the system does at
        // start; the ?. calls skip a package with no providers and an authority that gives no
        // client.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        attachProcessLifecycle(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        AppPreferences(app).apply { languageCode = "en"; isLanguageSelected = true }
        // Cleared after the providers run, so the counts begin at zero for each test.
        Firebase.analytics.loggedEvents.clear()
    }

    @After
    fun tearDown() {
        closeScreens()
        AdsStandIn.failLoads = false
        System.clearProperty(FirebaseRemoteConfig.VALUES_PROPERTY)
    }

    /** The splash loads the remote config and opens the main screen, whose pager shows its first page. */
    private fun openMain() {
        // Launched with the package's launch intent, as the launcher does.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).closeAfterTest().setup()
        // Waits until the splash starts another activity, then requires that activity to be
        // MainActivity.
        idleUntil(30) { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The splash is taken down first, then MainActivity is built from the very intent the
        // splash started.
        splash.pause().stop().destroy()
        main = Robolectric.buildActivity(MainActivity::class.java, next).closeAfterTest().setup()
        // Done when the pager's view holds the sounds tab.
        idleUntil { main.get().supportFragmentManager.findFragmentByTag(MainPagerFragment::class.java.name)?.view?.findViewById<android.view.View>(R.id.ibnv_sounds) != null }
    }

    @Test
    fun homeBannerFillsThePagerAndATabTapShowsTheInterstitialBeforeThePageChanges() {
        openMain()
        val slot = pager.binding.layoutBannerNative
        // The tap waits for both a banner AdView in the slot and a ready interstitial; after it,
        // page 2 is awaited and exactly one show event for the change-page place is expected.
        idleUntil { slot.childCount == 1 && slot.getChildAt(0) is AdView && pager.adsManager.isInterstitialReady }

        pager.binding.ibnvSounds.performClick()
        idleUntil { pager.binding.homePager.currentItem == 2 }
        assertEquals(1, logged("ad_show_action_main_change_page"))
    }

    @Test
    fun withNoAdToLoadTheSlotStaysEmptyAndTheTabStillChangesThePage() {
        // Set before openMain, so every load fails; the interstitial's load_failed event shows
        // that loads were tried.
        AdsStandIn.failLoads = true
        openMain()
        idleUntil { logged("ad_load_failed_action_main_change_page") > 0 }
        assertFalse(pager.binding.layoutBannerNative.getChildAt(0) is AdView)

        pager.binding.ibnvSounds.performClick()
        idleUntil { pager.binding.homePager.currentItem == 2 }
        // The tab still changes the page, with no ad shown.
        assertEquals(0, logged("ad_show_action_main_change_page"))
    }

    @Test
    fun theConnectionDroppingAndComingBackIsLoggedAndLoadsTheHomeBannerAgain() {
        AdsStandIn.failLoads = true  // the ad server can't be reached: the home banner's load fails
        openMain()
        idleUntil { logged("ad_load_failed_action_main_change_page") > 0 }
        assertFalse(pager.binding.layoutBannerNative.getChildAt(0) is AdView)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!

        // Each callback the app registered is invoked by hand with the same network, and exactly
        // one event is expected for each change.
        setOnline(app, false)        // the system reports the connection lost
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        idleUntil { logged("network_on_to_off") == 1 }

        // Cleared before the return, so the banner's reload can succeed.
        AdsStandIn.failLoads = false
        setOnline(app, true)         // and back
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        idleUntil { logged("network_off_to_on") == 1 }
        val names = Firebase.analytics.loggedEvents.map { it.name }
        // indexOf gives the first occurrence, so the loss must be logged before the return.
        assertTrue(names.indexOf("network_on_to_off") < names.indexOf("network_off_to_on"))
        idleUntil { pager.binding.layoutBannerNative.getChildAt(0) is AdView }
    }

    @Test
    fun appOpenAdShowsWhenTheMainScreenComesBackToTheForeground() {
        openMain()
        idleUntil { pager.binding.layoutBannerNative.childCount == 1 }
        main.pause().stop()          // to the background: the reopen ad is loaded
        // Waits until the app-open loader for reopen_app holds an ad, with nothing shown while in
        // the background.
        idleUntil { main.get().appOpenState.adLoaders["reopen_app"]?.hasAd() == true }
        assertEquals(0, logged("ad_app_open_reopen_app"))
        main.start().resume()        // back to the foreground: it shows
        idleUntil { logged("ad_app_open_reopen_app") > 0 }
    }
}
