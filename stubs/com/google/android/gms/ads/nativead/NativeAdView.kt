// Stand-in for Google Mobile Ads' NativeAdView (com.google.android.gms.ads.nativead): a FrameLayout
// that holds the asset views; binding an ad records one impression and makes the call to action
// report clicks to the loader's AdListener.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var advertiserView: View? = null
    var mediaView: MediaView? = null
    private var nativeAd: NativeAd? = null

    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        callToActionView?.setOnClickListener { nativeAd.adListener?.onAdClicked() }
        mediaView?.setBackgroundColor(Color.rgb(255, 204, 128))
        // Here binding records the impression; the SDK waits until the ad is visible.
        if (!nativeAd.impressionRecorded) {
            nativeAd.impressionRecorded = true
            post { nativeAd.adListener?.onAdImpression() }
        }
    }

    fun destroy() {
        nativeAd = null
    }
}
