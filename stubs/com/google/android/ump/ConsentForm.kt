// Stand-in for UMP's ConsentForm and FormError (com.google.android.ump): showing the form "opens"
// it, records consent and reports the dismissal later on the main looper.
package com.google.android.ump

import android.app.Activity

class ConsentForm internal constructor(private val information: ConsentInformation) {
    fun show(activity: Activity, listener: OnConsentFormDismissedListener) {
        UserMessagingPlatform.later {
            information.markObtained()
            listener.onConsentFormDismissed(null)
        }
    }

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String) {
    object ErrorCode {
        const val INVALID_OPERATION = 3
    }
}
