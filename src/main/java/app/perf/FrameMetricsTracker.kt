/*
 * Summarises frame durations for each activity visit and logs them under the "PerfSuite" tag.
 * onActivityStarted begins frame counting and records a start time. onActivityPaused swaps out the
 * counter's collected arrays, so each pause reports only the frames since the previous swap. It
 * then turns slot 0's duration histogram into RenderingMetrics. onActivityStopped stops counting.
 * The constructor's listener is held but not called here.
 */
package app.perf

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import java.util.WeakHashMap
import listeners.FrameListener

class FrameMetricsTracker(private val listener: FrameListener) :
    Application.ActivityLifecycleCallbacks {
    private val frameCounter = FrameCounter()
    /**
     * Weak keys keep this map from holding finished activities in memory.
     */
    private val activityStartTimes = WeakHashMap<Activity, Long>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Counting starts before the timestamp is taken. The start time is later read and removed
        // by onActivityPaused.
        frameCounter.start(activity)
        activityStartTimes[activity] = SystemClock.uptimeMillis()
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
        val r = frameCounter.data
        val sn = r.arrays
        // Replacing the arrays with nine empty slots resets the counts for the next interval.
        r.arrays = arrayOfNulls<SparseIntArray?>(9)
        if (sn != null) {
            // This is null when no start time was recorded, for example on a second pause without
            // a new start.
            val foregroundTimeMs = activityStartTimes
                .remove(activity)
                ?.let { SystemClock.uptimeMillis() - it }

            val activityName = activity.javaClass.simpleName
            // slot 0 maps frame durations in ms to the number of frames
            val metrics = sn.getOrNull(0)?.takeIf { it.size() != 0 }?.let {
                val size = it.size()

                var totalFrameTime = 0L
                var totalFreezeTime = 0L

                var freezeFrames = 0L
                var jankyFrames = 0L
                for (i in 0..<size) {
                    val t: Int = it.keyAt(i)
                    val count: Int = it.valueAt(i)
                    // Durations below 0 or at 5000 ms and above are dropped from every total.
                    if (t < 0 || t >= 5000) continue

                    // Frames over 700 ms count as frozen, frames over 16 ms count as slow and add
                    // t*count ms to the time total, and every frame kept counts toward the total.
                    // For example, {10:5, 20:2, 800:1} gives total 8, slow 3, frozen 1 and a time
                    // total of 840.
                    if (t > 700) freezeFrames += count
                    if (t > 16) {
                        totalFrameTime += count
                        totalFreezeTime += t * count
                    }
                    jankyFrames += count
                }

                RenderingMetrics(
                    totalFrames = jankyFrames,
                    slowFrames = totalFrameTime,
                    frozenFrames = freezeFrames,
                    totalFreezeTimeMs = totalFreezeTime,
                    foregroundTimeMs = foregroundTimeMs
                )
            }

            metrics?.let {
                Log.d("PerfSuite", "Frame metrics for [$activityName] are collected: $metrics")
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try{
            // Any exception from stopping is discarded, so the callback never throws.
            frameCounter.stop(activity)
        }catch (e: Exception){

        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    companion object {
        fun from(listener: FrameListener) = FrameMetricsTracker(listener)
    }
}
