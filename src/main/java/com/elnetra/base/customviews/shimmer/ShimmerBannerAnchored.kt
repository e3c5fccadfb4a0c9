/*
 * Banner-shaped shimmer placeholder card. Construction inflates its layout, checks that the body,
 * icon and primary placeholder views exist, then sets the default shimmer background color.
 * bindNativeAd styles only the card itself (background color, elevation and corner radius) and
 * does not call applyNativeAdPlace. The child views therefore keep the sizes from their layout.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.ShimmerBannerAnchoredBinding
import res.R
import ads.NativeAdPlace

class ShimmerBannerAnchored : BaseShimmerNative {
    // Inflates the layout into this card and binds its child views.
    private val binding by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_shimmer_banner_anchored, this)
        // missingId is set before each lookup, so the exception names the first view not found.
        // When all three views exist, the throw is never reached.
        var missingId = R.id.view_body
        val viewBody = ViewBindings.findChildViewById<View>(this, missingId)
        if (viewBody != null) {
            missingId = R.id.view_icon
            val viewIcon = ViewBindings.findChildViewById<View>(this, missingId)
            if (viewIcon != null) {
                missingId = R.id.view_primary
                val viewPrimary = ViewBindings.findChildViewById<View>(this, missingId)
                if (viewPrimary != null) {
                    return@lazy ShimmerBannerAnchoredBinding(this, viewBody, viewIcon, viewPrimary)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    constructor (context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    /**
     * Reading binding here forces the lazy inflation during construction, before any bindNativeAd
     * call, and then gives the card its default color.
     */
    init {
        binding.apply {
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
        }
    }

    override fun bindNativeAd(
        nativeAdPlace: NativeAdPlace,
    ) {
        // The color is converted with toInt, so it must hold a packed ARGB color integer.
        nativeAdPlace.backgroundColor?.let { color ->
            setCardBackgroundColor(ColorStateList.valueOf(color.toInt()))
        }

        // Same truncation as applyNativeAdPlace: 6.9 becomes 6f. A null value keeps the current
        // elevation.
        nativeAdPlace.cardElevation?.let { radius ->
            this.cardElevation = radius.toInt().toFloat()
        }

        nativeAdPlace.cardRadius?.let { radius ->
            this.radius = radius.toInt().toFloat()
        }
    }

}
