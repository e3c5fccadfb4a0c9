// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): initialisation completes
// later on the main looper with its adapter ready; the app volume is accepted (nothing plays).
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    const val ERROR_DOMAIN = "com.google.android.gms.ads"

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        AdsStandIn.later {
            val ready = AdapterStatus(AdapterStatus.State.READY, "", 0)
            listener.onInitializationComplete(InitializationStatus(mapOf(MobileAds::class.java.name to ready)))
        }
    }

    @JvmStatic
    fun setAppVolume(volume: Float) {}
}
