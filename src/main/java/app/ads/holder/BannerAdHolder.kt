/*
 * Keeps one placement's banner view together with its load result, collapsible state and a pending
 * load-notify job. The banner is ready only once a view exists and loading succeeded. Reset leaves
 * everything in place until finished is set.
 */
package app.ads.holder

import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Job
import placement.AdPlace

data class BannerAdHolder(
    override var adPlace: AdPlace,
    var bannerAd: AdView? = null,
    var isCanShowBannerCollapsibleIfNeed: Boolean = false,
    var collapsibleShowCount: Int = 0,
    var isLoadSuccess: Boolean = false,
    var jobNotifyBannerLoaded: Job? = null
) : SessionState() {
    override val title: String
        get() = "BannerAd"

    /**
     * A view can exist before its load ends, so the success flag is checked as well.
     */
    override val isReady: Boolean
        get() = bannerAd != null && isLoadSuccess

    override fun reset() {
        // Only a finished banner may be torn down
        if (!finished) {
            Log.e("AdmobManager", "BannerAd ${adPlace.placeName} holder not reset")
            return
        }
        Log.e("AdmobManager", "BannerAd ${adPlace.placeName} holder reset")
        // Stops the pending load-notify job before the view is detached.
        jobNotifyBannerLoaded?.cancel(null)
        active = false
        finished = false
        collapsibleShowCount = 0
        expired = false
        try {
            // The view is removed from its parent before destroy. Any exception is reported to
            // Crashlytics, and the reference and flags below are still cleared.
            bannerAd?.parent?.run {
                (this as ViewGroup).endViewTransition(bannerAd)
                (this as ViewGroup).layoutTransition = null
                (this as ViewGroup).removeView(bannerAd)
            }
            bannerAd?.destroy()
        } catch (it: Exception) {
            Firebase.crashlytics.recordException(Throwable("Banner collapsible destroy ${adPlace.placeName} ${it.message}"))
        }
        bannerAd = null
        index = 0
        isLoadSuccess = false
        startTime = 0
    }
}
