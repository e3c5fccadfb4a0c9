package testing

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.elnetra.featurefirst.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The system's part: the manifest's providers (WorkManager's start among them), then the launcher intent. */
fun launchSplash(extras: Intent.() -> Unit = {}): SplashActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // providers is null when the manifest declares none, hence the ?. Each client is closed at
    // once, because only the acquire is needed.
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        app.contentResolver.acquireContentProviderClient(it.authority)?.close()
    }
    // The !! fails here at once if the manifest declares no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
    return Robolectric.buildActivity(SplashActivity::class.java, intent).closeAfterTest().setup().get()
}

/** The class name of the activity that the splash goes on to. */
fun nextScreen(splash: SplashActivity): String {
    // peek leaves the intent queued, so the nextStartedActivity below still returns it. The 60 s
    // covers the splash's background work.
    idleUntil(60) { shadowOf(splash).peekNextStartedActivity() != null }
    return shadowOf(splash).nextStartedActivity.component!!.className
}
