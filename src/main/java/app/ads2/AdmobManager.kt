package app.ads2

import adplaces.AppOpenAdPlace
import adplaces.BannerAdPlace
import adplaces.FullScreenAdPlace
import ads.AdController
import ads.AdHidden
import ads.AdNotReady
import ads.AdShowResource
import ads.AdShowResult
import ads.AdClosed
import ads.AdFailed
import ads.AdUiResource
import ads.BannerAdLoading
import ads.NativeAdLoaded
import ads.NativeAdLoading
import ads.NativeAdPlace
import analytics.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.ads.event.AdEventSource
import app.ads.holder.BannerAdHolder
import app.ads.holder.InterstitialAdHolder
import app.ads.holder.NativeAdHolder
import app.ads.holder.RewardedInterstitialAdHolder
import app.ads.holder.RewardedVideoAdHolder
import app.ads.holder.SessionState
import app.ads.type.InterstitialType
import app.ads.type.RewardedInterstitialType
import app.ads.type.RewardedType
import app.dashboard.RemoteConfigRepository
import app.util.currentTimeSeconds
import app.util2.AppPreferences
import com.elnetra.base.BaseApp
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.mbridge.msdk.system.MBridgeSDKImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.ads.events.AdEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import placement.AdPlace
import placement.AdUnitId

/**
 * The ad manager: starts the ad SDKs, loads and shows the full-screen, banner and native ads of the app's
 * placements (config_ad_places), keeps each placement's ad in a holder, and tells the screens through
 * adStateFlow (banner and native slots) and interstitialStateFlow (the end of a full-screen ad). Ads are off
 * while the click limiter's cooldown runs.
 */
