package util

import android.content.Context
import config.CountryTier

/** Finds which remote-config override applies to this device: its country code, lowercase. */
object TierDetector {

    /**
     * Keeps only the detected country code from the result.
     */
    fun detect(context: Context): String = CountryTier.detect(context).countryCode
}
