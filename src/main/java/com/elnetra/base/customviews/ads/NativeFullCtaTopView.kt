/*
 * Shows a native ad inside a flat card. The layout is inflated into this view the first time the
 * binding is read, and its views are then passed to two base-class helpers: applyPlaceStyle styles
 * them for a placement, and setNativeImpl fills in the ad content. Construction only styles the
 * card, so whichever of bindPlace or setNativeAd runs first triggers the inflation.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import databinding.NativeFullCtaTopBinding
import com.google.android.gms.ads.nativead.NativeAd
import ads.NativeAdPlace
import res.R

class NativeFullCtaTopView : BaseNativeView {
    /**
     * lazy inflates only once, on first access; inflating again would add a second copy of the
     * layout under this view.
     */
    private val binding by lazy { inflateBinding() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    init {
        // With no primary constructor, this block runs after super in every constructor, and it
        // leaves binding untouched.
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

    /**
     * Order matters: bind looks up the child views under this view, so the layout must be attached
     * to it first.
     */
    private fun inflateBinding(): NativeFullCtaTopBinding {
        // Inflate the provided layout
        LayoutInflater.from(context).inflate(R.layout.gnt_full_cta_top, this)
        // Bind the views
        return NativeFullCtaTopBinding.bind(this)
    }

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
