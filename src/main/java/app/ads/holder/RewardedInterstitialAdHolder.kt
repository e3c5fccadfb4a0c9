/*
 * Holds one placement's rewarded interstitial ad, whether a reward was earned, and its amount. The
 * ad counts as ready whenever an ad object is held.
 */
package app.ads.holder

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import placement.AdPlace

data class RewardedInterstitialAdHolder (
    override var adPlace: AdPlace,
    var rewardedInterstitialAd: RewardedInterstitialAd? = null,
    var isEarnedReward: Boolean = false,
    var amount: Int = 0
) : SessionState() {
    override val title: String
        get() = "RewardedInterstitialAd"

    override val isReady: Boolean
        get() = rewardedInterstitialAd != null

    /**
     * Also clears the earned flag and amount, so the next ad starts with no reward.
     */
    override fun reset() {
        active = false
        expired = false
        rewardedInterstitialAd = null
        isEarnedReward = false
        amount = 0
        index = 0
        enabled = true
        startTime = 0
    }
}
