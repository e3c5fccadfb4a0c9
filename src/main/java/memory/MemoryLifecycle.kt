/*
 * Registered as application lifecycle callbacks, it acts on one of the seven events and passes the
 * tracker nothing but a name.
 */
package memory

import android.app.Activity
import android.app.Application
import android.os.Bundle
import tracking.MemoryTracker

/** Reports each activity's stop to the memory tracker. */
class MemoryLifecycle(private val tracker: MemoryTracker) : Application.ActivityLifecycleCallbacks {

    override fun onActivityStopped(activity: Activity) {
        // Only the simple class name is passed, so activities with the same simple name in
        // different packages report under one name.
        tracker.onScreenStopped(activity.javaClass.simpleName)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
