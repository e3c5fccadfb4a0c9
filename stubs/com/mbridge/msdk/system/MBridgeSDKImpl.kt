// Stand-in for the Mintegral SDK object (com.mbridge.msdk.system): only the consent call the app
// makes. No Mintegral ads are served, so the value is accepted and dropped.
package com.mbridge.msdk.system

import android.content.Context

class MBridgeSDKImpl {
    fun setConsentStatus(context: Context, status: Int) {}
}
