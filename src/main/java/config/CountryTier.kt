package config

import android.content.Context
import app.util2.getCountryCode

/**
 * The user's country and its ad-market tier (1 to 3; 0 for a country in no tier). Remote-config values carry a
 * per-tier override under "t1".."t3" and a per-country one under the country code; the tier lists follow the
 * order of the country keys in the remote-config models.
 */
class CountryTier(val countryCode: String, val tier: Int) {

    /** The key of this tier's override in a remote-config value, or null outside the tiers. */
    val key: String?
        get() = if (tier in 1..3) "t$tier" else null

    companion object {
        private val TIER_1 = setOf(
            "au", "at", "be", "ca", "dk", "fi", "fr", "de", "ie", "it", "lu", "nl", "nz", "no", "es", "se", "ch",
            "gb", "us",
        )
        private val TIER_2 = setOf(
            "ad", "ar", "bs", "by", "bo", "ba", "br", "bn", "bg", "cl", "cn", "co", "cr", "hr", "cy", "cz", "do",
            "ec", "eg", "ee", "fj", "gr", "gy", "hk", "hu", "is", "id", "il", "jp", "kz", "lv", "lt", "mo", "my",
            "mt", "mx", "me", "ma", "np", "om", "pa", "py", "pe", "ph", "pl", "pt", "pr", "qa", "kr", "ro", "ru",
            "sa", "rs", "sg", "sk", "si", "za", "th", "tr", "ua", "ae", "uy", "vu",
        )
        private val TIER_3 = setOf(
            "al", "dz", "ao", "am", "az", "bh", "bd", "bb", "bz", "bj", "bw", "bf", "bi", "kh", "cm", "cv", "td",
            "km", "cd", "cg", "sv", "et", "ga", "ge", "gt", "gn", "gw", "ht", "hn", "in", "jm", "jo", "ke", "kw",
            "kg", "la", "lb", "ls", "mk", "mg", "ml", "mr", "mu", "md", "mn", "mz", "na", "ni", "ne", "ng", "pk",
            "sn", "lk", "sr", "sz", "tj", "tz", "tg", "tt", "tn", "tm", "ug", "uz", "vn", "zm",
        )

        fun of(countryCode: String): CountryTier {
            // The sets hold lowercase codes, so input is lowercased first: "US" and "us" land in
            // the same tier.
            val code = countryCode.lowercase()
            // A code in none of the sets gets tier 0, so key is null and no "t1".."t3" override
            // applies.
            val tier = when (code) {
                in TIER_1 -> 1
                in TIER_2 -> 2
                in TIER_3 -> 3
                else -> 0
            }
            // The stored code is the lowercased one, so per-country keys must be lowercase.
            // Example: of("DE") gives countryCode "de", tier 1, key "t1".
            return CountryTier(code, tier)
        }

        fun detect(context: Context): CountryTier = of(context.getCountryCode())
    }
}
