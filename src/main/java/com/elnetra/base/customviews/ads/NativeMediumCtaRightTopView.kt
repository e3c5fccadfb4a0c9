/*
 * Shows a native ad in a card that keeps the base class's default setup. Its layout is added to
 * this view only when bindPlace or setNativeAd first reads the binding. Unlike the full-size
 * views, it passes its media card to applyPlaceStyle. It also calls setNativeImpl without the
 * extra positional flag, so that parameter keeps its default.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.NativeMediumCtaRightTopBinding
import com.google.android.gms.ads.nativead.NativeAd
import ads.NativeAdPlace
import res.R

class NativeMediumCtaRightTopView : BaseNativeView {

    private val binding by lazy { inflateBinding() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    init {
        // The base class cannot reach the private binding, so this setup does not inflate the
        // layout.
        setupDefault()
    }

    override fun bindPlace(nativeAdPlace: NativeAdPlace) {
        applyPlaceStyle(
            place = nativeAdPlace,
            ivIcon = binding.icon,
            btnCta = binding.cta,
            tvTitle = binding.primary,
            tvDesc = binding.body,
            cvMedia = binding.cvMediaView,
            cvAdBadge = binding.cvAdBadge,
            tvAdBadge = binding.adBadge,
        )
    }
    /**
     * The layout is attached under this view before bind runs, because bind finds the children
     * there by id.
     */
    private fun inflateBinding(): NativeMediumCtaRightTopBinding {
        // Inflate the provided layout
        LayoutInflater.from(context).inflate(R.layout.gnt_medium_cta_right_top, this)
        // Bind the views
        return NativeMediumCtaRightTopBinding.bind(this)
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        binding.apply {
            setNativeImpl(
                nativeAd = nativeAd,
                adView = nativeAdView,
                ivIcon = icon,
                btnCta = cta,
                tvTitle = primary,
                tvDesc = body,
                mediaView = mediaView,
                tvAdBadge = adBadge,
            )
        }
    }
}
