// Stand-in for Google Mobile Ads' AppOpenAd (com.google.android.gms.ads.appopen): the load answers
// later with a placeholder ad (or no fill); show runs shown, impression, dismissed.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * The activity is ignored and nothing is drawn, unlike the SDK.
     */
    fun show(activity: Activity) = AdsStandIn.show(fullScreenContentCallback)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) =
            AdsStandIn.answer(loadCallback) { AppOpenAd(adUnitId) }
    }
}
