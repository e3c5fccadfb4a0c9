package ui.onboarding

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
        // id is updated before each lookup, so the error message names the first view that is
        // missing.
        var id = R.id.btnCancel
        val btnCancel = J0.b_2.a(id, view) as MaterialTextView?
        if (btnCancel != null) {
            id = R.id.btnUninstall
            val btnUninstall = J0.b_2.a(id, view) as MaterialTextView?
            if (btnUninstall != null) {
                id = R.id.cb_difficult_use
                // The checkboxes, action row and toolbar are checked for presence only and are not
                // kept in the binding.
                if (J0.b_2.a(id, view) as AppCompatCheckBox? != null) {
                    id = R.id.cb_difficulty_recover_file
                    if (J0.b_2.a(id, view) as AppCompatCheckBox? != null) {
                        id = R.id.cb_many_ads
                        if (J0.b_2.a(id, view) as AppCompatCheckBox? != null) {
                            id = R.id.img_back
                            val imgBack = J0.b_2.a(id, view) as AppCompatImageView?
                            if (imgBack != null) {
                                id = R.id.layout_banner_native
                                val layoutBannerNative = J0.b_2.a(id, view) as BannerNativeContainerLayout?
                                if (layoutBannerNative != null) {
                                    id = R.id.ll_button_action
                                    if (J0.b_2.a(id, view) as LinearLayoutCompat? != null) {
                                        id = R.id.toolbar
                                        if (J0.b_2.a(id, view) as LinearLayoutCompat? != null) {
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
        // Reached when any lookup returns null; getResourceName gives a readable name for the
        // missing id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
