package startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import listeners.StartupListener

/**
 * Measures the cold start: from the process start (uptime) to the first frame of the first activity
 * resumed, reported once to the listener; then it unregisters itself.
 */
class StartupLifecycleCallbacks(
    private val application: Application,
    private val startUptimeMillis: Long,
    private val listener: StartupListener
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        // Unregistered before reporting, so only the first resumed activity is measured and later
        // resumes never reach the listener.
        application.unregisterActivityLifecycleCallbacks(this)
        // Posted so that the time is read after the view's pending frame work, not at the moment
        // of resume.
        activity.window.decorView.post {
            listener.onColdStartReady(activity.javaClass.simpleName, SystemClock.uptimeMillis() - startUptimeMillis)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
