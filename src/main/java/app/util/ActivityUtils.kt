package app.util

import analytics.AnalyticsManager
import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The wall clock in seconds: the unit of every stored time (lastOpenTime, savedTime, ad timers). */
fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000

/** Logs a first-open funnel event, only while the first open still runs. */
fun AnalyticsManager.trackEventIfEnabled(name: String) {
    if (preferences.isFirstOpen) logEvent(name)
}

/** Hides the status and navigation bars; a swipe from the edge shows them for a while. */
fun Activity.hideSystemBars() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}
