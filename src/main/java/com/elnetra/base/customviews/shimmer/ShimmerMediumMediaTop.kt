/*
 * Shows a placeholder card for a native ad that has an icon, a headline, a body text, a
 * call-to-action button and a media card. The constructors only pass their arguments to the base
 * class. The init block then forces the lazy binding, which inflates the layout and checks all
 * five children, and sets the shimmer background color. bindNativeAd passes every bound view, with
 * the ad placement, to the inherited applyNativeAdPlace.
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
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import databinding.ShimmerMediumMediaTopBinding
import resources.R

class ShimmerMediumMediaTop : BaseShimmerNative {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Created on first read; every later read returns the same binding, so the layout is inflated
     * only once per instance.
     */
    private val binding: ShimmerMediumMediaTopBinding by lazy {
        inflateMediumMediaTopBinding()
    }

    init {
        // Inflate the layout right away
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
    }

    /**
     * This is the only variant in this group that fills both the icon and the media slot.
     */
    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            nativeAdPlace,
            binding.icon,
            binding.cta,
            binding.primary,
            binding.body,
            binding.cvMediaView
        )
    }

    private fun inflateMediumMediaTopBinding(): ShimmerMediumMediaTopBinding {
        // Inflating with this as the root attaches the children to this view and returns this
        // view, so the lookups below search its own children.
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_medium_media_top, this)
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
                    id = R.id.icon
                    val icon: ShapeableImageView? =
                        view.findViewById(id)
                    if (icon != null) {
                        id = R.id.primary
                        val primary: MaterialTextView? =
                            view.findViewById(id)
                        if (primary != null) {
                            return ShimmerMediumMediaTopBinding(
                                this,
                                body,
                                cta,
                                cvMediaView,
                                icon,
                                primary
                            )
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the last tried ID into
        // a readable name for the message.
        val resourceName: String = view.getResources().getResourceName(id)
        throw NullPointerException(("Missing required view with ID: ").plus(resourceName))
    }

}
