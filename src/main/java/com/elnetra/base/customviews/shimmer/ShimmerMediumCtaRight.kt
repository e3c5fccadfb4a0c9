/*
 * A medium placeholder ad view with the cta on the right. Construction inflates the layout and
 * applies the shimmer banner background, and bindNativeAd forwards five views to the base class's
 * applyNativeAdPlace.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import databinding.ShimmerMediumCtaRightBinding
import res.ColorRes
import ads.NativeAdPlace

class ShimmerMediumCtaRight : BaseShimmerNative {

    constructor(context: Context) : super(context) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Forces the lazy binding so the layout is attached during construction rather than at the
        // first bind. The two-argument inflate adds its views under this card.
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
        ShimmerMediumCtaRightBinding.inflate(
            LayoutInflater.from(context),
            this,
        )
    }
    private val binding: ShimmerMediumCtaRightBinding
        get() = bindingDelegate.value

    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        // The argument order is icon, cta, primary, body, then media view, the same order every
        // sibling class uses.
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
