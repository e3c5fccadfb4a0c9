/*
 * Shows a small placeholder card for a native ad with an icon, a headline, a body text and a
 * call-to-action button, but no media view. Building an instance inflates the layout at once
 * through the lazy binding and sets the shimmer background color. bindNativeAd then gives the
 * bound views and the placement to the inherited applyNativeAdPlace.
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
import databinding.ShimmerSmallBinding
import resources.R

class ShimmerSmall : BaseShimmerNative {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val binding: ShimmerSmallBinding by lazy {
        inflateSmallBinding()
    }

    /**
     * The bare read of binding starts inflation now rather than on the first bindNativeAd call.
     */
    init {
        // Inflate the layout right away
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
    }

    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        // The media slot gets null, since this layout has no media card.
        applyNativeAdPlace(nativeAdPlace, binding.icon, binding.cta, binding.primary, binding.body, null)
    }

    private fun inflateSmallBinding(): ShimmerSmallBinding {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_small, this)
        // Each lookup overwrites id before it runs, so a failed null check leaves id at the
        // missing view; if icon is absent, the exception names R.id.icon.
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
                        return ShimmerSmallBinding(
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
        val resourceName: String = view.getResources().getResourceName(id)
        throw NullPointerException(("Missing required view with ID: ").plus(resourceName))
    }
}
