package app.perf

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.FrameMetrics
import android.view.Window
import java.util.WeakHashMap

/**
 * Counts the frames that the started activities draw: slot 0 of data.arrays maps a frame's total
 * duration in ms to the number of frames that took it.
 */
class FrameCounter {
    class Data {
        /**
         * Nine slots, but only slot 0 is filled here, created on the first frame.
         */
        var arrays: Array<SparseIntArray?> = arrayOfNulls(9)
    }

    val data = Data()

    /**
     * Weak keys, so an activity that is never stopped can still be collected.
     */
    private val listeners = WeakHashMap<Activity, Window.OnFrameMetricsAvailableListener>()

    fun start(activity: Activity) {
        // TOTAL_DURATION is in nanoseconds and the division truncates: 16,900,000 ns counts as 16
        // ms.
        val listener = Window.OnFrameMetricsAvailableListener { _, metrics, _ ->
            val durationMs = (metrics.getMetric(FrameMetrics.TOTAL_DURATION) / 1_000_000).toInt()
            val totals = data.arrays[0] ?: SparseIntArray().also { data.arrays[0] = it }
            totals.put(durationMs, totals.get(durationMs) + 1)
        }
        listeners[activity] = listener
        // Frames are reported on the main looper, so the counts are only touched there.
        activity.window.addOnFrameMetricsAvailableListener(listener, Handler(Looper.getMainLooper()))
    }

    fun stop(activity: Activity) {
        // An activity that was never started, or is already stopped, changes nothing.
        listeners.remove(activity)?.let { activity.window.removeOnFrameMetricsAvailableListener(it) }
    }
}
