// Stand-in for Google Mobile Ads' MediaView (com.google.android.gms.ads.nativead): an empty
// FrameLayout that the placeholder ad fills with a plain colour.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var imageScaleType: ImageView.ScaleType? = null
        private set

    fun setImageScaleType(scaleType: ImageView.ScaleType) {
        imageScaleType = scaleType
    }
}
