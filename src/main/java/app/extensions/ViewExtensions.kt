package app.extensions

import android.view.View
import app.rating.ui.ViewClickHandler
import app.ui.extensions.hide
import app.ui.extensions.show

/** Shown when [visible], else gone. */
fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}

/** A click runs [action] unless another click ran one less than 500 ms before (ViewClickHandler kind 6). */
fun View.setOnSingleClickListener(action: () -> Unit) {
    // Each call sets a new listener, replacing any earlier click listener on the view.
    setOnClickListener(ViewClickHandler(action, 6))
}
