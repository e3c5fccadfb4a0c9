/*
 * Loads an ad through the Vungle SDK by building an AdConfig from the request extras, letting the
 * settings object configure it, then creating and loading the ad with settings as its listener.
 * Load failures are logged and handed to settings' listener.
 */
package ads.vungle

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.J_2

internal class AppOpenLoader(
    private val settings: AppOpenSettings,
    private val extras: Bundle,
    private val context: Context,
    private val adUnitId: String?,
) : AdLoadListener {

    override fun onAdLoadFailed(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        settings.listener.onFailure(error)
    }

    override fun loadAd() {
        val adConfig = AdConfig().apply {
            // Orientation is set only when the extras carry the key; otherwise AdConfig keeps its
            // own default.
            if (extras.containsKey("adOrientation")) {
                setAdOrientation(extras.getInt("adOrientation", 2))
            }
        }
        val mediationConfig = settings.mediationConfig
        settings.configure(adConfig, mediationConfig)
        // adUnitId must be non-null here, or !! throws; the config is complete before the
        // constructor receives it.
        settings.appOpenAd = J_2(context, adUnitId!!, adConfig)
        settings.appOpenAd.apply {
            setAdListener(settings)
        }.load(settings.buildRequest(mediationConfig))
    }
}
