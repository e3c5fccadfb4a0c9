package app.ui

import android.view.View
import app.ui.extensions.show

/**
 * Ad containers the screens show once their ad state allows it.
 */
object ClickBinder {
    fun bind(view: View) {
        view.show()
    }
}
