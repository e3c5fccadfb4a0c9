// Stand-in for UMP's ConsentRequestParameters and ConsentDebugSettings (com.google.android.ump):
// kept, not used by the stand-in.
package com.google.android.ump

import android.content.Context

class ConsentRequestParameters private constructor(
    val isTagForUnderAgeOfConsent: Boolean,
    val consentDebugSettings: ConsentDebugSettings?,
) {
    class Builder {
        private var underAge = false
        private var debugSettings: ConsentDebugSettings? = null

        fun setTagForUnderAgeOfConsent(underAge: Boolean) = apply { this.underAge = underAge }

        fun setConsentDebugSettings(settings: ConsentDebugSettings?) = apply { debugSettings = settings }

        fun build() = ConsentRequestParameters(underAge, debugSettings)
    }
}

class ConsentDebugSettings private constructor(val debugGeography: Int, val testDeviceHashedIds: List<String>) {
    class Builder(context: Context) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private val ids = mutableListOf<String>()

        fun setDebugGeography(geography: Int) = apply { this.geography = geography }

        fun addTestDeviceHashedId(hashedId: String) = apply { ids.add(hashedId) }

        fun build() = ConsentDebugSettings(geography, ids.toList())
    }

    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
        const val DEBUG_GEOGRAPHY_NOT_EEA = 2
    }
}
