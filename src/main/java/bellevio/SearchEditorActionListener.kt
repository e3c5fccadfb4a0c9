/*
 * Hides the soft keyboard of the breed search field when the user finishes typing, either through
 * the IME done action or an Enter key-down event.
 */
package bellevio

import android.view.KeyEvent
import android.widget.TextView
import ui.binding.FragmentBreedsBinding
import app.ui.ClickBinder

class SearchEditorActionListener(private val fragment: BreedsFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val kProperties = BreedsFragment.kProperties
        val handled: Boolean
        // Uses Android's IME_ACTION_DONE (6), ACTION_DOWN (0) and KEYCODE_ENTER (66); only these
        // cases return true and consume the action.
        if (actionId != 6 && (event == null || event.action != 0 || event.keyCode != 66)) {
            handled = false
        } else {
            ClickBinder.hideKeyboard((fragment.binding as FragmentBreedsBinding).edSearch)
            handled = true
        }
        return handled
    }
}
