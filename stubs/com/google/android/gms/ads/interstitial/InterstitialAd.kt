// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial): the load
// answers later with a placeholder ad (or no fill); show runs shown, impression, dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * The activity is ignored and nothing is drawn, unlike the SDK.
     */
    fun show(activity: Activity) = AdsStandIn.show(fullScreenContentCallback)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            AdsStandIn.answer(loadCallback) { InterstitialAd(adUnitId) }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
