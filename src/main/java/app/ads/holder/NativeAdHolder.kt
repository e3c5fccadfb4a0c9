/*
 * Holds one placement's native ad and its session flags. The ad counts as ready whenever an ad
 * object is held, and teardown happens only once finished is set.
 */
package app.ads.holder

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import placement.AdPlace

data class NativeAdHolder(
    override var adPlace: AdPlace,
    var nativeAd: NativeAd? = null
) : SessionState() {
    override val title: String
        get() = "NativeAd"

    override val isReady: Boolean
        get() = nativeAd != null

    override fun reset() {
        // Only a finished native ad may be torn down
        if (!finished) {
            Log.e("AdmobManager", "NativeAd ${adPlace.placeName} holder not reset")
            return
        }
        Log.e("AdmobManager", "NativeAd ${adPlace.placeName} holder reset")
        active = false
        finished = false
        expired = false
        // Releases the ad through destroy before the reference is cleared. When no ad is held, the
        // safe call skips it.
        nativeAd?.destroy()
        nativeAd = null
        index = 0
        startTime = 0
    }
}
