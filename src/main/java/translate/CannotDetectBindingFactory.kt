/*
 * Builds the binding for the dialog shown when translation cannot detect anything, from its
 * inflated root view. It looks up the photo, the title and the try-again button by id, in that
 * order, and throws a NullPointerException that names the first id it cannot find.
 * TranslateCannotDetectDialog passes this object to its viewBinding delegate.
 */
package translate

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import databinding.DialogTranslateCannotDetectBinding

import featuremain.R

object CannotDetectBindingFactory : (View) -> DialogTranslateCannotDetectBinding {
    override fun invoke(view: View): DialogTranslateCannotDetectBinding {
        val id = R.id.iv_photo
        // The cast is to a nullable type, so a missing view still reaches the null check. A view
        // of another class throws ClassCastException instead.
        val findChildViewById = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?
        if (findChildViewById != null) {
            val id2 = R.id.tv_title
            val findChildViewById2 = ViewBindings.findChildViewById<View>(view, id2) as MaterialTextView?
            if (findChildViewById2 != null) {
                val id3 = R.id.tv_try_again
                val findChildViewById3 = ViewBindings.findChildViewById<View>(view, id3) as MaterialButton?
                if (findChildViewById3 != null) {
                    // The root must be a LinearLayout. A layout with any other root type fails
                    // here, after all three children were found.
                    return DialogTranslateCannotDetectBinding(view as LinearLayout, findChildViewById, findChildViewById2, findChildViewById3)
                }

                // getResourceName gives the full package:type/name of the id, so the message
                // points at the exact layout entry.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id3))
            } else {

                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id2))
            }
        } else {

            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
