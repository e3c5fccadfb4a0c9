/*
 * Shows a small native ad in a flat card. Instead of setupDefault, each constructor calls
 * applyShimmerStyle, which removes elevation and corner radius and fills the card with the shimmer
 * background color. bindPlace and setNativeAd pass the bound views to the inherited
 * applyPlaceStyle and setNativeImpl, as in the other small variants.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import ads.NativeAdPlace
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import databinding.NativeSmallBinding
import res.R

class NativeSmallView : BaseNativeView {

    /**
     * Lazy, so nothing is inflated until bindPlace or setNativeAd first reads it.
     */
    private val binding: NativeSmallBinding by lazy { create() }

    constructor(context: Context) : super(context) {
        applyShimmerStyle()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyShimmerStyle()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        applyShimmerStyle()
    }

    override fun bindPlace(nativeAdPlace: NativeAdPlace) {
        applyPlaceStyle(
            nativeAdPlace = nativeAdPlace,
            icon = binding.icon,
            cta = binding.cta,
            primary = binding.primary,
            body = binding.body,
            null,
            cvAdBadge = binding.cvAdBadge,
            tvAdBadge = binding.adBadge
        )
    }

    /**
     * Public, so callers can apply it again. It touches only the card itself and never binding, so
     * calling it does not cause inflation.
     */
    fun applyShimmerStyle() {
        setCardElevation(0F)
        radius = 0F
        // ColorStateList.valueOf uses one color for every state, and ContextCompat.getColor
        // resolves the resource against the context's theme where the platform supports that.
        setCardBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.color_bg_shimmer_banner_native_ads
                )
            )
        )
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        setNativeImpl(
            nativeAd = nativeAd,
            nativeAdView = binding.nativeAdView,
            icon = binding.icon,
            cta = binding.cta,
            primary = binding.primary,
            body = binding.body,
            null,
            adBadge = binding.adBadge
        )
    }

    private fun create() = NativeSmallBinding.inflate(LayoutInflater.from(context), this)
}
