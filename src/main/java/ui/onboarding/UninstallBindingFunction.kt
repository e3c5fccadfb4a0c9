/*
 * Builds the view binding for the uninstall-reason screen from its inflated root view by looking
 * up each required child by id, one after another. Only the cancel and uninstall buttons, the back
 * image and the native banner container are kept in the binding. The three checkboxes, the button
 * row and the toolbar are only checked for presence. The first id not found stops the chain and is
 * named in the thrown exception.
 */
package ui.onboarding

import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentReasonUninstallBinding

object UninstallBindingFunction : Function1<View, FragmentReasonUninstallBinding> {
    // Binds the uninstall-reason layout; every listed child view is required
    override fun invoke(view: View): FragmentReasonUninstallBinding {
        // id always holds the id last looked up, so when a lookup fails it still names the missing
        // view.
        var id = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?
        if (btnCancel != null) {
            id = R.id.btnUninstall
            val btnUninstall = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?
            if (btnUninstall != null) {
                id = R.id.cb_difficult_use
                if (ViewBindings.findChildViewById<View>(view, id) as AppCompatCheckBox? != null) {
                    id = R.id.cb_difficulty_recover_file
                    if (ViewBindings.findChildViewById<View>(view, id) as AppCompatCheckBox? != null) {
                        id = R.id.cb_many_ads
                        if (ViewBindings.findChildViewById<View>(view, id) as AppCompatCheckBox? != null) {
                            id = R.id.img_back
                            val imgBack = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?
                            if (imgBack != null) {
                                id = R.id.layout_banner_native
                                val layoutBannerNative = ViewBindings.findChildViewById<View>(view, id) as BannerNativeContainerLayout?
                                if (layoutBannerNative != null) {
                                    id = R.id.ll_button_action
                                    if (ViewBindings.findChildViewById<View>(view, id) as LinearLayoutCompat? != null) {
                                        id = R.id.toolbar
                                        if (ViewBindings.findChildViewById<View>(view, id) as LinearLayoutCompat? != null) {
                                            // The root view must be a ConstraintLayout, otherwise
                                            // this cast throws ClassCastException.
                                            return FragmentReasonUninstallBinding(
                                                view as ConstraintLayout, btnCancel, btnUninstall, imgBack,
                                                layoutBannerNative
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnCancel is found but btnUninstall is not, id is R.id.btnUninstall and the
        // message ends with its resource name in package:type/entry form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
