/*
 * Renders a native ad in a flat, square card whose layout is added to this view lazily, on the
 * first read of the binding in bindPlace or setNativeAd. bindPlace forwards the views to
 * applyPlaceStyle with no media card. setNativeAd forwards the ad and the views, including the
 * media view, to setNativeImpl with an extra positional true.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import databinding.NativeFullBinding
import com.google.android.gms.ads.nativead.NativeAd
import ads.NativeAdPlace
import res.R

class NativeFullView : BaseNativeView {
    /**
     * Going through this delegate keeps inflateBinding to a single call; a repeat call would
     * duplicate the children inside this view.
     */
    private val binding by lazy { inflateBinding() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    init {
        applyDefaults()
    }

    override fun bindPlace(nativeAdPlace: NativeAdPlace) {
        applyPlaceStyle(
            place = nativeAdPlace,
            ivIcon = binding.icon,
            btnCta = binding.cta,
            tvTitle = binding.primary,
            tvDesc = binding.body,
            cvMedia = null,
            cvAdBadge = binding.cvAdBadge,
            tvAdBadge = binding.adBadge
        )
    }

    private fun inflateBinding(): NativeFullBinding {
        // Inflate the provided layout
        LayoutInflater.from(context).inflate(R.layout.gnt_full, this)
        // Bind the views
        return NativeFullBinding.bind(this)
    }

    /**
     * Zero elevation and radius leave a flat, square card, and the colour is resolved through the
     * context at the moment of the call.
     */
    fun applyDefaults() {
        cardElevation = 0f
        radius = 0f
        setCardBackgroundColor(
            ColorStateList.valueOf(ContextCompat.getColor(
                context,
                R.color.color_bg_shimmer_banner_native_ads)
            )
        )
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        binding.apply {
            // The trailing true is positional after named arguments, so it fills the parameter
            // that follows tvAdBadge in setNativeImpl's declaration.
            setNativeImpl(
                nativeAd = nativeAd,
                adView = nativeAdView,
                ivIcon = icon,
                btnCta = cta,
                tvTitle = primary,
                tvDesc = body,
                mediaView = mediaView,
                tvAdBadge = adBadge,
                true
            )
        }
    }
}
