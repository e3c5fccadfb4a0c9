/*
 * Checks that an app-open ad for reopen_app is shown when an activity goes to the background and
 * comes back, judged by the ad_app_open_reopen_app analytics event. Remote config is loaded from a
 * temp file and awaited. The process lifecycle is then started, and AdSettings is built with an
 * AdmobManager. The analytics log is cleared before the activity is driven through its lifecycle.
 */
package app.ads2

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsManager
import app.dashboard.RemoteConfigRepository
import app.dashboard.VerboseEvent
import app.util2.AppPreferences
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigReader
import testing.attachProcessLifecycle
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppForegroundObserverTest {

    @Test
    fun appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // A single place, of type app_open.
        values.writeText("""{"config_ad_places": "[{\"place_name\": \"reopen_app\", \"ad_type\": \"app_open\", \"ad_id\": \"o\"}]"}""")
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, values.path)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val preferences = AppPreferences(context)
        val analytics = AnalyticsManager(preferences)
        val repository = RemoteConfigRepository(context, analytics, RemoteConfigReader(AppConfig()))
        runBlocking {
            repository.fetchAndActivate()
            withTimeout(10_000) { repository.dispatcher.first { it is VerboseEvent } }
        }
        // The system creates the manifest's providers before any activity: androidx.startup's starts ProcessLifecycleOwner
        context.contentResolver.acquireContentProviderClient("com.elnetra.android.androidx-startup")!!.close()
        attachProcessLifecycle(context)   // for this test's Application, whichever test ran androidx.startup first
        // The instance is not kept: the test depends only on what its construction sets up, seen
        // through the analytics log.
        AdSettings(context, repository, analytics, AdmobManager(context, repository, analytics, preferences), preferences)
        Firebase.analytics.loggedEvents.clear()   // the stand-in's log outlives a test
        // A lambda, so each call reads the log afresh.
        val reopened = { Firebase.analytics.loggedEvents.any { it.name == "ad_app_open_reopen_app" } }

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // The first launch is not a return to the foreground, so no reopen event is expected yet.
        idle(Duration.ofSeconds(1))
        assertFalse(reopened())

        first.pause().stop()          // to the background: the reopen ad is loaded
        idle(Duration.ofSeconds(2))
        first.start().resume()        // back to the foreground: it shows
        val deadline = System.currentTimeMillis() + 10_000   // the analytics log is written off the main thread
        // Polls in 100 ms looper steps until the event appears or 10 000 ms of wall time pass; the
        // assertion below then turns a timeout into a failure.
        while (!reopened() && System.currentTimeMillis() < deadline) idle(Duration.ofMillis(100))
        assertTrue(reopened())
    }

    /**
     * idleFor advances the main looper's clock by duration, running the tasks that fall due in
     * that span.
     */
    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)
}
