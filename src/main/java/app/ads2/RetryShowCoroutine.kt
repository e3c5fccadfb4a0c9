/*
 * Runs one delayed retry for a full-screen ad holder. It raises the holder's index, waits the
 * matching delay from retryDelays in seconds, and then checks whether the cache already holds a
 * loaded ad for the placement. When retries are still enabled, no usable ad is cached, the holder
 * is not loading and the activity is alive, it calls the loader for the holder's type and returns.
 * Otherwise it logs the retry as not valid and calls trackAdLoadFailure. retryDelays must be
 * non-empty, since last() and the index lookup both rely on it.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import app.ads.holder.InterstitialAdHolder
import app.ads.holder.RewardedInterstitialAdHolder
import app.ads.holder.RewardedVideoAdHolder
import app.ads.holder.SessionState
import app.ads.type.AppOpenType
import app.ads.type.InterstitialType
import app.ads.type.RewardedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun retryLoadFullScreenAd(
    adUnit: SessionState,
    adName: String,
    retryDelays: List<Long>,
    manager: AdmobManager,
    activity: Activity,
) {
    // The first retry sees index 1, which maps to delay slot 0.
    adUnit.index++
    Log.i(
        "AdmobManager",
        "${adUnit.title} ${adName} retry begin ${adUnit.index}"
    )
    // Delays are in seconds; the last one repeats once the list runs out.
    val delaySeconds =
        if (adUnit.index >= retryDelays.size) retryDelays.last() else retryDelays[adUnit.index - 1]
    // With delays [2, 4, 8], retry 1 waits 2000 ms, retry 2 waits 4000 ms, and retry 3 or any
    // later retry waits 8000 ms.
    withContext(Dispatchers.IO) { delay(delaySeconds * 1000L) }
    if (adUnit.retryEnabled) {
        val source = adUnit.source
        val adHolder = manager.fullScreenAdCache[source.placement().defaultHolderKey]
        // Each ad type is matched against one holder class and its ad field, and any other type
        // counts as not valid.
        val valid = adHolder != null && when (source.adType()) {
            InterstitialType -> {
                adHolder is InterstitialAdHolder && adHolder.interstitialAd != null
            }

            AppOpenType -> {
                adHolder is RewardedInterstitialAdHolder && adHolder.rewardedInterstitialAd != null
            }

            RewardedType -> {
                adHolder is RewardedVideoAdHolder && adHolder.rewardedAd != null
            }

            else -> false
        }
        // A reload is skipped when a usable ad is cached, the holder is already active or the
        // activity is finishing.
        if (!valid && !adUnit.active && !activity.isFinishing) {
            Log.i(
                "AdmobManager",
                "${adUnit.title} ${adName} retry load ${adUnit.index}"
            )
            when (adUnit) {
                is InterstitialAdHolder -> {
                    manager.loadInterstitialAd(activity, adUnit)
                }

                is RewardedInterstitialAdHolder -> {
                    manager.loadRewardedInterstitialAd(activity, adUnit)
                }

                is RewardedVideoAdHolder -> {
                    manager.loadRewardedAd(activity, adUnit)
                }
            }
            return
        }
    }
    Log.i(
        "AdmobManager",
        "${adUnit.title} ${adName} retry not valid ${adUnit.index}"
    )
    val x = AdmobManager.INITIAL_VALUE
    // This point is reached when retries are disabled or the reload conditions above fail.
    manager.trackAdLoadFailure(adName)
}
