package ads

import android.app.Activity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import placement.AdPlace

/** The ad manager as the screens see it; app.ads2.AdmobManager is the one implementation. */
interface AdController {
    /** True while ads are off after too many clicks. */
    val isShowingAd: StateFlow<Boolean>
    val adStateFlow: SharedFlow<AdUiResource>
    val interstitialStateFlow: SharedFlow<AdShowResource>
    val isInterstitialReady: Boolean

    fun loadAds(activity: Activity)
    fun startClickCooldown()
    /**
     * By default this only loads. showWhenLoaded also shows the ad once its load completes.
     */
    fun loadInterstitial(activity: Activity, placeName: String, showWhenLoaded: Boolean = false)
    fun showInterstitial(activity: Activity, placeName: String)
    fun showAd(activity: Activity, placeName: String)
    fun showActionAd(activity: Activity, placementKey: String)
    fun loadBanner(activity: Activity, placeName: String)
    fun preloadBanner(activity: Activity, placeName: String, retryCount: Int = -1)
    /**
     * With destroy false, the ad is taken out of its slot but kept.
     */
    fun hideAd(activity: Activity, placeName: String, destroy: Boolean)
    fun markForReload(adPlace: AdPlace, slotId: Int)
}
