package extensions

import android.view.View
import app.extensions.setOnSingleClickListener

/** A click runs [action] unless another one ran less than 500 ms before. */
fun View.onDebouncingClicks(action: () -> Unit) = setOnSingleClickListener(action)
