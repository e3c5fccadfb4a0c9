/*
 * Builds the dialog's view binding from its inflated root view. It looks up each required child by
 * id in order, and the first id that is absent throws a NullPointerException naming that resource.
 * It then wraps the root, cast to ScrollView, with the request button and the cancel icon.
 */
package app.permission.micro

import android.view.View
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.R
import com.elnetra.base.databinding.DialogDenyMicroPermissionBinding

import androidx.viewbinding.ViewBindings

object DialogBindingFactory : (View) -> DialogDenyMicroPermissionBinding {

    override fun invoke(view: View): DialogDenyMicroPermissionBinding {
        // The image, the title and the step text are only checked for presence. Their results are
        // discarded because the binding takes only the button and the cancel icon.
        var id = R.id.appCompatImageView3
        ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: throw missingView(view, id)

        id = R.id.btnRequestMicroPhone
        val btnRequestMicroPhone = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: throw missingView(view, id)

        id = R.id.ivCancel
        val ivCancel = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: throw missingView(view, id)

        id = R.id.titleDialog
        ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: throw missingView(view, id)

        id = R.id.tvStep1
        ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: throw missingView(view, id)

        // Cast Root back to ScrollView for the Binding constructor
        return DialogDenyMicroPermissionBinding(
            view as ScrollView,
            btnRequestMicroPhone,
            ivCancel
        )
    }

    /**
     * getResourceName turns the numeric id into its full resource name for the error message.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
