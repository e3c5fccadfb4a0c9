/*
 * Shows a small placeholder card for a native ad with an icon, a headline, a body text and a
 * call-to-action button, plus a content container whose margin follows the placement. Construction
 * inflates the layout through the lazy binding, checks all five children and sets the shimmer
 * background color. bindNativeAd first hands the views to the inherited applyNativeAdPlace, then
 * changes the content container's layout params with the placement's contentMargin.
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
import databinding.ShimmerSmallIconLeftBinding
import resources.R
import extensions.applyMargins

class ShimmerSmallIconLeft : BaseShimmerNative {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val binding: ShimmerSmallIconLeftBinding by lazy {
        inflateSmallIconLeftBinding()
    }

    init {
        // Inflate the layout right away
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
    }

    override fun bindNativeAd(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(nativeAdPlace, binding.icon, binding.cta, binding.primary, binding.body, null)
        // The cast needs the container's params to be a MarginLayoutParams, which holds when its
        // parent sets margin params; any other params class throws ClassCastException here.
        val params = binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams
        // The margins are changed on the container's existing params object; only contentMargin is
        // passed, as the second argument, and the other five arguments are null.
        params.applyMargins(null, nativeAdPlace.contentMargin, null, null, null, null)
    }

    private fun inflateSmallIconLeftBinding(): ShimmerSmallIconLeftBinding {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_shimmer_small_icon_left, this)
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
                    // The content container is checked after icon and before primary; if it is
                    // missing, id stays at R.id.layout_content and the exception names it.
                    id = R.id.layout_content
                    val layoutContent: LinearLayoutCompat? =
                        view.findViewById(id)
                    if (layoutContent != null) {
                        id = R.id.primary
                        val primary: MaterialTextView? =
                            view.findViewById(id)
                        if (primary != null) {
                            return ShimmerSmallIconLeftBinding(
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
        // Runs only after a null lookup, with id left at the child that was not found.
        val resourceName: String = view.getResources().getResourceName(id)
        throw NullPointerException(("Missing required view with ID: ").plus(resourceName))
    }
}
