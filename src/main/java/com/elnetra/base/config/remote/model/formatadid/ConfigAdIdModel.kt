/*
 * Carries three price values from remote config JSON, kept as raw strings rather than numbers.
 */
package com.elnetra.base.config.remote.model.formatadid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are nullable, so Moshi sets a missing key's field to null.
 */
@JsonClass(generateAdapter = true)
class ConfigAdIdModel constructor(
    @Json(name = "all_price")
    val allPrice: String?,
    @Json(name = "medium_price")
    val mediumPrice: String?,
    @Json(name = "high_price")
    val highPrice: String?,
)
