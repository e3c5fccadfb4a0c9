package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that scales its image to its width and takes the height that keeps the image's
 * proportions.
 */
class ImageAutoScale @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // The height follows the image's aspect ratio, but only where a dimension is wrap_content.
        adjustViewBounds = true
        // Scales the whole image into the bounds without cropping.
        scaleType = ScaleType.FIT_CENTER
    }
}
