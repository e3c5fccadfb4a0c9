package app.util

import android.app.Activity
import androidx.window.layout.WindowMetricsCalculator

/** The width in pixels of the window the activity has now. */
fun getAvailableWidth(activity: Activity): Int =
    WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds.width()
