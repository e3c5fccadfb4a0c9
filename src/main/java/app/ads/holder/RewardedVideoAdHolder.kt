/*
 * Holds one placement's rewarded ad, whether a reward was earned, and its amount. The ad counts as
 * ready whenever an ad object is held.
 */
package app.ads.holder

import com.google.android.gms.ads.rewarded.RewardedAd
import placement.AdPlace

data class RewardedVideoAdHolder (
    override var adPlace: AdPlace,
    var rewardedAd: RewardedAd? = null,
    var isEarnedReward: Boolean = false,
    var amount: Int = 0
) : SessionState() {
    override val title: String
        get() = "RewardedVideoAd"

    override val isReady: Boolean
        get() = rewardedAd != null

    /**
     * Runs without a finished check, zeroes the reward and sets enabled back to true.
     */
    override fun reset() {
        active = false
        expired = false
        rewardedAd = null
        isEarnedReward = false
        amount = 0
        index = 0
        enabled = true
        startTime = 0
    }
}
