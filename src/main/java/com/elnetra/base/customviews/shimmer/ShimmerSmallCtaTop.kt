/*
 * Shows a small placeholder card for a native ad with an icon, a headline, a body text and a
 * call-to-action button, using its own small layout. The init block reads the lazy binding to
 * inflate the layout and verify its four children, then applies the shimmer background color.
 * Later, bindNativeAd gives those views and the ad placement to the inherited applyNativeAdPlace.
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
import databinding.ShimmerSmallCtaTopBinding
import resources.R

class ShimmerSmallCtaTop : BaseShimmerNative {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val binding: ShimmerSmallCtaTopBinding by lazy {
        inflateSmallCtaTopBinding()
    }

    /**
     * Reading binding here makes inflation part of construction, so every bindNativeAd call finds
     * the children already present.
     */
    init {
        // Inflate the layout right away
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
    }

    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        // The media slot gets null because this layout holds no media card.
        applyNativeAdPlace(nativeAdPlace, binding.icon, binding.cta, binding.primary, binding.body, null)
    }

    private fun inflateSmallCtaTopBinding(): ShimmerSmallCtaTopBinding {
        // The root passed here is this view, so the inflated children become its own and the
        // returned view is this view itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_small_cta_top, this)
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
                        return ShimmerSmallCtaTopBinding(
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
        // id is the last ID tried, so the message names the first child found missing; for a
        // layout without cta it is R.id.cta.
        val resourceName: String = view.getResources().getResourceName(id)
        throw NullPointerException(("Missing required view with ID: ").plus(resourceName))
    }
}
