/*
 * A medium placeholder ad view. Each constructor inflates the layout at once and sets the shimmer
 * banner background color. Later, bindNativeAd passes the icon, cta, primary, body and cvMediaView
 * views to applyNativeAdPlace from the base class.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import databinding.ShimmerMediumBinding
import res.ColorRes
import ads.NativeAdPlace

class ShimmerMedium : BaseShimmerNative {

    constructor(context: Context) : super(context) {
        // Touching binding triggers inflation here, so the child views exist before any bind call.
        // The lazy delegate was already assigned by its property initializer, which runs ahead of
        // this body.
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.color_bg_shimmer_banner_native_ads))
    }

    // Inflates the layout into this card on first access.
    private val bindingDelegate = lazy {
        ShimmerMediumBinding.inflate(LayoutInflater.from(context), this)
    }
    private val binding
        get() = bindingDelegate.value

    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            nativeAdPlace,
            binding.icon,
            binding.cta,
            binding.primary,
            binding.body,
            binding.cvMediaView,
        )
    }
}
