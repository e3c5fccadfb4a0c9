package x5

import com.squareup.moshi.Json

/** The daily reminder schedule from remote config; app.country.CountryConfig holds the same defaults. */
class DailyScheduleConfig(
    @Json(name = "enabled") val enabled: Boolean = true,
    @Json(name = "first") val first: Int = 0,
    @Json(name = "second") val second: Int = 20,
    @Json(name = "third") val third: Int = 30,
    @Json(name = "fourth") val fourth: Int = 1,
)
