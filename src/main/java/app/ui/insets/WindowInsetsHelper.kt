package app.ui.insets

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.R0_2

object WindowInsetsHelper {

    /**
     * currentWindowMetrics exists only from API level 30, so callers must run there.
     */
    fun getWindowInsets2(context: Context): R0_2 {
        val windowInsets: WindowInsets = context.getSystemService(WindowManager::class.java).currentWindowMetrics.windowInsets
        return R0_2.h(null, windowInsets)

    }
}