class AdmobManager(
    @JvmField val context: Context,
    val remoteConfig: RemoteConfigRepository,
    val analytics: AnalyticsManager,
    val appPref: AppPreferences,
) : AdController {

    /**
     * SupervisorJob keeps one failed child, such as a load retry, from cancelling the other jobs
     * in this scope. Main.immediate runs a launch made on the main thread at once instead of
     * posting it.
     */
    @JvmField val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** True while ads are off (the click cooldown). */
    @JvmField val mutableIsShowingAd = MutableStateFlow(false)
    override val isShowingAd: StateFlow<Boolean> get() = mutableIsShowingAd

    /** The clicked placements, in order. */
    val interstitialState = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** The SDK start, for the splash: Ready once Mobile Ads has started. */
    val rewardedInterstitialStateFlow = MutableStateFlow<AdEvent>(AdEvent.Idle)

    /**
     * replay = 1 lets a slot that starts collecting after the emit still get the last banner or
     * native state. The buffer lets tryEmit from SDK callbacks go through without suspending.
     */
    private val adState = MutableSharedFlow<AdUiResource>(replay = 1, extraBufferCapacity = 16)
    override val adStateFlow: SharedFlow<AdUiResource> get() = adState

    /**
     * No replay: a result emitted while no screen collects is lost, so callers must collect before
     * they show.
     */
    private val showResults = MutableSharedFlow<AdShowResource>(extraBufferCapacity = 16)
    override val interstitialStateFlow: SharedFlow<AdShowResource> get() = showResults

    /** The UMP consent state: settings offers the privacy options form while it is REQUIRED. */
    val consentInformation: ConsentInformation get() = UserMessagingPlatform.getConsentInformation(context)

    /** The splash's consent check, before the ads load: asks UMP for the user's consent status. */
    fun requestConsentInfoUpdate(activity: Activity) {
        // Success needs no handling. A failure is only logged and the ads go on.
        consentInformation.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {}) {
            Log.i("AdmobManager", "consent update failed: ${it.message}")
        }
    }

    /** Every holder, by its placement's holder key. */
    val fullScreenAdCache = mutableMapOf<String, SessionState>()
    /**
     * This is the same map seen read-only, not a copy.
     */
    val adCacheByKey: Map<String, SessionState> get() = fullScreenAdCache

    /** Seconds when a collapsible banner was last closed. */
    var lastShownTime = 0L
    @JvmField var isCollapsibleSkipped = false
    var sdkStarted = false
        private set
    private var cooldownTimer: AdCooldownTimer? = null

    override val isInterstitialReady: Boolean
        get() = fullScreenAdCache.values.any { it is InterstitialAdHolder && it.isReady }

    override fun loadAds(activity: Activity) = startSdk()

    /** Starts the SDKs once (at the app's start, ads.AdsHelper.initialize); the placements load after that. */
    fun startSdk() {
        // The flag is set before the async start, so a second call during the start does nothing.
        if (sdkStarted) return
        sdkStarted = true
        rewardedInterstitialStateFlow.value = AdEvent.Loading
        coroutineScope.launch { AdSdkInitCoroutine(this@AdmobManager, null).invokeSuspend(Unit) }
    }

    /** Mobile Ads has started (MobileAdsInitListener). */
    fun onSdkInitialized(status: InitializationStatus, sdk: MBridgeSDKImpl) {
        Log.i("AdmobManager", "MobileAds initialized")
        // This is set before Ready, so a collector that reacts to Ready already reads adsReady as
        // true.
        BaseApp.adsReady = true
        rewardedInterstitialStateFlow.value = AdEvent.Ready
    }

    /** The SDK start failed: the app goes on without it. */
    fun nextEvent() {
        // Clearing the flag lets the next startSdk or loadAds call try the start again.
        sdkStarted = false
    }

    fun getAdPlace(name: String): AdPlace? {
        // The first model with the name wins. An unknown name gives null, which callers treat as
        // blocked or as nothing to do.
        val model = allPlaces().firstOrNull { it.placeName == name } ?: return null
        // Any adType other than these three becomes a full-screen placement.
        return when (model.adType) {
            "app_open" -> AppOpenAdPlace(model)
            "banner" -> BannerAdPlace(model)
            "native" -> NativeAdPlace(model)
            else -> FullScreenAdPlace(model)
        }
    }

    private fun allPlaces(): List<AdPlaceModel> = with(remoteConfig) {
        // The config's cached lists are parsed for the region tier only when all four are empty.
        val cached = appOpenAdPlaces + bannerAdPlaces + nativeAdPlaces + fullscreenAdPlaces
        cached.ifEmpty { parseAdPlaces(resolveRegionTier()) }
    }

    fun getAdUnitId(adPlace: AdPlace): AdUnitId = adPlace.adUnit

    /** A placement is blocked when it is unknown or disabled, or while the click cooldown runs. */
    fun isAdBlocked(name: String): Boolean =
        mutableIsShowingAd.value || getAdPlace(name)?.enabled != true

    /**
     * This is true only for a loaded app-open ad.
     */
    fun hasPendingAd(): Boolean = fullScreenAdCache.values.any { it.isReady && it.adPlace is AppOpenAdPlace }

    internal fun canShowAd(activity: Activity, holder: NativeAdHolder): Boolean =
        !activity.isFinishing && !isAdBlocked(holder.adPlace.name())

    internal fun getOrCreateAdState(adPlace: AdPlace, ready: Boolean, mode: Int): SessionState {
        // Placements that share a holder key share one holder. The first placement to create it
        // fixes its type.
        val key = adPlace.placement().defaultHolderKey
        val holder = fullScreenAdCache.getOrPut(key) {
            when (adPlace.adType()) {
                RewardedType -> RewardedVideoAdHolder(adPlace)
                RewardedInterstitialType -> RewardedInterstitialAdHolder(adPlace)
                InterstitialType -> InterstitialAdHolder(adPlace)
                app.ads.type.BannerType -> BannerAdHolder(adPlace)
                else -> NativeAdHolder(adPlace)
            }
        }
        // ready is only raised here and never cleared. For example, a show sets true, then a
        // preload passes false, and ready stays true. Loads, hides and failures clear it.
        holder.ready = holder.ready || ready
        holder.mode = mode
        return holder
    }

    // Full-screen ads.

    override fun loadInterstitial(activity: Activity, placeName: String, showWhenLoaded: Boolean) {
        val place = getAdPlace(placeName) ?: return
        if (isAdBlocked(placeName)) return
        val holder = getOrCreateAdState(place, showWhenLoaded, 0)
        // active means a load is in flight and isReady means an ad is held. Either way, no second
        // load starts.
        if (holder.active || holder.isReady) return
        when (holder) {
            is InterstitialAdHolder -> loadInterstitialAd(activity, holder)
            is RewardedInterstitialAdHolder -> loadRewardedInterstitialAd(activity, holder)
            is RewardedVideoAdHolder -> loadRewardedAd(activity, holder)
            else -> {}
        }
    }

    fun loadRewarded(activity: Activity, placeName: String) = loadInterstitial(activity, placeName)

    internal fun loadInterstitialAd(activity: Activity, holder: InterstitialAdHolder) {
        // This is set before the async load, so a request made during it stops at the active
        // check.
        holder.active = true
        InterstitialAd.load(activity, getAdUnitId(holder.adPlace).value, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    holder.interstitialAd = ad
                    onFullScreenLoaded(activity, holder)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFullScreenFailed(activity, holder, loadAdError)
            })
    }

    internal fun loadRewardedInterstitialAd(activity: Activity, holder: RewardedInterstitialAdHolder) {
        holder.active = true
        RewardedInterstitialAd.load(activity, getAdUnitId(holder.adPlace).value, AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    holder.rewardedInterstitialAd = ad
                    onFullScreenLoaded(activity, holder)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFullScreenFailed(activity, holder, loadAdError)
            })
    }

    internal fun loadRewardedAd(activity: Activity, holder: RewardedVideoAdHolder) {
        holder.active = true
        RewardedAd.load(activity, getAdUnitId(holder.adPlace).value, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    holder.rewardedAd = ad
                    onFullScreenLoaded(activity, holder)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFullScreenFailed(activity, holder, loadAdError)
            })
    }

    private fun onFullScreenLoaded(activity: Activity, holder: SessionState) {
        holder.active = false
        // The retry count starts over after a success. startTime records when this ad loaded.
        holder.index = 0
        holder.startTime = currentTimeSeconds()
        // A load asked for by a show runs that show now.
        if (holder.ready) {
            // ready is cleared before the show, so this ad is shown once. A later load shows only
            // if asked again.
            holder.ready = false
            showAd(activity, holder.adPlace.name())
        }
    }

    /** Retries with the config's delays while it allows, then takes the failure path. */
    private fun onFullScreenFailed(activity: Activity, holder: SessionState, error: LoadAdError) {
        Log.i("AdmobManager", "${holder.title} ${holder.adPlace.name()} onAdFailedToLoad ${error.code}")
        // Clearing active lets the retry, or a later request, start a new load.
        holder.active = false
        recordLoadFailure(holder)
        val config = when (holder) {
            is InterstitialAdHolder -> remoteConfig.getInterstitialAdsConfig()
            is RewardedVideoAdHolder -> remoteConfig.getRewardedAdsConfig()
            else -> remoteConfig.getRewardedInterstitialAdsConfig()
        }
        val delays = config.retry_delays
        // Retries happen only while index is under max_retries and there are delays. retryEnabled
        // off (a retryCount of 0) or an empty delay list goes straight to the failure path.
        if (holder.retryEnabled && holder.index < config.max_retries && delays.isNotEmpty()) {
            coroutineScope.launch { retryLoadFullScreenAd(holder, holder.adPlace.name(), delays, this@AdmobManager, activity) }
        } else {
            trackAdLoadFailure(holder.adPlace.name())
        }
    }

    override fun showInterstitial(activity: Activity, placeName: String) = showAd(activity, placeName)

    override fun showActionAd(activity: Activity, placementKey: String) = showAd(activity, placementKey)

    /**
     * Shows the placement's full-screen ad when it is loaded; else reports it not ready (the caller's action
     * goes on for an interstitial) and loads one. The end of the ad comes on interstitialStateFlow.
     */
    override fun showAd(activity: Activity, placeName: String) {
        val place = getAdPlace(placeName)
        if (place == null || isAdBlocked(placeName)) {
            // An unknown placement gives true here, because a null adType is not RewardedType.
            reportLater(AdShowResult(placeName, place?.adType() !is RewardedType, 0, AdNotReady))
            return
        }
        // Passing false keeps a ready flag that a waiting show has already raised.
        val holder = getOrCreateAdState(place, false, 0)
        if (!holder.isReady) {
            // The not-ready answer is sent even though a load starts next.
            reportLater(AdShowResult(placeName, place.adType() is InterstitialType, 0, AdNotReady))
            loadInterstitial(activity, placeName)
            return
        }
        // Each show gets its own callback bound to this holder.
        val callback = FullScreenAdCallback(activity, this, holder)
        when (holder) {
            is InterstitialAdHolder -> holder.interstitialAd?.let {
                // The callback is set before show() so no content event is missed.
                it.fullScreenContentCallback = callback
                it.show(activity)
            }
            is RewardedVideoAdHolder -> holder.rewardedAd?.let {
                it.fullScreenContentCallback = callback
                it.show(activity) { reward ->
                    holder.isEarnedReward = true
                    holder.amount = reward.getAmount()
                }
            }
            is RewardedInterstitialAdHolder -> holder.rewardedInterstitialAd?.let {
                it.fullScreenContentCallback = callback
                it.show(activity) { reward ->
                    holder.isEarnedReward = true
                    holder.amount = reward.getAmount()
                }
            }
            else -> {}
        }
    }

    /**
     * Like an ad's end, the answer to a show that has no ad comes after the caller's click handler has run
     * (a screen collects on Main.immediate, which would else run it inside showAd, before the caller's own
     * state is set). Like an interstitial's end, it carries the amount 0: the handlers read an Int.
     */
    private fun reportLater(result: AdShowResult) {
        coroutineScope.launch(Dispatchers.Main) { showResults.emit(result) }
    }

    /** The end of a full-screen ad, to the caller: success lets its action go on, with the reward amount. */
    fun trackAdEvent(adPlace: String, isRewarded: Boolean, amount: Int, source: AdEventSource) {
        analytics.logEvent("ad_show_$adPlace", Bundle().apply {
            putBoolean("rewarded", isRewarded)
            putInt("amount", amount)
            putString("source", source.name)
        })
        // tryEmit is used because SDK callbacks cannot suspend.
        showResults.tryEmit(AdShowResult(adPlace, isRewarded, amount, if (isRewarded) AdClosed else AdFailed))
    }

    /**
     * No ad could be loaded for the placement. A show that waits for this load (its holder's ready) takes its
     * failure path; a preload, or the reload after an ad has ended, is no answer to anybody.
     */
    fun trackAdLoadFailure(name: String) {
        analytics.logEvent("ad_load_failed_$name")
        val place = getAdPlace(name)
        val holder = place?.let { fullScreenAdCache[it.placement().defaultHolderKey] }
        // Only a show that waits on this load gets an answer. Clearing ready makes that answer go
        // out once.
        if (holder?.ready != true) return
        holder.ready = false
        showResults.tryEmit(AdShowResult(name, place.adType() is InterstitialType, 0, AdFailed))
    }

    fun recordLoadFailure(holder: SessionState) {
        // A startTime of 0 marks that no ad has been loaded.
        holder.startTime = 0
    }

    fun reportAdError(mode: Int, place: String) {
        analytics.logEvent("ad_error_$place")
        // mode is sent in the amount field.
        showResults.tryEmit(AdShowResult(place, false, mode, AdFailed))
    }

    // Banner and native ads.

    /** Loads the placement's banner or native ad and shows it in the screens' slot once loaded. */
    override fun loadBanner(activity: Activity, placeName: String) = loadAdForPlace(activity, placeName, true, -1)

    override fun preloadBanner(activity: Activity, placeName: String, retryCount: Int) =
        loadAdForPlace(activity, placeName, false, retryCount)

    fun loadAdForPlace(activity: Activity, placeName: String, show: Boolean, retryCount: Int) {
        val place = getAdPlace(placeName) ?: return
        if (isAdBlocked(placeName)) return
        val holder = getOrCreateAdState(place, show, 0)
        // A retryCount of 0 turns retries off for this holder, and nothing here turns them back
        // on.
        if (retryCount == 0) holder.retryEnabled = false
        // An ad that is already held is sent to the slot again when it is shown. A preload of a
        // held ad does nothing.
        if (holder.isReady) {
            if (show) {
                when (holder) {
                    is BannerAdHolder -> coroutineScope.launch { bannerLoaded(this@AdmobManager, holder) }
                    is NativeAdHolder -> coroutineScope.launch { nativeLoaded(this@AdmobManager, holder) }
                    else -> {}
                }
            }
            return
        }
        // A load is already in flight, and its result reaches the slot.
        if (holder.active) return
        when (holder) {
            is BannerAdHolder -> loadBannerAd(activity, holder)
            is NativeAdHolder -> coroutineScope.launch { loadNativeAd(holder, this@AdmobManager, activity) }
            else -> loadInterstitial(activity, placeName)
        }
    }

    /**
     * Loads a placement after adsDelay seconds: a banner or native one for its slot when needBannerView,
     * a full-screen one shown once loaded when needShowFullscreenAd.
     */
    fun loadAdInPlace(activity: Activity, adsPlaceId: String, needBannerView: Boolean, adsDelay: Int, needShowFullscreenAd: Boolean) {
        coroutineScope.launch {
            delayCoroutine(adsDelay.toLong())
            // The placement is resolved after the delay, so config read at that point applies.
            when (getAdPlace(adsPlaceId)) {
                is BannerAdPlace, is NativeAdPlace -> loadAdForPlace(activity, adsPlaceId, needBannerView, -1)
                else -> loadInterstitial(activity, adsPlaceId, needShowFullscreenAd)
            }
        }
    }

    /**
     * A retryCount of 0 means a failed load here is not retried.
     */
    fun loadAdByPlace(activity: Activity, placeName: String, needShowAd: Boolean) =
        loadAdForPlace(activity, placeName, needShowAd, 0)

    internal fun loadBannerAd(activity: Activity, holder: BannerAdHolder) {
        holder.active = true
        // The previous AdView is destroyed before the new one replaces it.
        holder.bannerAd?.destroy()
        val adView = AdView(activity)
        adView.adUnitId = getAdUnitId(holder.adPlace).value
        adView.adSize = AdSize.BANNER
        adView.adListener = BannerAdListener(activity, this, holder)
        holder.bannerAd = adView
        // The loading state goes out only when a slot is waiting for this banner.
        if (holder.ready) adState.tryEmit(BannerAdLoading(holder.adPlace as BannerAdPlace, holder.mode))
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun hideAd(activity: Activity, placeName: String, destroy: Boolean) {
        val place = getAdPlace(placeName) ?: return
        val holder = fullScreenAdCache[place.placement().defaultHolderKey] ?: return
        // Clearing ready drops any show that waits on this placement's load.
        holder.ready = false
        adState.tryEmit(AdHidden(place.placeId, holder.mode))
        if (destroy) {
            holder.finished = true
            holder.reset()
        }
    }

    /** The screen has taken the slot's ad: the next request for the placement loads a new one. */
    override fun markForReload(adPlace: AdPlace, slotId: Int) {
        // Unlike hideAd with destroy, the holder is not reset. Only finished and ready change.
        val holder = fullScreenAdCache[adPlace.placement().defaultHolderKey] ?: return
        holder.finished = true
        holder.ready = false
    }

    internal fun emit(resource: AdUiResource) {
        adState.tryEmit(resource)
    }

    // Clicks.

    /** A click counts against the click limit; the placement's next ad is loaded. */
    fun preloadPlace(name: String) {
        coroutineScope.launch { handleAdClick(this@AdmobManager, name) }
    }

    /** Turns ads off for what is left of a cooldown that the click limiter set. */
    override fun startClickCooldown() {
        // The cooldown end comes from preferences in seconds. For example, an end of 1000 with now
        // at 940 gives 60 s, so the timer runs 60000 ms.
        val remaining = appPref.adClickSessionStart - currentTimeSeconds()
        if (remaining <= 0) return
        mutableIsShowingAd.value = true
        // The old timer is cancelled so only one timer runs the cooldown.
        cooldownTimer?.cancel()
        cooldownTimer = AdCooldownTimer(remaining * 1000L, this).also { it.start() }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

/** A full-screen ad is on screen. */
internal suspend fun handleAdShowed(manager: AdmobManager, place: String) {
    manager.lastShownTime = currentTimeSeconds()
}

/** A full-screen ad could not show; isLimit: the app was not in the foreground. */
internal suspend fun handleAdFailedToShow(manager: AdmobManager, place: String, isLimit: Boolean) {
    Log.i("AdmobManager", "$place failed to show, limit $isLimit")
}

/** The banner has loaded and its slot wants it. */
internal suspend fun bannerLoaded(manager: AdmobManager, holder: BannerAdHolder) {
    // With no banner held, the slot gets no event.
    val ad = holder.bannerAd ?: return
    manager.emit(ads.BannerAdLoaded(holder.adPlace as BannerAdPlace, holder.mode, ad))
}

internal suspend fun nativeLoaded(manager: AdmobManager, holder: NativeAdHolder) {
    val ad = holder.nativeAd ?: return
    manager.emit(NativeAdLoaded(holder.adPlace as NativeAdPlace, holder.mode, ad))
}

/** Builds the placement's native loader and starts a load. */
internal suspend fun loadNativeAd(holder: NativeAdHolder, manager: AdmobManager, activity: Activity) {
    holder.active = true
    // The loading state goes out only when a slot is waiting for this native ad.
    if (holder.ready) manager.emit(NativeAdLoading(holder.adPlace as NativeAdPlace, holder.mode))
    // Video in native ads starts muted.
    val loader = NativeAdLoadCoroutine(activity, manager, holder, 1, VideoOptions.Builder().setStartMuted(true).build(), null)
        .invokeSuspend(Unit) as com.google.android.gms.ads.AdLoader
    loader.loadAd(AdRequest.Builder().build())
}
