/*
 * Handles AdMob full-screen callbacks for interstitial, rewarded-interstitial and rewarded-video
 * holders. On show, it forces the loading view, pauses the holder and passes control to
 * handleAdShowed for ready holders or app-open places. On dismissal, it unpauses the holder and
 * hides the loading view. For interstitials it also counts the attempt and may start a
 * CooldownTimer. It then captures any reward, resets the holder, reloads the same type if the
 * source auto-loads and calls trackAdEvent. A failure to show is recorded to Crashlytics and
 * handed to handleAdFailedToShow.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import app.ads.event.AdEventSource
import app.ads.holder.CooldownTimer
import app.ads.holder.InterstitialAdHolder
import app.ads.holder.RewardedInterstitialAdHolder
import app.ads.holder.RewardedVideoAdHolder
import app.ads.holder.SessionState
import app.ads.holder.TimerState
import app.ads.type.InterstitialType
import app.util.currentTimeSeconds
import app.util.hideLoadingView
import app.util.showLoadingView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

internal class FullScreenAdCallback(
    private val activity: Activity,
    private val manager: AdmobManager,
    private val adUnit: SessionState,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        val adPlace = adUnit.source.name()
        Log.i("AdmobManager", "${adUnit.title} ${adPlace} Showed")
        // The forced loading view stays over the activity until the dismissal callback hides it.
        activity.showLoadingView(force = true)
        adUnit.paused = true
        adUnit.expired = false
        // App-open places run handleAdShowed even when the holder is not ready.
        if (adUnit.ready ||
            listOf("action_app_open_first_open", "action_app_open").contains(adPlace)
        ) {
            manager.coroutineScope.launch {
                handleAdShowed(manager, adPlace)
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        val adPlace = adUnit.source.name()
        Log.i("AdmobManager", "${adUnit.title} ${adPlace} Dismissed")
        adUnit.paused = false
        activity.hideLoadingView()
        // startedAt is written on every dismissal, whatever the holder type.
        TimerState.startedAt = currentTimeSeconds()
        var isRewarded = false
        var rewardAmount = 0
        when (adUnit) {
            is InterstitialAdHolder -> {
                TimerState.attempts++
                val interstitialConfig =
                    manager.remoteConfig.getInterstitialAdsConfig()
                val interstitialCount = interstitialConfig.intervalSeconds
                // A new countdown starts only while expiresAt is 0. Because expiresAt is then set
                // to the current time, later dismissals skip this block. For example,
                // intervalSeconds 30 gives a 30000 ms timer.
                if (TimerState.expiresAt == 0L) {
                    TimerState.expiresAt = currentTimeSeconds()
                    // Any earlier countdown is cancelled before it is replaced.
                    TimerState.countdown?.cancel()
                    TimerState.countdown = null
                    TimerState.countdown =
                        CooldownTimer(interstitialCount * 1000L).apply { start() }
                }
                // Interstitial dismissals are always tracked as rewarded, with amount 0.
                isRewarded = true
            }

            is RewardedInterstitialAdHolder -> {
                isRewarded = adUnit.isEarnedReward
                rewardAmount = adUnit.amount
            }

            is RewardedVideoAdHolder -> {
                isRewarded = adUnit.isEarnedReward
                rewardAmount = adUnit.amount
            }
        }
        // The reward flag and amount are captured above, before the holder is reset.
        adUnit.reset()
        val source = adUnit.source
        val autoLoadNext = source.isAutoLoad()
        if (autoLoadNext) {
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
        }
        manager.trackAdEvent(
            adPlace,
            isRewarded,
            rewardAmount,
            AdEventSource.ADMOB,
        )
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val adPlace = adUnit.source.name()
        Log.i("AdmobManager", "${adUnit.title} ${adPlace} Failed to show")
        val err = Throwable("${adError.code}; ${adError.message}")
        Firebase.crashlytics.recordException(err)
        // For error code 3 the holder is neither reset nor reloaded, and the flag is passed on to
        // handleAdFailedToShow.
        val danger = adError.code == 3
        if (!danger) {
            adUnit.reset()
            val autoLoadNext = adUnit.source.isAutoLoad()
            if (autoLoadNext) {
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
            }
        }
        manager.coroutineScope.launch {
            handleAdFailedToShow(manager, adPlace, danger)
        }
        // App-open places are not tracked on a show failure.
        val exclude = listOf("action_app_open_first_open", "action_app_open")
        if (!exclude.contains(adPlace)) {
            // Here rewarded is true only for interstitial sources, and the amount is 0.
            val isRewarded = adUnit.source.adType() is InterstitialType
            manager.trackAdEvent(adPlace, isRewarded, 0, AdEventSource.ADMOB)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val defaultHolder = adUnit.source.placement().defaultHolderKey
        val adMannager = manager
        adMannager.analytics.logEvent("ad_impression_$defaultHolder")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        manager.preloadPlace(adUnit.source.name())
    }
}
