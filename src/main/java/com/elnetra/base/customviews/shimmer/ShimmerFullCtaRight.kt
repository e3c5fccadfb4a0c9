/*
 * Shimmer placeholder card in a full layout variant whose layout file is named for a right-side
 * call-to-action. On construction it inflates that layout, requires body, cta, icon, media_view
 * and primary to be present, and paints the default shimmer background. Later bindNativeAd calls
 * forward those views to applyNativeAdPlace, so NativeAdPlace sizes override the layout's own
 * values.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.ShimmerFullCtaRightBinding
import res.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ImageAutoScale
import ads.NativeAdPlace

class ShimmerFullCtaRight : BaseShimmerNative {
    // Inflates the layout into this card and binds its child views.
    private val binding by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_shimmer_full_cta_right, this)
        // Each failed lookup leaves missingId on that view's ID. If cta is absent, for example,
        // the message reports cta even though later views were never looked for.
        var missingId = R.id.body
        val body = ViewBindings.findChildViewById<MaterialTextView>(this, missingId)
        if (body != null) {
            missingId = R.id.cta
            val cta = ViewBindings.findChildViewById<MaterialButton>(this, missingId)
            if (cta != null) {
                missingId = R.id.icon
                val icon = ViewBindings.findChildViewById<ShapeableImageView>(this, missingId)
                if (icon != null) {
                    missingId = R.id.media_view
                    // The media view must exist, but no reference to it is kept.
                    if (ViewBindings.findChildViewById<ImageAutoScale>(this, missingId) != null) {
                        missingId = R.id.primary
                        val primary = ViewBindings.findChildViewById<MaterialTextView>(this, missingId)
                        if (primary != null) {
                            return@lazy ShimmerFullCtaRightBinding(this, body, cta, icon, primary)
                        }
                    }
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
     * Inflation happens here through the lazy binding rather than on first bind, so a layout
     * missing any required view fails at construction.
     */
    init {
        binding.apply {
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
        }
    }

    override fun bindNativeAd(
        nativeAdPlace: NativeAdPlace,
    ) {
        // No container is given, so applyNativeAdPlace skips the margin, size and shape-background
        // step for this card.
        applyNativeAdPlace(
            nativeAdPlace = nativeAdPlace,
            icon = binding.icon,
            cta = binding.cta,
            primary = binding.primary,
            bodyText = binding.body,
            container = null
        )
    }

}
