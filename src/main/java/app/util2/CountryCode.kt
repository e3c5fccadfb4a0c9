/*
 * Finds the device's country as a lowercase two-letter code. It takes the SIM's country when that
 * is exactly two letters; on CDMA phones it maps the home operator's mobile country code to a
 * code; otherwise it uses the network's country. Anything that is still not two characters long is
 * replaced by the first locale's country, which can be empty.
 */
package app.util2

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

fun Context.getCountryCode(): String {
    val manager = getSystemService("phone") as TelephonyManager
    var simCountryIso: String?
    if (manager.simCountryIso != null && manager.simCountryIso.length == 2) {
        simCountryIso = manager.simCountryIso
    } else if (manager.phoneType == 2) {
        simCountryIso = null
        // CDMA phones: derive the country from the mobile country code of the home operator
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val homeOperator = systemProperties.getMethod("get", String::class.java)
                .invoke(systemProperties, "ro.cdma.home.operator.numeric") as String?
            val mobileCountryCode: Int? = if (homeOperator != null) {
                // The first three digits are the country code; with "310260", 310 gives "US". A
                // too-short or non-numeric value gives 0, which matches no case and leaves the
                // code null.
                try {
                    homeOperator.substring(0, 3).toInt()
                } catch (e: Exception) {
                    0
                }
            } else {
                null
            }
            when (mobileCountryCode) {
                330 -> simCountryIso = "PR"
                310, 311, 312, 316 -> simCountryIso = "US"
                283 -> simCountryIso = "AM"
                460 -> simCountryIso = "CN"
                455 -> simCountryIso = "MO"
                414 -> simCountryIso = "MM"
                619 -> simCountryIso = "SL"
                450 -> simCountryIso = "KR"
                634 -> simCountryIso = "SD"
                434 -> simCountryIso = "UZ"
                232 -> simCountryIso = "AT"
                204 -> simCountryIso = "NL"
                262 -> simCountryIso = "DE"
                247 -> simCountryIso = "LV"
                255 -> simCountryIso = "UA"
            }
        } catch (e: Exception) {
        }
    } else {
        simCountryIso = manager.networkCountryIso
    }
    var localeCountry = ""
    // Mapping null to "" lets the length check below send it to the locale fallback.
    if (simCountryIso == null) {
        simCountryIso = ""
    }
    // For example a network code of "" falls back to the locale's "DE", returned as "de".
    if (simCountryIso.length != 2) {
        try {
            localeCountry = resources.configuration.locales.get(0).country
        } catch (e: Exception) {
        }
        simCountryIso = localeCountry
    }
    // Locale.ROOT keeps the lowercasing the same whatever the device's language.
    return simCountryIso.lowercase(Locale.ROOT)
}
