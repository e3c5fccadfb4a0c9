/*
 * Listens to AdMob events for one banner or native session state. A successful load marks the
 * banner holder loaded and, if the holder is ready, launches bannerLoaded. A failed load is
 * recorded to Crashlytics. Retry settings come from the banner or native remote config, using the
 * test delays when the resolved unit id equals the source's test unit. A delayed reload is then
 * scheduled until index reaches the retry count, after which the holder is reset. Clicks call
 * preloadPlace, a close stamps lastShownTime, and impressions log an analytics event named after
 * the placement's default holder key.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import app.ads.config.NativeConfig
import app.ads.holder.BannerAdHolder
import app.ads.holder.NativeAdHolder
import app.ads.holder.SessionState
import app.ads.type.BannerType
import app.ads.type.NativeType
import app.util.currentTimeSeconds
import app.util.isNetworkAvailable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BannerAdListener(
    private val activity: Activity,
    private val manager: AdmobManager,
    private val adUnit: SessionState,
) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        when (adUnit) {
            is BannerAdHolder -> {
                Log.i(
                    "AdmobManager",
                    "BannerAd ${adUnit.adPlace.name()} onAdLoaded"
                )
                // The load time is stamped and active is cleared so the retry path no longer sees
                // a load in progress.
                adUnit.startTime = currentTimeSeconds()
                adUnit.active = false
                adUnit.isLoadSuccess = true
                // The notify job is kept on the holder in jobNotifyBannerLoaded and is only
                // started for holders already marked ready.
                if (adUnit.ready) {
                    adUnit.jobNotifyBannerLoaded =
                        manager.coroutineScope.launch { bannerLoaded(manager, adUnit) }
                }
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val adPlace = adUnit.source.name()
        Log.i(
            "AdmobManager",
            "${adUnit.title} $adPlace onAdFailedToLoad " +
                    "with code: ${loadAdError.code};  ${loadAdError.message}"
        )
        val err = Throwable("${loadAdError.code}; ${loadAdError.message}")
        Firebase.crashlytics.recordException(err)
        adUnit.active = false
        // A load failure is reported to the manager only while a network is available. Retries
        // below do not depend on this check.
        val retry = activity.isNetworkAvailable()
        if (retry) manager.recordLoadFailure(adUnit)
        var retryDelays = emptyList<Long>()
        var retryCount = 0
        val testAdUnitId = adUnit.source.testAdUnit?.value
        // When the source has no test unit, the id is compared against null.
        var isTestAds = manager.getAdUnitId(adUnit.source).value == testAdUnitId

        when (adUnit) {
            is BannerAdHolder -> {
                adUnit.isLoadSuccess = false
                val bannerConfig = manager.remoteConfig.getBannerAdsConfig()
                retryCount = bannerConfig.max_retries
                retryDelays =
                    if (isTestAds) bannerConfig.retry_test_delays else bannerConfig.retry_delays
            }

            is NativeAdHolder -> {
                val remoteConfig = manager.remoteConfig
                // Falls back to building the config when none is cached yet.
                val nativeConfig: NativeConfig = remoteConfig.nativeAdsConfig
                    ?: remoteConfig.createNativeAdsConfig(remoteConfig.nativeAdsRemoteValue()).also {
                        Log.e("ALO", "getConfigNativeAds")
                    }
                retryCount = nativeConfig.max_retries
                retryDelays =
                    if (isTestAds) nativeConfig.retry_test_delays
                    else nativeConfig.retry_delays
            }
        }
        // A retry needs a positive retry count, retryEnabled on the holder and at least one delay.
        // Failing any of these resets the holder.
        if (retryCount > 0 && adUnit.retryEnabled && retryDelays.isNotEmpty()) {
            // index counts retries already started. With retryCount 3, failures at index 0, 1 and
            // 2 schedule a retry, and a failure at index 3 goes to the exhausted branch.
            if (adUnit.index in 0 until retryCount) {
                manager.coroutineScope.launch {
                    // The index is raised when the coroutine runs, so the first retry uses index 1
                    // and delay slot 0.
                    adUnit.index++
                    Log.i("AdmobManager", "${adUnit.title} ${adPlace} retry begin ${adUnit.index}.")
                    // Delays are in seconds; the last one repeats once the list runs out.
                    val delaySeconds =
                        if (adUnit.index >= retryDelays.size) retryDelays.last() else retryDelays[adUnit.index - 1]
                    // With delays [5, 10], retries 1, 2 and 3 wait 5 s, 10 s and 10 s.
                    withContext(Dispatchers.IO) { delay(delaySeconds * 1000L) }
                    if (adUnit.retryEnabled) {
                        val source = adUnit.source
                        val adHolder = manager.fullScreenAdCache[source.placement().defaultHolderKey]
                        // The retry counts as valid when the cache already holds a loaded ad of
                        // the matching type under the placement's default holder key, and in that
                        // case no reload happens.
                        val valid = adHolder != null && when (source.adType()) {
                            BannerType -> {
                                adHolder is BannerAdHolder && adHolder.bannerAd != null
                            }

                            NativeType -> {
                                adHolder is NativeAdHolder && adHolder.nativeAd != null
                            }

                            else -> false
                        }
                        // A reload happens only if no cached ad is usable, this holder is not
                        // already loading and the activity is not finishing.
                        if (!valid && !adUnit.active && !activity.isFinishing) {
                            Log.i(
                                "AdmobManager",
                                "${adUnit.title} ${adPlace} retry load ${adUnit.index}."
                            )
                            when (adUnit) {
                                is BannerAdHolder -> {
                                    manager.loadBannerAd(activity, adUnit)
                                }

                                is NativeAdHolder -> {
                                    // Native reloads are further gated by canShowAd and run in
                                    // their own coroutine.
                                    if (manager.canShowAd(activity, adUnit)) {
                                        manager.coroutineScope.launch {
                                            loadNativeAd(adUnit, manager, activity)
                                        }
                                    }
                                }
                            }
                            // Returning here skips the "retry not valid" log that follows.
                            return@launch
                        }
                    }
                    Log.i(
                        "AdmobManager",
                        "${adUnit.title} ${adPlace} retry not valid ${adUnit.index}."
                    )
                }
            } else {
                Log.i("AdmobManager", "${adUnit.title} ${adPlace} retry exceeded count.")
                // Only the anchored_splash_bottom place reports an ad error when retries run out.
                if (adPlace == "anchored_splash_bottom")
                    manager.reportAdError(adUnit.mode, adPlace)
                adUnit.reset()
            }
        } else {
            Log.i("AdmobManager", "${adUnit.title} ${adPlace} not retry")
            if (adPlace == "anchored_splash_bottom")
                manager.reportAdError(adUnit.mode, adPlace)
            adUnit.reset()
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        manager.preloadPlace(adUnit.source.name())
    }

    override fun onAdClosed() {
        super.onAdClosed()
        val adPlace = adUnit.source.name()
        Log.i("AdmobManager", "${adUnit.title} ${adPlace} banner collapsible closed")
        // Closing the banner counts as a shown time for the manager's lastShownTime.
        manager.lastShownTime = currentTimeSeconds()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        val defaultHolder = adUnit.source.placement().defaultHolderKey
        val adMannager = manager
        adMannager.analytics.logEvent("ad_impression_$defaultHolder")
    }
}
