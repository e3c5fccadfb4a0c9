// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the switch that tests use, and the
// delivery of load results. Not part of the real SDK.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

object AdsStandIn {
    /** When true, every load fails with no fill (code 3); a test's own call sets it. */
    @JvmStatic
    var failLoads: Boolean = false

    /** Load results arrive later on the main looper, as the SDK's do. */
    internal fun later(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    internal fun noFill() = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN)

    /** Answers a full-screen load: the ad from [create], or no fill. */
    internal fun <T> answer(callback: AdLoadCallback<T>, create: () -> T) {
        later {
            if (failLoads) callback.onAdFailedToLoad(noFill()) else callback.onAdLoaded(create())
        }
    }

    /** Runs the callbacks of a shown full-screen ad in the SDK's order; [reward] runs after the impression. */
    internal fun show(callback: FullScreenContentCallback?, reward: (() -> Unit)? = null) {
        later {
            callback?.onAdShowedFullScreenContent()
            callback?.onAdImpression()
            reward?.invoke()
            callback?.onAdDismissedFullScreenContent()
        }
    }
}
