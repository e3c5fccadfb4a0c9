package app.util

import analytics.AnalyticsManager
import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The wall clock in seconds: the unit of every stored time (lastOpenTime, savedTime, ad timers). */
fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000

/** Logs a first-open funnel event, only while the first open still runs. */
fun AnalyticsManager.trackEventIfEnabled(name: String) {
    // Once the first open is over, funnel events are dropped, not queued.
    if (preferences.isFirstOpen) logEvent(name)
}

/** Hides the status and navigation bars; a swipe from the edge shows them for a while. */
fun Activity.hideSystemBars() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * Covers the activity with a plain loading view while a full-screen ad opens; force adds it even when one is
 * already there.
 */
fun Activity.showLoadingView(force: Boolean = false) {
    val root = window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
    // Only direct children are checked, so repeated calls without force never stack a second
    // cover.
    if (!force && (0 until root.childCount).any { root.getChildAt(it).id == com.elnetra.base.R.id.loading_view }) return
    // -1 is MATCH_PARENT, so the white cover fills the content area.
    root.addView(FrameLayout(this).apply {
        id = com.elnetra.base.R.id.loading_view
        setBackgroundColor(Color.WHITE)
        // Clickable, so taps do not reach the screen underneath while the ad opens.
        isClickable = true
        // -2 is WRAP_CONTENT, which gives a spinner at its own size, centred.
        addView(ProgressBar(context), FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER))
    }, FrameLayout.LayoutParams(-1, -1))
}

/**
 * The children are collected into a list before any removal, so indices do not shift. Every cover
 * added with force goes at once.
 */
fun Activity.hideLoadingView() {
    val root = window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
    // Only the overlay added above (a direct child): a screen's own view may carry the same id deeper down.
    (root.childCount - 1 downTo 0).map(root::getChildAt).filter { it.id == com.elnetra.base.R.id.loading_view }.forEach(root::removeView)
}

/** True while showLoadingView's cover is on the activity (a full-screen ad is opening). */
fun hasLoadingView(activity: Activity): Boolean =
    activity.findViewById<android.view.View>(com.elnetra.base.R.id.loading_view) != null
