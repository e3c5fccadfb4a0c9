/*
 * Launches the splash through the manifest's App and checks which screen it leads to under
 * different remote config, ad and network settings. Remote config values come from a temporary
 * JSON file whose path goes into FirebaseRemoteConfig.VALUES_PROPERTY. AdsStandIn.failLoads makes
 * ad loads fail, and Robolectric's ConnectivityManager shadow sets the network. The analytics
 * events logged through Firebase show which ad was shown. reset undoes each of these after every
 * test, after closing the screens.
 */
package com.elnetra.featurefirst.splash

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.util2.AppPreferences
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import com.elnetra.featurefirst.uninstall.UninstallActivity
import com.elnetra.featuremain.ui.MainActivity
import com.google.android.gms.ads.AdsStandIn
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dialogs.ScreenConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.closeScreens
import testing.idleUntil
import testing.launchSplash
import testing.nextScreen
import java.io.File

/** Runs with the manifest's App: the splash is started by the launcher intent, as the system starts it. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)
    /**
     * JUnit builds a new instance for each test, so clearing here leaves each test only its own
     * logged events.
     */
    private val events = Firebase.analytics.loggedEvents.also { it.clear() }

    @After
    fun reset() {
        closeScreens()
        // Ad failure and config values are put back so that one test's settings don't reach the
        // next.
        AdsStandIn.failLoads = false
        System.clearProperty(FirebaseRemoteConfig.VALUES_PROPERTY)
    }

    /** Remote config values that the fetch returns. */
    private fun remoteConfig(json: String) {
        // The file has to last until the app's fetch reads it, so it is removed only when the JVM
        // exits.
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        values.writeText(json)
        // The property must be set before launch, so the splash's fetch returns these values.
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, values.path)
    }

    private fun network(online: Boolean) {
        // An active network is required; only its capabilities are changed.
        val network = connectivity.activeNetwork!!
        // Offline gives the network null capabilities; online gives it just the internet
        // capability.
        shadowOf(connectivity).setNetworkCapabilities(network, if (!online) null else ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // Only going online notifies the registered callbacks, so a screen waiting for the network
        // to come back hears of it.
        if (online) shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
    }

    private fun launch(extras: Intent.() -> Unit = {}) = launchSplash(extras)

    /**
     * The scan holds the list's lock, since events may be logged on other threads while the test
     * polls.
     */
    private fun logged(name: String) = synchronized(events) { events.any { it.name == name } }

    @Test
    fun firstRunShowsTheSplashInterstitialThenTheLanguageScreen() {
        // An interstitial on the first-open place: its show event must be logged, and the no-ads
        // pass must not be.
        remoteConfig("""{"config_ad_places": "[{\"place_name\": \"action_app_open_first_open\", \"ad_type\": \"interstitial\", \"ad_id\": \"i\"}]"}""")
        network(online = true)
        val splash = launch()

        assertEquals(ChangeLanguageActivity::class.java.name, nextScreen(splash))
        idleUntil { logged("ad_show_action_app_open_first_open") }
        assertFalse(logged("first_open_1_splash_pass_with_no_ads"))
    }

    @Test
    fun appOpenFormatFromConfigShowsTheAppOpenAd() {
        // The splash config switches the first-open format to APP_OPEN, and the place holds an
        // app_open ad; the app-open event shows it ran.
        remoteConfig("""{"config_splash_screen": "{\"first_open_ad_format\": \"APP_OPEN\"}",
            "config_ad_places": "[{\"place_name\": \"open_app_first_open\", \"ad_type\": \"app_open\", \"ad_id\": \"o\"}]"}""")
        network(online = true)
        val splash = launch()

        assertEquals(ChangeLanguageActivity::class.java.name, nextScreen(splash))
        idleUntil { logged("ad_app_open_reopen_app") }
    }

    @Test
    fun aFailedAdLoadStillLeadsToTheLanguageScreen() {
        remoteConfig("""{"config_ad_places": "[{\"place_name\": \"action_app_open_first_open\", \"ad_type\": \"interstitial\", \"ad_id\": \"i\"}]"}""")
        // Every load fails, yet the splash still moves on, with no show event logged.
        AdsStandIn.failLoads = true
        network(online = true)
        val splash = launch()

        assertEquals(ChangeLanguageActivity::class.java.name, nextScreen(splash))
        assertFalse(logged("ad_show_action_app_open_first_open"))
    }

    @Test
    fun theUninstallShortcutAndAStoredLanguageSkipTheLanguageScreen() {
        network(online = true)
        val fromShortcut = launch { putExtra("KEY_SHORTCUT_TARGET_SCREEN", "UNINSTALL") }
        assertEquals(UninstallActivity::class.java.name, nextScreen(fromShortcut))

        // With a language stored, a second launch skips the language screen and goes to
        // MainActivity.
        AppPreferences(app).languageCode = "fr"
        val returning = launch()
        assertEquals(MainActivity::class.java.name, nextScreen(returning))
    }

    @Test
    fun offlineTheNoInternetDialogRetriesOnceTheNetworkIsBack() {
        network(online = false)
        val splash = launch()
        // The dialog is tagged with its class's simple name, which the lookup uses.
        idleUntil { splash.supportFragmentManager.findFragmentByTag(ScreenConfig::class.java.simpleName) != null }
        val dialog = splash.supportFragmentManager.findFragmentByTag(ScreenConfig::class.java.simpleName) as ScreenConfig

        // The network is back before the retry tap, so the retry finds it online.
        network(online = true)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(ChangeLanguageActivity::class.java.name, nextScreen(splash))
        idleUntil { logged("splash_retry_turn_on") }
    }
}
