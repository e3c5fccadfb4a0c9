package viewutils

import android.view.View

/** Runs [action] on each click of the view. */
fun View.bindClick(action: (View) -> Unit) = setOnClickListener(action)

/** Shows the view when [visible], else removes it from the layout. */
fun View.bindVisibility(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}
