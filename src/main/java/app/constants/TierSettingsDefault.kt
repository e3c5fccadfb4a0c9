/*
 * Keeps a context and country tier, and shares one default-constructed AdDisplayConfig through the
 * companion object.
 */
package app.constants

import android.content.Context
import app.ads.config.AdDisplayConfig
import config.CountryTier

class TierSettingsDefault(
    val applicationContext: Context,
    val countryTier: CountryTier
) {
    companion object {
        val defaultConfig = AdDisplayConfig()
    }
}
