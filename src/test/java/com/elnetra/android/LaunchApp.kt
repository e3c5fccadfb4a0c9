package com.elnetra.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * The start: does the host's part, as the system would (not a test: its name keeps it out of `mvn test`).
 *   mvn -q test -Dtest=LaunchApp [-Dlaunch.seconds=15]
 * Creates the manifest's Application, launches the launcher activity, runs the main looper for the set
 * time, starts each activity the app asks for in turn, writes target/screens/<n>-<Activity>.png for each
 * screen and prints the activities and fragments reached and any exception with its stack trace.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    /**
     * Native graphics makes view.draw paint real pixels for the screenshots. The qualifiers fix a
     * 360x640 dp xhdpi screen, which is 720x1280 px.
     */
    @Test fun launch() {
        // The remote-config server's answer for the start: the splash's ad and the home banner are configured.
        if (System.getProperty(FirebaseRemoteConfig.VALUES_PROPERTY) == null) {
            // Set only when absent, so a value given on the command line wins.
            System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, "stubs/remote-config-start.json")
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The system starts the manifest's content providers with the process (androidx.startup's among them).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Acquiring a client creates the provider. The client is closed at once, since only
            // the creation matters here.
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        // The device is online: its active network reaches the internet, and the callbacks hear it come up.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // what the app posted from onCreate
        println("LaunchApp: application ${app.javaClass.name} created, onCreate done" +
            if (loadable(APP_CLASS)) "" else " ($APP_CLASS does not compile yet: left out of the build)")
        printLog()
        // Runs 15 seconds per activity by default.
        val seconds = System.getProperty("launch.seconds", "15").toLong()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        // At most 8 activities are started, so activities that keep starting others still end the
        // run.
        while (intent != null && screen < 8) {
            val name = intent.component!!.className
            if (!loadable(name)) {
                println("LaunchApp: $name does not compile yet: left out of the build")
                // A missing activity ends the launch without failing the test.
                return
            }
            screen++
            val activity = try {
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
            } catch (e: Throwable) {
                // A start failure is printed, not rethrown, and it ends the run.
                println("LaunchApp: $name failed to start"); e.printStackTrace(System.out); return
            }
            println("LaunchApp: started $name")
            try {
                // Each frame also gives the app's background threads (remote config, downloads) real time.
                repeat((seconds * 60).toInt()) {
                    // This gives 60 frames per second of set time. For example, 15 s gives 900
                    // frames, which is 14.4 s of looper time plus 4.5 s of real sleep.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(5)
                }
            } catch (e: Throwable) {
                println("LaunchApp: exception while $name ran"); e.printStackTrace(System.out)
            }
            printLog()
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { printFragment(it, "  ") }
            screenshot(activity, "$screen-${activity.javaClass.simpleName}")
            // An activity started by this activity comes first, then one started from the
            // application context. If there is none, the loop ends.
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
    }

    /**
     * Counts the log lines already printed, so each call prints only the new ones.
     */
    private var logged = 0

    /** The app's log since the last call (what Logcat would show). */
    private fun printLog() {
        val logs = ShadowLog.getLogs()
        logs.drop(logged).forEach { println("LaunchApp: log ${it.tag}: ${it.msg}" + (it.throwable?.let { t -> " ($t)" } ?: "")) }
        logged = logs.size
    }

    private fun printFragment(fragment: Fragment, indent: String) {
        println("LaunchApp: ${indent}fragment ${fragment.javaClass.name}")
        // Only an added fragment's child manager is walked.
        if (fragment.isAdded) fragment.childFragmentManager.fragments.forEach { printFragment(it, "$indent  ") }
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // A window that is not laid out has zero size, and createBitmap rejects a zero width or
        // height.
        if (view.width == 0 || view.height == 0) { println("LaunchApp: $name has no size, no screenshot"); return }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("LaunchApp: screenshot ${png.path} (${view.width}x${view.height})")
    }

    companion object {
        const val APP_CLASS = "com.elnetra.android.App"
        /**
         * Class.forName also initializes the class. Only a missing class counts as not loadable;
         * other errors propagate.
         */
        fun loadable(name: String) = try { Class.forName(name); true } catch (e: ClassNotFoundException) { false }
    }
}
