/*
 * Checks how RemoteConfigRepository fills its caches after fetchAndActivate. The sources are
 * values from a temp JSON file, config_app's t1 block applied over its base fields, and defaults
 * for whatever the file leaves out. The first VerboseEvent on dispatcher is taken as the end of
 * the load.
 */
package app.dashboard

import analytics.AnalyticsManager
import app.util2.AppPreferences
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AppConfig
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigReader

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigLoadTest {

    @Test
    fun fetchFillsTheCachesFromFetchedValuesTierOverridesAndDefaults() = runBlocking {
        // Robolectric's locale is en-US, so the user is in tier 1.
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // Each key's value is itself a JSON string: config_app sets 5 earned translations and, for
        // t1, turns in-app review off, and the one ad place is a banner with no ad_id.
        values.writeText(
            """{"config_app": "{\"earn_translation_per_ads\": 5, \"t1\": {\"is_use_in_app_review\": false}}",
               "config_splash_screen": "{\"splash_delay\": 1000, \"first_open_ad_format\": \"APP_OPEN\"}",
               "config_ad_places": "[{\"place_name\": \"home_anchored_bottom\", \"ad_type\": \"banner\"}]"}"""
        )
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, values.path)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val repository = RemoteConfigRepository(
            context, AnalyticsManager(AppPreferences(context)), RemoteConfigReader(AppConfig()),
        )

        repository.fetchAndActivate()
        // withTimeout fails the test if no VerboseEvent arrives within 10 000 ms.
        val event = withTimeout(10_000) { repository.dispatcher.first { it is VerboseEvent } }

        assertTrue((event as VerboseEvent).verbose)
        val app = repository.getAppRawConfig()
        assertEquals(5, app.rewardedTranslations)
        assertFalse(app.inAppReviewEnabled)
        // showPermissionGuide is absent from the file, so its true comes from a default, as does
        // alwaysShowLanguage's false below.
        assertTrue(app.showPermissionGuide)
        assertEquals(1000L, repository.splashScreenCache!!.splashDelay)
        assertFalse(repository.splashScreenCache!!.alwaysShowLanguage)
        assertEquals(listOf("home_anchored_bottom"), repository.bannerAdPlaces.map { it.placeName })
        // A banner is the only place, so there are no fullscreen places; introScreenCache is
        // filled even though the file has no intro key.
        assertTrue(repository.fullscreenAdPlaces.isEmpty())
        assertTrue(repository.introScreenCache!!.bannerEnabled)
    }
}
