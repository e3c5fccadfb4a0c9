package app.version

import app.ads.holder.NativeAdHolder
import app.ads2.AdmobManager
import app.ads2.nativeLoaded
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch

/**
 * Keeps a loaded native ad in its holder and, when the holder's slot wants it, hands it to the screens.
 */
internal class NativeAdLoadedListener(
    private val mode: Int,
    private val holder: NativeAdHolder,
    private val manager: AdmobManager,
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The ad being replaced is destroyed first, so the holder keeps only one live native ad.
        holder.nativeAd?.destroy()
        holder.nativeAd = nativeAd
        holder.active = false
        holder.index = 0
        // Screens receive the ad only when the holder is ready; otherwise it waits in the holder.
        if (holder.ready) manager.coroutineScope.launch { nativeLoaded(manager, holder) }
    }
}
