// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads): a native load answers
// later on the main looper with a placeholder NativeAd, or no fill when AdsStandIn.failLoads is set.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(
    private val context: Context,
    private val adUnitId: String,
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    fun loadAd(adRequest: AdRequest) = loadAds(adRequest, 1)

    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) {
        AdsStandIn.later {
            if (AdsStandIn.failLoads) {
                adListener?.onAdFailedToLoad(AdsStandIn.noFill())
            } else {
                repeat(maxNumberOfAds.coerceIn(1, 5)) { onLoaded?.onNativeAdLoaded(NativeAd(context, adListener)) }
            }
        }
    }

    class Builder(private val context: Context, private val adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        /**
         * The options are ignored in this stub, whereas the SDK's builder applies them to the
         * native ads it loads.
         */
        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(context, adUnitId, onLoaded, adListener)
    }
}
