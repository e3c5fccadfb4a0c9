/*
 * Bundles a context and country tier with shared default schedule settings.
 */
package app.country

import android.content.Context
import config.CountryTier
import x5.DailyScheduleConfig

class CountryConfig(
    val applicationContext: Context,
    val countryTier: CountryTier,
) {
    companion object {
        /**
         * Exposed to Java as a plain static field.
         */
        @JvmField
        val defaultSettings: DailyScheduleConfig = DailyScheduleConfig(true, 0, 20, 30, 1)
    }

}
