/*
 * Builds the breeds screen's view binding from a root view. It looks up the search field, clear
 * icon, loading indicator and breed list in that order, and each lookup runs only if the previous
 * view was found.
 */
package bellevio

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.google.android.material.progressindicator.CircularProgressIndicator
import ui.binding.FragmentBreedsBinding
import androidx.viewbinding.ViewBindings

object BreedsBindingFactory : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val view = o as View
        var id = ViewIds.ed_search
        val text = ViewBindings.findChildViewById<View>(view, id) as AppCompatEditText?
        if (text != null) {
            id = ViewIds.iv_search_clear
            val view1 = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?
            if (view1 != null) {
                id = ViewIds.loading_bar
                val indicator = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator?
                if (indicator != null) {
                    id = ViewIds.rv_breed
                    val view2 = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                    if (view2 != null) {
                        // The root itself must be a LinearLayout; the cast throws a
                        // ClassCastException otherwise.
                        return FragmentBreedsBinding(view as LinearLayout, text, view1, indicator, view2)
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null, because each step reassigns it
        // before searching, so the message names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
