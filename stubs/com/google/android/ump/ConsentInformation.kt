// Stand-in for UMP's ConsentInformation (com.google.android.ump): an update reads
// UserMessagingPlatform.consentRequired; ads may be requested unless consent is required and not
// yet obtained.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {
    private var updated = false
    private var obtained = false

    val consentStatus: Int
        get() = when {
            !updated -> ConsentStatus.UNKNOWN
            !UserMessagingPlatform.consentRequired -> ConsentStatus.NOT_REQUIRED
            obtained -> ConsentStatus.OBTAINED
            else -> ConsentStatus.REQUIRED
        }

    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
        get() = when {
            !updated -> PrivacyOptionsRequirementStatus.UNKNOWN
            UserMessagingPlatform.consentRequired -> PrivacyOptionsRequirementStatus.REQUIRED
            else -> PrivacyOptionsRequirementStatus.NOT_REQUIRED
        }

    /**
     * Read straight from the stub's switch, even before any update, unlike UMP, which only knows
     * this after requestConsentInfoUpdate.
     */
    val isConsentFormAvailable: Boolean
        get() = UserMessagingPlatform.consentRequired

    fun canRequestAds(): Boolean =
        consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        // This stub always succeeds and ignores params: it never calls onFailure. UMP asks its
        // server instead and can report a FormError.
        UserMessagingPlatform.later {
            updated = true
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    fun reset() {
        updated = false
        obtained = false
    }

    internal fun markObtained() {
        obtained = true
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
