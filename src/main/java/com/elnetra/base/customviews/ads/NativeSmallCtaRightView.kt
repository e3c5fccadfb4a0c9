/*
 * Shows a small native ad whose layout puts the call-to-action on the right. The layout is
 * inflated into this view on first use. bindPlace passes its icon, cta, primary, body and badge
 * views to the inherited applyPlaceStyle, and setNativeAd passes the same views plus nativeAdView
 * to setNativeImpl.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ads.NativeAdPlace
import com.google.android.gms.ads.nativead.NativeAd
import databinding.NativeSmallCtaRightBinding

class NativeSmallCtaRightView : BaseNativeView {

    /**
     * Lazy, so the layout is inflated the first time bindPlace or setNativeAd reads it, not when
     * the view is constructed.
     */
    private val binding: NativeSmallCtaRightBinding by lazy { create() }

    constructor(context: Context) : super(context) {
        setupDefault()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupDefault()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setupDefault()
    }

    override fun bindPlace(nativeAdPlace: NativeAdPlace) {
        // The positional null fills the parameter between body and cvAdBadge, so this layout
        // passes nothing for it.
        applyPlaceStyle(
            nativeAdPlace = nativeAdPlace,
            icon = binding.icon,
            cta = binding.cta,
            primary = binding.primary,
            body = binding.body,
            null,
            cvAdBadge = binding.cvAdBadge,
            tvAdBadge = binding.adBadge,
        )
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        setNativeImpl(
            nativeAd = nativeAd,
            nativeAdView = binding.nativeAdView,
            icon = binding.icon,
            cta = binding.cta,
            primary = binding.primary,
            body = binding.body,
            null,
            adBadge = binding.adBadge
        )
    }

    /**
     * The two-argument inflate attaches the inflated views straight to this view.
     */
    private fun create() = NativeSmallCtaRightBinding.inflate(LayoutInflater.from(context), this)
}
