/*
 * A medium placeholder ad view with the media on the left. It inflates its layout and sets the
 * shimmer banner background during construction. bindNativeAd passes its views to
 * applyNativeAdPlace without an icon view.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import databinding.ShimmerMediumMediaLeftBinding
import res.ColorRes
import ads.NativeAdPlace

class ShimmerMediumMediaLeft : BaseShimmerNative {

    constructor(context: Context) : super(context) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.color_bg_shimmer_banner_native_ads))
    }

    /**
     * All three constructors do the same two steps, so the view is set up alike whether created in
     * code or inflated from XML with attributes and a default style.
     */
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
        ShimmerMediumMediaLeftBinding.inflate(
            LayoutInflater.from(context),
            this,
        )
    }
    private val binding: ShimmerMediumMediaLeftBinding
        get() = bindingDelegate.value

    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        // No icon view is passed; null fills the first slot, where the other variants give
        // binding.icon.
        applyNativeAdPlace(
            nativeAdPlace,
            null,
            binding.cta,
            binding.primary,
            binding.body,
            binding.cvMediaView,
        )
    }
}
