/*
 * Displays a native ad in a card whose layout is inflated into this view on the first read of the
 * binding, which happens in bindPlace or setNativeAd. bindPlace hands the icon, CTA button, title,
 * body, media card and ad badge to applyPlaceStyle. setNativeAd hands the ad and the matching
 * views to setNativeImpl, which uses the default for its optional flag.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.NativeMediumCtaRightBinding
import com.google.android.gms.ads.nativead.NativeAd
import ads.NativeAdPlace
import res.R

class NativeMediumCtaRightView : BaseNativeView {
    /**
     * The lazy delegate prevents a second inflation, which would stack a duplicate layout inside
     * this view.
     */
    private val binding by lazy { inflateBinding() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    init {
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

    private fun inflateBinding(): NativeMediumCtaRightBinding {
        // Inflate the provided layout
        LayoutInflater.from(context).inflate(R.layout.gnt_medium_cta_right, this)
        // Bind the views
        return NativeMediumCtaRightBinding.bind(this)
    }


    /**
     * This reads binding, so on a fresh view it inflates the layout before the ad is bound.
     */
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
                tvAdBadge = adBadge
            )
        }
    }
}
