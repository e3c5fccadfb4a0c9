package bindingutil

import android.view.View
import androidx.viewbinding.ViewBindings

/** ViewBindings.findChildViewById with the id first. */
object ViewLookup {
    /**
     * Null when no view under rootView has the id; the caller checks.
     */
    fun <T : View> findChild(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
