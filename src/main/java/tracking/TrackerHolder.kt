package tracking

import android.util.Log

/** Holds the process-wide memory tracker that memory.MemoryLifecycle reports to. */
object TrackerHolder {
    /**
     * Created when TrackerHolder is first touched, and shared by the whole process.
     */
    val tracker = MemoryTracker()
}

/** Logs the heap in use when a screen goes to the background. */
class MemoryTracker {
    fun onScreenStopped(screenName: String) {
        val runtime = Runtime.getRuntime()
        // Example: a total of 64 MB with 24 MB free gives 40960 KB in use.
        val usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024
        Log.d("PerfSuite", "Heap in use after [$screenName]: $usedKb KB of ${runtime.maxMemory() / 1024} KB")
    }
}
