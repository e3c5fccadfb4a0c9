package app.soundplayer

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the window that has the focus, if any. */
fun Activity.hideKeyboard() {
    // Without a focused view there is no window token to hide the keyboard from, so nothing
    // happens.
    val focus = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
}
