package fragmentext

import android.app.Dialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object DialogWindows {
    /** Hides the navigation bar behind the dialog's window; a swipe shows it for a while. */
    fun adjustWindow(dialog: Dialog) {
        // A dialog has no window before it is created, and then nothing changes.
        val window = dialog.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // The behaviour is set before hiding, so a swipe brings the bar back only for a while.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
