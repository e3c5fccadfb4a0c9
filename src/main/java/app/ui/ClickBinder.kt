package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.extensions.hide
import app.ui.extensions.show

/**
 * Ad containers the screens show once their ad state allows it.
 */
object ClickBinder {
    /** When the last debounced click ran (elapsedRealtime, ms); ViewClickHandler kind 6 reads it. */
    var lastClickTime = 0L

    fun bind(view: View) {
        // Shows the container once its ad state allows it.
        view.show()
    }

    /** The splash's name for bind. */
    @JvmStatic
    fun enable(view: View) = bind(view)

    /** Hides the container when its ad has gone. */
    @JvmStatic
    fun disable(view: View) {
        view.hide()
    }

    /** The rating prompt's name for disable. */
    fun hide(view: View) = disable(view)

    /** Closes the soft keyboard that the view has open, and takes the focus from it. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Needs the view's window token; focus is cleared only after the hide request.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
