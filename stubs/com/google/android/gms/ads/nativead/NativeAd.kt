// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead): a plain
// placeholder ad with a headline, a body, a call to action and a plain square icon.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import com.google.android.gms.ads.AdListener

class NativeAd internal constructor(context: Context, internal val adListener: AdListener?) {
    val headline: String? = "Test ad"
    val body: String? = "A placeholder ad from the Mobile Ads stand-in."
    val callToAction: String? = "Open"
    val icon: Image? = Image(
        GradientDrawable().apply {
            setColor(Color.rgb(255, 152, 0))
            val side = (48 * context.resources.displayMetrics.density).toInt()
            setSize(side, side)
        }
    )
    val extras: Bundle = Bundle()
    internal var impressionRecorded = false
    /**
     * Does nothing here; the SDK's destroy releases the ad.
     */
    fun destroy() {}

    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
