/*
 * Holds one placement's app-open ad and its session flags. The ad counts as ready whenever an ad
 * object is held.
 */
package app.ads.holder

import com.google.android.gms.ads.appopen.AppOpenAd
import placement.AdPlace

data class AppOpenAdHolder(
    override var adPlace: AdPlace,
    var appOpenAd: AppOpenAd? = null
) : SessionState() {

    override val title: String
        get() = "AppOpenAd"

    override val isReady: Boolean
        get() = appOpenAd != null

    /**
     * Runs without any finished check and drops the ad reference without destroying it.
     */
    override fun reset() {
        active = false
        expired = false
        appOpenAd = null
        index = 0
        startTime = 0
    }

    fun hasAd() = appOpenAd != null

}
