package listeners

import android.util.Log

/** Receives the cold-start time that startup.StartupLifecycleCallbacks measures, and logs it. */
class StartupListener private constructor() {

    /**
     * Only logs at debug level, with the time in milliseconds as given.
     */
    fun onColdStartReady(activityName: String, startupTimeMs: Long) {
        Log.d("PerfSuite", "Cold start of [$activityName] took $startupTimeMs ms")
    }

    companion object {
        val instance = StartupListener()
    }
}
