package app.ui.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a root view drawn edge to edge by the system bars, so its content stays clear of them.
 */
class InsetsPaddingListener : OnApplyWindowInsetsListener {
    /**
     * Replaces any padding the view had with the bar sizes, and returns the insets unconsumed so
     * children still receive them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
