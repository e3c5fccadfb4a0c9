/*
 * A medium placeholder ad view with its media at the bottom. Its constructors inflate the layout
 * eagerly and set the shimmer banner background. bindNativeAd routes the icon, cta, primary, body
 * and cvMediaView views into applyNativeAdPlace.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import databinding.ShimmerMediumMediaBottomBinding
import res.ColorRes
import ads.NativeAdPlace

class ShimmerMediumMediaBottom : BaseShimmerNative {

    constructor(context: Context) : super(context) {
        // Kotlin runs the bindingDelegate initializer before a secondary constructor's body, so
        // this read inflates the layout rather than finding an unset delegate.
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
        ShimmerMediumMediaBottomBinding.inflate(
            LayoutInflater.from(context),
            this,
        )
    }
    private val binding: ShimmerMediumMediaBottomBinding
        get() = bindingDelegate.value

    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        // All five slots are filled here, unlike the variants that pass null for the icon or the
        // media view.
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
