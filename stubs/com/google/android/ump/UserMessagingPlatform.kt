// Stand-in for Google's User Messaging Platform (com.google.android.ump): consent is not required
// unless a test sets UserMessagingPlatform.consentRequired; a form "opens" and reports back to its
// listener later on the main looper, after which consent counts as obtained.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    /** Stand-in switch, not in the SDK: when true, consent and the privacy options form are required. */
    @JvmStatic
    var consentRequired: Boolean = false

    private var information: ConsentInformation? = null

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation =
        information ?: ConsentInformation().also { information = it }

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        val info = getConsentInformation(activity)
        if (info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            ConsentForm(info).show(activity, listener)
        } else {
            later { listener.onConsentFormDismissed(null) }
        }
    }

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        val info = getConsentInformation(activity)
        if (info.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            ConsentForm(info).show(activity, listener)
        } else {
            later { listener.onConsentFormDismissed(FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.")) }
        }
    }

    internal fun later(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
