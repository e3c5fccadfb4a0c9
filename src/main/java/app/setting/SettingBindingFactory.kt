/*
 * Builds a SettingBinding from an inflated settings layout by looking up seven required child
 * views in a fixed order. Each lookup runs only if the one before it found its view. On the first
 * miss the nested chain falls through to an exception that names the missing view.
 */
package app.setting

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.resources.ViewIds
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import ui.binding.SettingBinding

/**
 * As a (View) -> SettingBinding, this object is passed directly as the fragment's bindingInflater.
 */
object SettingBindingFactory : (View) -> SettingBinding {
    override fun invoke(view: View): SettingBinding {
        // id is reassigned just before each lookup, so it holds the id that failed when the chain
        // falls through. For example, if tvRateApp is missing, id is ViewIds.tvRateApp and the
        // error names that resource.
        var id: Int = ViewIds.layout_banner_native
        val layoutBannerNative = ViewBindings.findChildViewById<BannerNativeContainerLayout>(view, id)
        if (layoutBannerNative != null) {
            id = ViewIds.toolbar_layout
            val toolbarLayout = ViewBindings.findChildViewById<ToolbarLayout>(view, id)
            if (toolbarLayout != null) {
                id = ViewIds.tvChangeLanguage
                val tvChangeLanguage = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (tvChangeLanguage != null) {
                    id = ViewIds.tvEuConsent
                    val tvEuConsent = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                    if (tvEuConsent != null) {
                        id = ViewIds.tvPrivacyPolicy
                        val tvPrivacyPolicy = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (tvPrivacyPolicy != null) {
                            id = ViewIds.tvRateApp
                            val tvRateApp = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                            if (tvRateApp != null) {
                                id = ViewIds.tvShareApp
                                val tvShareApp = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                if (tvShareApp != null) {
                                    // The root view itself must be a LinearLayoutCompat, otherwise
                                    // this cast throws ClassCastException even though every child
                                    // was found.
                                    return SettingBinding(
                                        view as LinearLayoutCompat,
                                        layoutBannerNative,
                                        toolbarLayout,
                                        tvChangeLanguage,
                                        tvEuConsent,
                                        tvPrivacyPolicy,
                                        tvRateApp,
                                        tvShareApp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName throws Resources.NotFoundException if the id has no resource entry,
        // replacing the intended message.
        val resourceName: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
