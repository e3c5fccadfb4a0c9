/*
 * Base for shimmer placeholder cards that restyle themselves from a NativeAdPlace. Subclasses
 * implement bindNativeAd and can pass their child views to applyNativeAdPlace. That method applies
 * each non-null NativeAdPlace setting to this card and to whichever of the passed views are
 * non-null. A null setting or a null view leaves that part of the current appearance unchanged.
 */
package com.elnetra.base.customviews.shimmer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textview.MaterialTextView
import extensions.applyMargins
import extensions.createShapeModel
import ads.NativeAdPlace

abstract class BaseShimmerNative : MaterialCardView {
    constructor (context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    /**
     * Each subclass decides which of its own views receive the NativeAdPlace styling, or styles
     * only the card.
     */
    abstract fun bindNativeAd(
        nativeAdPlace: NativeAdPlace
    )

    fun applyNativeAdPlace(
        nativeAdPlace: NativeAdPlace,
        icon: ShapeableImageView?,
        cta: MaterialButton?,
        primary: MaterialTextView?,
        bodyText: MaterialTextView?,
        container: MaterialCardView?,
    ) {
        // Converting through Int drops any fraction, so an elevation of 4.6 becomes 4f. Every
        // size, radius and height below is truncated the same way.
        nativeAdPlace.cardElevation?.let { radius ->
            this.cardElevation = radius.toInt().toFloat()
        }

        nativeAdPlace.cardRadius?.let { radius ->
            this.radius = radius.toInt().toFloat()
        }

        // The icon's layout params must be MarginLayoutParams or the cast throws. Both width and
        // height take imageSize, so the icon comes out square.
        icon?.let { imageView ->
            nativeAdPlace.imageSize?.let { size ->
                (imageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = size.toInt()
                    height = size.toInt()
                }
            }
            // Rebuilds from the current shape model, so only the corner sizes change and every
            // other shape setting is kept.
            nativeAdPlace.imageCornerRadius?.let { radius ->
                imageView.shapeAppearanceModel =
                    imageView.shapeAppearanceModel.toBuilder()
                        .setAllCornerSizes(radius.toInt().toFloat())
                        .build()
            }
        }

        container?.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            val width = nativeAdPlace.width
            val height = nativeAdPlace.height
            // The margins, width and height all come straight from NativeAdPlace.
            params.applyMargins(
                nativeAdPlace.marginStart,
                nativeAdPlace.marginEnd,
                nativeAdPlace.marginTop,
                nativeAdPlace.marginBottom,
                width,
                height
            )

            val shapeModel = createShapeModel(
                context = context,
                cornerRadius = nativeAdPlace.shapeCornerRadius,
                strokeWidth = nativeAdPlace.shapeStrokeWidth,
                strokeColor = nativeAdPlace.shapeStrokeColor,
                width = nativeAdPlace.shapeWidth,
                height = nativeAdPlace.shapeHeight
            )

            // Replaces the container's background outright with a drawable built from the shape
            // model.
            it.background = MaterialShapeDrawable(shapeModel)
        }

        cta?.let { button ->
            nativeAdPlace.ctaMinHeight?.let { height ->
                button.minHeight = height.toInt()
            }
            // COMPLEX_UNIT_PX takes the value as raw pixels with no density or font scaling. The
            // primary and body text sizes below follow the same rule.
            nativeAdPlace.ctaTextSize?.let { size ->
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toInt().toFloat())
            }
            nativeAdPlace.ctaCornerRadius?.let { radius ->
                button.cornerRadius = radius.toInt()
            }
        }

        primary?.let { text ->
            nativeAdPlace.primaryTextSize?.let { size ->
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toInt().toFloat())
            }
        }

        bodyText?.let { text ->
            nativeAdPlace.bodyTextSize?.let { size ->
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toInt().toFloat())
            }
        }

    }

}
