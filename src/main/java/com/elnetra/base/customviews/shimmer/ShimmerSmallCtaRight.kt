/*
 * Shows a small placeholder card for a native ad with an icon, a headline, a body text and a
 * call-to-action button, inflated from its own small layout. Construction forces the lazy binding,
 * which inflates the layout and checks that all four children exist, then sets the shimmer
 * background color. bindNativeAd hands these views, with the placement, to the inherited
 * applyNativeAdPlace.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ads.NativeAdPlace
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import databinding.ShimmerSmallCtaRightBinding
import resources.R

class ShimmerSmallCtaRight : BaseShimmerNative {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Resolved by the init block below, so inflation errors surface while the view is being
     * constructed.
     */
    private val binding: ShimmerSmallCtaRightBinding by lazy {
        inflateSmallCtaRightBinding()
    }

    init {
        // Inflate the layout right away
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
    }

    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        // No media card is bound here, so null fills that slot.
        applyNativeAdPlace(nativeAdPlace, binding.icon, binding.cta, binding.primary, binding.body, null)
    }

    private fun inflateSmallCtaRightBinding(): ShimmerSmallCtaRightBinding {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_small_cta_right, this)
        var id: Int = R.id.body
        val body: MaterialTextView? =
            view.findViewById(id)
        if (body != null) {
            id = R.id.cta
            val cta: MaterialButton? =
                view.findViewById(id)
            if (cta != null) {
                id = R.id.icon
                val icon: ShapeableImageView? =
                    view.findViewById(id)
                if (icon != null) {
                    id = R.id.primary
                    val primary: MaterialTextView? =
                        view.findViewById(id)
                    if (primary != null) {
                        return ShimmerSmallCtaRightBinding(
                            this,
                            body,
                            cta,
                            icon,
                            primary
                        )
                    }
                }
            }
        }
        // Only reached after a null lookup; id still holds the ID that failed, e.g. R.id.primary
        // if the headline is the one absent, and its resource name goes into the
        // NullPointerException message.
        val resourceName: String = view.getResources().getResourceName(id)
        throw NullPointerException(("Missing required view with ID: ").plus(resourceName))
    }
}
