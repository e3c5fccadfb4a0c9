/*
 * Keeps the default ad placement settings in one companion value, reachable without creating an
 * AdSettings instance.
 */
package ads.settings

import ads.config.AdPlacementConfig
import android.content.Context
import config.CountryTier

class AdSettings(
    private val applicationContext: Context,
    private val countryTier: CountryTier
) {

    companion object {

        /**
         * Every boolean flag is true except nativeOnlyIsTurnOn, and nativeEdgeToEdge lists only
         * "en".
         */
        val defaultAdConfig = AdPlacementConfig(
            nativeLanguageIsTurnOn = true,
            nativeOnboardIsTurnOn = true,
            nativeOnlyIsTurnOn = false,
            adsHomeIsTurnOn = true,
            adShowValue = 2,
            adShowCountValue = 1,
            premiumOn = true,
            interAdsActive = true,

            nativeManualTurnOffDuration = 300,
            native1TurnOn = true,
            native2TurnOn = true,
            nativeEdgeToEdge = listOf("en")
        )
    }
}
