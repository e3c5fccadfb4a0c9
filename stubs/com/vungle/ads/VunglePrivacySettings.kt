// Stand-in for the Vungle (Liftoff) SDK's privacy settings (com.vungle.ads): only the consent calls
// the app makes. No Vungle ads are served, so the values are accepted and dropped.
package com.vungle.ads

object VunglePrivacySettings {
    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {}

    @JvmStatic
    fun setCCPAStatus(optIn: Boolean) {}
}
