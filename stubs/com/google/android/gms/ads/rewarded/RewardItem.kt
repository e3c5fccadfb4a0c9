// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms.ads.rewarded). Declared with
// getters, as the app's code calls getAmount().
package com.google.android.gms.ads.rewarded

interface RewardItem {
    fun getAmount(): Int

    fun getType(): String

    companion object {
        /** The reward the stand-in's rewarded ads grant: one unit. */
        @JvmField
        val DEFAULT_REWARD: RewardItem = object : RewardItem {
            override fun getAmount() = 1

            override fun getType() = "reward"
        }
    }
}
