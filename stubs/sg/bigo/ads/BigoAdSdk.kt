// Stand-in for the Bigo Ads SDK (sg.bigo.ads): only the consent calls the app makes. No Bigo ads
// are served, so the values are accepted and dropped.
package sg.bigo.ads

import android.content.Context

object BigoAdSdk {
    @JvmStatic
    fun setUserConsent(context: Context, option: ConsentOptions, consent: Boolean) {}
}

enum class ConsentOptions { GDPR, CCPA, LGPD, COPPA }
