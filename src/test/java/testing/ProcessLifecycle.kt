package testing

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Robolectric gives each test a new Application in the same process, whose statics stay: androidx.startup
 * runs its initializers once, so ProcessLifecycleOwner follows the first test's Application only. Attaches
 * it to [app] afresh (no activity started, no observer yet), as a process start does.
 */
fun attachProcessLifecycle(app: Application) {
    val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
    fun set(name: String, value: Any) =
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    set("startedCounter", 0)
    set("resumedCounter", 0)
    set("pauseSent", true)
    set("stopSent", true)
    set("registry", LifecycleRegistry(owner))
    // attach is internal, so its JVM name carries the module suffix, and reflection has to use
    // that name.
    ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
}
