/*
 * Each app-open placement gets one AppOpenAdHolder, made on demand from the AdmobManager's
 * placement and kept in adLoaders. loadAd runs at most one load at a time across all placements,
 * guarded by isLoadingAd. showAd needs a holder with a loaded ad, and it sets isShowingAd before
 * handing off to the show coroutine. Both paths emit AdFailedEvent with isLimit false when the
 * placement is missing, ads are disabled or the placement is blocked.
 */
package app.ads2

import androidx.lifecycle.ProcessLifecycleOwner
import adevents.AdFailedEvent
import ads.AdController
import analytics.AnalyticsManager
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.ads.holder.AppOpenAdHolder
import app.dashboard.RemoteConfigRepository
import app.util.currentTimeSeconds
import app.util2.AppPreferences
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app-open ad manager: loads and shows the app-open placements (the splash's, and "reopen_app" when the
 * app comes back to the foreground through AppForegroundObserver), tracking the current activity. Its events
 * go out on the remote-config repository's dispatcher.
 */
class AdSettings(
    val context: Context,
    val configRepository: RemoteConfigRepository,
    @JvmField val analytics: AnalyticsManager,
    @JvmField val controller: AdController,
    @JvmField val preferences: AppPreferences,
) {
    /**
     * These fields are the same objects as controller and configRepository.
     */
    @JvmField val adManager: AdController = controller
    @JvmField val remoteConfig: RemoteConfigRepository = configRepository
    /**
     * Coroutines start on the main thread, at once when already there. SupervisorJob keeps one
     * failed emit from cancelling the others.
     */
    @JvmField val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * These flags are shared by every placement, so one placement loading or showing blocks the
     * others.
     */
    @JvmField var isShowingAd = false
    @JvmField var isLoadingAd = false
    @JvmField var skipNextSplashEvent = false
    /** True when ads are off for this user. */
    @JvmField var disabled = false
    /** The splash's countdown before its app-open ad, paused once the ad shows. */
    var timer: PausableTimer? = null
    @JvmField var currentActivity: Activity? = null
    /** A restart of the app is waiting for the app-open ad to end. */
    var restartPending = false

    /** The app-open holders, by placement. */
    @JvmField val adLoaders = mutableMapOf<String, AppOpenAdHolder>()

    val isFirstLaunch: Boolean get() = preferences.isFirstOpen

    /**
     * If the application context is not an Application, no activity tracking is registered and
     * currentActivity stays null.
     */
    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(ActivityTracker())
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver(this))
    }

    /**
     * For the name "loaded" this logs ad_app_open_loaded, tagged with the activity's simple class
     * name.
     */
    fun trackEvent(activity: Activity, name: String) {
        analytics.logEvent("ad_app_open_$name", Bundle().apply { putString("screen", activity.javaClass.simpleName) })
    }

    /**
     * Returns null when the placement is unknown or is not an app-open placement. Otherwise it
     * returns the same holder on every call for that name.
     */
    private fun holderFor(placement: String): AppOpenAdHolder? {
        val place = (controller as AdmobManager).getAdPlace(placement) as? adplaces.AppOpenAdPlace ?: return null
        return adLoaders.getOrPut(placement) { AppOpenAdHolder(place) }
    }

    fun loadAd(activity: Activity, placement: String) {
        val holder = holderFor(placement)
        // A placement that cannot load still reports failure at once, so listeners get an event.
        if (holder == null || disabled || (controller as AdmobManager).isAdBlocked(placement)) {
            coroutineScope.launch { configRepository.emit(AdFailedEvent(placement, false)) }
            return
        }
        // Returns without any event while another load runs or when this holder already has an ad.
        if (isLoadingAd || holder.hasAd()) return
        isLoadingAd = true
        // Marks the load as in flight; onAdLoaded clears it.
        holder.active = true
        AppOpenAd.load(activity, holder.adPlace.adUnit.value, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoadingAd = false
                    holder.active = false
                    holder.appOpenAd = ad
                    holder.startTime = currentTimeSeconds()
                    coroutineScope.launch { adLoadedEventCoroutine(placement) }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.i("AdmobManager", "AppOpenAd $placement failed to load ${loadAdError.code}")
                    isLoadingAd = false
                    holder.reset()
                    coroutineScope.launch { configRepository.emit(AdFailedEvent(placement, false)) }
                }
            })
    }

    /** Shows the placement's app-open ad when one is loaded; else reports the failure and loads one. */
    fun showAd(activity: Activity, placement: String) {
        if (isShowingAd) return
        val holder = holderFor(placement)
        // Each of these cases reports failure: no placement, no loaded ad, ads disabled, or the
        // placement blocked.
        if (holder == null || !holder.hasAd() || disabled || (controller as AdmobManager).isAdBlocked(placement)) {
            coroutineScope.launch { configRepository.emit(AdFailedEvent(placement, false)) }
            // An existing placement with no ad, or a blocked one, starts a load. For a blocked
            // placement, loadAd emits a second AdFailedEvent.
            if (holder != null && !disabled) loadAd(activity, placement)
            return
        }
        // Set before the coroutine starts, so a second showAd call in between returns at once.
        isShowingAd = true
        val callback = AppOpenFullScreenCallback(placement, activity, this, holder)
        coroutineScope.launch { showAppOpenAdCoroutine(placement, holder, callback, activity, this@AdSettings) }
    }

    private inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        /**
         * While an ad shows, a newly started activity does not replace currentActivity, but a
         * resumed one still does.
         */
        override fun onActivityStarted(activity: Activity) {
            if (!isShowingAd) currentActivity = activity
        }
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Clears only when the destroyed activity is the tracked one, so a later activity's
            // reference is kept.
            if (currentActivity === activity) currentActivity = null
        }
    }
}

/** A countdown that the app-open show pauses (the splash's ad countdown). */
interface PausableTimer {
    fun pause()
}
