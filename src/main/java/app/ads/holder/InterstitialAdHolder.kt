/*
 * Holds one placement's interstitial ad and its session flags. The ad counts as ready whenever an
 * ad object is held.
 */
package app.ads.holder

import com.google.android.gms.ads.interstitial.InterstitialAd
import placement.AdPlace

data class InterstitialAdHolder(
    override var adPlace: AdPlace,
    var interstitialAd: InterstitialAd? = null
) : SessionState() {
    override val title: String
        get() = "InterstitialAd"

    override val isReady: Boolean
        get() = interstitialAd != null

    /**
     * Runs without a finished check and also sets enabled back to true.
     */
    override fun reset() {
        active = false
        expired = false
        interstitialAd = null
        index = 0
        enabled = true
        startTime = 0
    }
}
