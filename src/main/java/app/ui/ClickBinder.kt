package app.ui

import android.view.View
import app.ui.extensions.hide
import app.ui.extensions.show

/**
 * Ad containers the screens show once their ad state allows it.
 */
object ClickBinder {
    /** When the last debounced click ran (elapsedRealtime, ms); ViewClickHandler kind 6 reads it. */
    var lastClickTime = 0L

    fun bind(view: View) {
        view.show()
    }

    /** The splash's name for bind. */
    fun enable(view: View) = bind(view)

    /** Hides the container when its ad has gone. */
    fun disable(view: View) {
        view.hide()
    }

    /** The rating prompt's name for disable. */
    fun hide(view: View) = disable(view)
}
