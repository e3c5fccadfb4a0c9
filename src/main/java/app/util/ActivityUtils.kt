package app.util

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The current time in whole seconds. */
fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000

/** Hides the status and navigation bars; a swipe shows them for a while. */
fun Activity.hideSystemBars() {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    controller.hide(WindowInsetsCompat.Type.systemBars())
}

/** True while a loading layout is still shown in the activity. */
fun hasLoadingView(activity: Activity): Boolean =
    activity.findViewById<android.view.View>(core.R.id.loading_progress) != null
