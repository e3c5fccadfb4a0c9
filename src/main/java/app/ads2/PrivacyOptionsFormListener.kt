/*
 * Logs the error code and message when a consent privacy-options form is dismissed with an error;
 * a null error is ignored.
 */
package app.ads2

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class PrivacyOptionsFormListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        formError?.apply {
            Log.e("AdmobManager", "PrivacyOptionsForm " + String.format("%s: %s", errorCode, message))
        }
    }
}
