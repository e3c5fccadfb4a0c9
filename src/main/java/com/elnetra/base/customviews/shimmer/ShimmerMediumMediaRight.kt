/*
 * Shows a placeholder card for a native ad whose layout holds a headline, a body text, a
 * call-to-action button and a media card, but no icon. Construction inflates that layout into this
 * view at once, then sets the shared shimmer background color. The four children are found in a
 * fixed order and wrapped in a binding. bindNativeAd later hands those views, with the ad
 * placement, to the inherited applyNativeAdPlace.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ads.NativeAdPlace
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import databinding.ShimmerMediumMediaRightBinding
import resources.R

class ShimmerMediumMediaRight : BaseShimmerNative {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val binding: ShimmerMediumMediaRightBinding by lazy {
        inflateMediumMediaRightBinding()
    }

    /**
     * Runs after the binding property is set up, so reading binding here forces inflation during
     * construction; a missing child makes the constructor throw.
     */
    init {
        // Inflate the layout right away
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
    }

    /**
     * The icon slot gets null because this layout has no icon view.
     */
    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            nativeAdPlace,
            null,
            binding.cta,
            binding.primary,
            binding.body,
            binding.cvMediaView
        )
    }

    private fun inflateMediumMediaRightBinding(): ShimmerMediumMediaRightBinding {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_medium_media_right, this)
        // id always holds the ID checked last, so when a lookup fails it names the missing view;
        // e.g. with no cta in the layout, the chain stops with id equal to R.id.cta.
        var id: Int = R.id.body
        val body: MaterialTextView? =
            view.findViewById(id)
        if (body != null) {
            id = R.id.cta
            val cta: MaterialButton? =
                view.findViewById(id)
            if (cta != null) {
                id = R.id.cv_media_view
                val cvMediaView: MaterialCardView? =
                    view.findViewById(id)
                if (cvMediaView != null) {
                    id = R.id.primary
                    val primary: MaterialTextView? =
                        view.findViewById(id)
                    if (primary != null) {
                        return ShimmerMediumMediaRightBinding(
                            this,
                            body,
                            cta,
                            cvMediaView,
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
