/*
 * Shows a small placeholder card for a native ad with an icon, a headline, a body text and a
 * call-to-action button, inside a content container whose margin follows the placement. The init
 * block forces the lazy binding, so inflating the layout and checking the five children happen
 * during construction, then sets the shimmer background color. bindNativeAd passes the views to
 * the inherited applyNativeAdPlace and then adjusts the container's layout params with
 * contentMargin.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ads.NativeAdPlace
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import databinding.ShimmerSmallIconRightBinding
import resources.R
import extensions.applyMargins

class ShimmerSmallIconRight : BaseShimmerNative {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val binding: ShimmerSmallIconRightBinding by lazy {
        inflateSmallIconRightBinding()
    }

    /**
     * Because binding is declared above this block, its lazy delegate is ready here; reading it
     * inflates the layout, or throws if a child is missing.
     */
    init {
        // Inflate the layout right away
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
    }

    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(nativeAdPlace, binding.icon, binding.cta, binding.primary, binding.body, null)
        // layoutContent must have MarginLayoutParams from its parent for this cast to succeed;
        // otherwise the call fails with ClassCastException.
        val params = binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams
        // contentMargin goes in as the second argument with null for the other five, and the
        // existing params object is changed in place.
        params.applyMargins(null, nativeAdPlace.contentMargin, null, null, null, null)
    }

    private fun inflateSmallIconRightBinding(): ShimmerSmallIconRightBinding {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_small_icon_right, this)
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
                    // The lookup order is body, cta, icon, layout_content, primary; the first one
                    // that returns null ends the chain with id still set to it.
                    id = R.id.layout_content
                    val layoutContent: LinearLayoutCompat? =
                        view.findViewById(id)
                    if (layoutContent != null) {
                        id = R.id.primary
                        val primary: MaterialTextView? =
                            view.findViewById(id)
                        if (primary != null) {
                            return ShimmerSmallIconRightBinding(
                                this,
                                body,
                                cta,
                                icon,
                                layoutContent,
                                primary
                            )
                        }
                    }
                }
            }
        }
        val resourceName: String = view.getResources().getResourceName(id)
        throw NullPointerException(("Missing required view with ID: ").plus(resourceName))
    }
}
