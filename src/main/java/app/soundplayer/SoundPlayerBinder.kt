/*
 * Builds the sound player screen's view binding from an inflated root by looking up each required
 * child view by ID in a fixed order. The shared id variable is set just before each lookup. When a
 * lookup returns null, the run block exits early and the exception names the view that was not
 * found. Some views are checked for presence but are not passed into the binding.
 */
package app.soundplayer

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources.ViewIds
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.ui.customview.RippleBackground
import ui.binding.FragmentSoundPlayerBinding
import androidx.viewbinding.ViewBindings

object SoundPlayerBinder : (View) -> FragmentSoundPlayerBinding {
    /**
     * Returns a binding only if every lookup succeeds, and otherwise throws NullPointerException.
     * The root must be a LinearLayoutCompat, or the cast in the constructor call fails.
     */
    override operator fun invoke(root: View): FragmentSoundPlayerBinding {
        var id = ViewIds.cb_flash
        // Each lookup leaves this block through return@run on a null result. That skips building
        // the binding and falls through to the exception below.
        run {
            // Casting to a nullable type lets a missing view reach the elvis operator as null. A
            // view of a different class still throws ClassCastException.
            val cbFlash = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView? ?: return@run
            // Setting id before each lookup keeps the error message pointing at the view that was
            // not found. Separating an assignment from its lookup would report the wrong ID.
            id = ViewIds.cb_vibrate
            val cbVibrate = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView? ?: return@run
            id = ViewIds.iv_downloading
            val ivDownloading = ViewBindings.findChildViewById<View>(root, id) as CircularProgressIndicator? ?: return@run
            id = ViewIds.iv_logo_dog
            val ivLogoDog = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView? ?: return@run
            id = ViewIds.iv_play_pause
            val ivPlayPause = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView? ?: return@run
            // These views must exist but are not kept in the binding
            id = ViewIds.iv_volume_max
            ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView? ?: return@run
            id = ViewIds.iv_volume_min
            ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView? ?: return@run
            id = ViewIds.layout_banner_native_anchored_bottom
            val layoutBannerNativeAnchoredBottom =
                ViewBindings.findChildViewById<View>(root, id) as BannerNativeContainerLayout? ?: return@run
            id = ViewIds.layout_banner_native_inline
            val layoutBannerNativeInline =
                ViewBindings.findChildViewById<View>(root, id) as BannerNativeContainerLayout? ?: return@run
            id = ViewIds.layout_flash
            val layoutFlash = ViewBindings.findChildViewById<View>(root, id) as MaterialCardView? ?: return@run
            id = ViewIds.layout_play_pause
            val layoutPlayPause = ViewBindings.findChildViewById<View>(root, id) as MaterialCardView? ?: return@run
            id = ViewIds.layout_setting
            ViewBindings.findChildViewById<View>(root, id) as RelativeLayout? ?: return@run
            id = ViewIds.layout_timer
            val layoutTimer = ViewBindings.findChildViewById<View>(root, id) as MaterialCardView? ?: return@run
            id = ViewIds.layout_vibrate
            val layoutVibrate = ViewBindings.findChildViewById<View>(root, id) as MaterialCardView? ?: return@run
            id = ViewIds.layout_volume
            ViewBindings.findChildViewById<View>(root, id) as LinearLayoutCompat? ?: return@run
            id = ViewIds.ripple_background
            val rippleBackground = ViewBindings.findChildViewById<View>(root, id) as RippleBackground? ?: return@run
            id = ViewIds.slider_volume
            val sliderVolume = ViewBindings.findChildViewById<View>(root, id) as Slider? ?: return@run
            id = ViewIds.toolbar_layout
            val toolbarLayout = ViewBindings.findChildViewById<View>(root, id) as ToolbarLayout? ?: return@run
            id = ViewIds.tv_timer
            val tvTimer = ViewBindings.findChildViewById<View>(root, id) as MaterialTextView? ?: return@run
            // Reached only when all lookups succeeded. The arguments are positional, so their
            // order must match the binding constructor's parameter order.
            return FragmentSoundPlayerBinding(
                root as LinearLayoutCompat,
                cbFlash,
                cbVibrate,
                ivDownloading,
                ivLogoDog,
                ivPlayPause,
                layoutBannerNativeAnchoredBottom,
                layoutBannerNativeInline,
                layoutFlash,
                layoutPlayPause,
                layoutTimer,
                layoutVibrate,
                rippleBackground,
                sliderVolume,
                toolbarLayout,
                tvTimer,
            )
        }
        // For example, if iv_volume_min is absent, id still holds ViewIds.iv_volume_min here, so
        // that resource name appears in the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
