/*
 * Carries EU consent debug settings that a Moshi-generated adapter parses from remote config JSON.
 */
package com.elnetra.base.config.remote.model.euconsent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so a key missing from the JSON leaves its field null.
 */
@JsonClass(generateAdapter = true)
class ConfigEuConsentModel constructor(
    @Json(name = "debug_is_eea")
    val debugIsEEA: Boolean?,
    @Json(name = "debug_list_test_device_hashed_id")
    val debugListTestDeviceHashedId: List<String>?,
)
