/*
 * Stores a context and country tier, and exposes a single AdFrequencyConfig preset in the
 * companion that all instances share.
 */
package app.constants

import android.content.Context
import app.ads.config.AdFrequencyConfig
import config.CountryTier
import timing.TimingMode

class TierSettingsTimed(
    val applicationContext: Context,
    val countryTier: CountryTier
) {
    companion object {
        /**
         * Every numeric field takes a Long, so each literal carries the L suffix.
         */
        val defaultConfig = AdFrequencyConfig(
            placementId = 30L,
            interstitialAdFrequencyMinutes = 5L,
            displayCountdown = 10L,
            maxAdImpressions = 3000L,
            isAppOpenAdsEnabled = TimingMode.DEFAULT,
            isInterstitialAdsEnabled = TimingMode.DEFAULT,
            adUnitRefreshIntervalSeconds = 5L,
            pauseAdRefreshDuringPlayback = false
        )

    }
}
