/*
 * A placeholder ad view that inflates its own layout during construction and paints the card with
 * the shared shimmer banner color. When bindNativeAd runs, it hands its icon, cta, primary and
 * body views to the base class's applyNativeAdPlace. Unlike the medium variants, it has no media
 * view and passes null in that slot.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import databinding.ShimmerFullCtaTopBinding
import res.ColorRes
import ads.NativeAdPlace

class ShimmerFullCtaTop : BaseShimmerNative {

    constructor(context: Context) : super(context) {
        // Reading binding forces the lazy inflation now. Property initializers run before a
        // secondary constructor's body, so the delegate already exists at this point.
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
        ShimmerFullCtaTopBinding.inflate(
            LayoutInflater.from(context),
            this,
        )
    }
    private val binding: ShimmerFullCtaTopBinding
        get() = bindingDelegate.value

    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            nativeAdPlace,
            binding.icon,
            binding.cta,
            binding.primary,
            binding.body,
            null,
        )
    }
}
