/*
 * Stores an application context and a country tier, and exposes one AdPlacementConfig preset
 * through the companion object.
 */
package app.constants

import android.content.Context
import app.ads.config.AdPlacementConfig
import lang.LanguageTag
import config.CountryTier

class TierSettingsAlt(
    val applicationContext: Context,
    val countryTier: CountryTier
) {
    companion object {
        /**
         * Built once when the companion initializes and shared by all instances, rather than
         * derived from the stored tier.
         */
        val defaultConfig = AdPlacementConfig(
            isEnabled = true,
            adFrequencyMinutes = 1,
            isDynamicNativeAdConfigEnabled = true,
            useDynamicNativeAdTitle = false,
            dynamicNativeAdConfigRefreshPersonalToken = LanguageTag.of(3),
            isDynamicNativeAdCallToActionVisibilityEnabled = true,
            nativeAdCallToActionAlwaysVisible = false,
            5
        )

    }
}
