// Stand-in for Google Mobile Ads' RewardedAd (com.google.android.gms.ads.rewarded): the load answers
// later with a placeholder ad (or no fill); show runs shown, impression, the reward, dismissed.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    /**
     * Fixed here; the SDK takes the reward from the ad unit.
     */
    val rewardItem: RewardItem = RewardItem.DEFAULT_REWARD

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        AdsStandIn.show(fullScreenContentCallback) { listener.onUserEarnedReward(rewardItem) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) =
            AdsStandIn.answer(loadCallback) { RewardedAd(adUnitId) }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
