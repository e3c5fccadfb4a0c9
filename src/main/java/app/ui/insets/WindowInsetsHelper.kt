/*
 * Reads the current window's insets from WindowManager's currentWindowMetrics and wraps them as
 * WindowInsetsCompat, passing no view.
 */
package app.ui.insets

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat

object WindowInsetsHelper {

    fun getWindowInsets2(context: Context): WindowInsetsCompat {
        val windowInsets: WindowInsets = context.getSystemService(WindowManager::class.java).currentWindowMetrics.windowInsets
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null)

    }
}
