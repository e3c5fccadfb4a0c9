/*
 * Puts a native ad into a card, using the base class's default card setup. Its own layout is added
 * to this view lazily, on the first read of the binding in bindPlace or setNativeAd. Placement
 * styling and ad filling both run through base-class helpers; the media card is included for
 * styling, and setNativeImpl is left at its default flag.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.NativeMediumCtaTopBinding
import com.google.android.gms.ads.nativead.NativeAd
import ads.NativeAdPlace
import res.R

class NativeMediumCtaTopView : BaseNativeView {
    private val binding by lazy { inflateBinding() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    init {
        // The private binding is out of the base class's reach, so this setup cannot trigger
        // inflation.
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
    private fun inflateBinding(): NativeMediumCtaTopBinding {
        // Inflate the provided layout
        LayoutInflater.from(context).inflate(R.layout.gnt_medium_cta_top, this)
        // Bind the views
        return NativeMediumCtaTopBinding.bind(this)
    }

    /**
     * On a view that has not yet been bound, this first access to binding inflates the layout
     * before setNativeImpl receives its views.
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
