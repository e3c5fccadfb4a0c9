/*
 * Shows a small native ad with the icon on the left. It works like the other small variants,
 * except that bindPlace also sets one margin on layoutContent from the place's margin after the
 * shared style is applied. setNativeAd only fills the views through setNativeImpl.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.NativeAdPlace
import com.google.android.gms.ads.nativead.NativeAd
import databinding.NativeSmallIconLeftBinding
import extensions.applyMargins

class NativeSmallIconLeftView : BaseNativeView {

    /**
     * Inflated lazily on first read, which in this class happens in bindPlace or setNativeAd.
     */
    private val binding: NativeSmallIconLeftBinding by lazy { create() }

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
        (binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the second argument is set, from nativeAdPlace.margin, and the other positions
            // are left null. The cast before this throws ClassCastException if layoutContent's
            // layout params are not MarginLayoutParams.
            applyMargins(null, nativeAdPlace.margin, null, null, null, null)
        }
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
     * Attaches the inflated layout directly to this view.
     */
    private fun create() = NativeSmallIconLeftBinding.inflate(LayoutInflater.from(context), this)

}
