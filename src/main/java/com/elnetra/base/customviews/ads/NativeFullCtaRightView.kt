/*
 * Shows a full-size native ad card in the gnt_full_cta_right layout. Every constructor starts the
 * card with no elevation, no corner radius and the shimmer background colour. The child views
 * appear only when binding is first read, in bindPlace or setNativeAd. bindPlace passes them to
 * applyPlaceStyle with a NativeAdPlace, and setNativeAd passes them to setNativeImpl with the ad
 * and the full-layout flag.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import bindingutil.ViewLookup
import databinding.GntFullCtaRightBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.util.ColorRes
import app.util.IdRes
import app.util.LayoutRes
import model.NativeAdPlace

class NativeFullCtaRightView : BaseNativeView {

    constructor(context: Context) : super(context) {
        applyShimmerStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyShimmerStyle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr) {
        applyShimmerStyle()
    }

    @JvmField
    val bindingLazy = lazy {
        inflateBinding(this)
    }
    private val binding get() = bindingLazy.value

    companion object {
        /**
         * The layout is inflated into this view as its root, then the required children are found
         * one by one in a fixed order. Because id is updated before each lookup, the exception
         * names the first child that came back null. A layout without the icon, for example,
         * reports the icon ID, and the media, ad view and primary lookups are skipped.
         */
        fun inflateBinding(view: NativeFullCtaRightView): GntFullCtaRightBinding {
            val inflater = LayoutInflater.from(view.context)
            inflater.inflate(LayoutRes.gnt_full_cta_right, view)
            var id = IdRes.ad_badge
            val adBadge = ViewLookup.findChild<MaterialTextView>(id, view)
            if (adBadge != null) {
                id = IdRes.body
                val body = ViewLookup.findChild<MaterialTextView>(id, view)
                if (body != null) {
                    id = IdRes.cta
                    val cta = ViewLookup.findChild<MaterialButton>(id, view)
                    if (cta != null) {
                        id = IdRes.cv_ad_badge
                        val cvAdBadge = ViewLookup.findChild<MaterialCardView>(id, view)
                        if (cvAdBadge != null) {
                            id = IdRes.icon
                            val icon = ViewLookup.findChild<ShapeableImageView>(id, view)
                            if (icon != null) {
                                id = IdRes.media_view
                                val mediaView = ViewLookup.findChild<MediaView>(id, view)
                                if (mediaView != null) {
                                    id = IdRes.native_ad_view
                                    val nativeAdView = ViewLookup.findChild<NativeAdView>(id, view)
                                    if (nativeAdView != null) {
                                        id = IdRes.primary
                                        val primary = ViewLookup.findChild<MaterialTextView>(id, view)
                                        if (primary != null) {
                                            return GntFullCtaRightBinding(
                                                view, adBadge, body, cta, cvAdBadge, icon,
                                                mediaView, nativeAdView, primary)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
    }

    override fun bindPlace(nativeAdPlace: NativeAdPlace) {
        // The badge card is styled as the CTA container: it gets containerBackgroundColor and the
        // container margins, and its shape changes only when a container corner field is set. The
        // badge slot stays null.
        applyPlaceStyle(
            nativeAdPlace = nativeAdPlace,
            icon = binding.icon,
            cta = binding.cta,
            primary = binding.primary,
            body = binding.body,
            cvAdBadge = null,
            containerCta = binding.cvAdBadge,
            tvAdBadge = binding.adBadge
        )
    }

    /**
     * Called before inflation from every constructor. Any later bindPlace call replaces the shape
     * and can override the elevation and background.
     */
    fun applyShimmerStyle() {
        cardElevation = 0f
        radius = 0f
        setCardBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(context, ColorRes.color_bg_shimmer_banner_native_ads)
            )
        )
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        // With isNativeFull true, setNativeImpl leaves the media scale type from the layout
        // instead of setting centre crop.
        setNativeImpl(
            nativeAd = nativeAd,
            nativeAdView = binding.nativeAdView,
            icon = binding.icon,
            cta = binding.cta,
            primary = binding.primary,
            body = binding.body,
            mediaView = binding.mediaView,
            adBadge = binding.adBadge,
            isNativeFull = true,
        )
    }
}
