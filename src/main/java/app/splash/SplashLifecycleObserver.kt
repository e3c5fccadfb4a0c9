/*
 * Handles splash setup and pause, resume and destroy as a lifecycle observer on the activity. The
 * first resume loads the icon, logs launch events, starts coroutines that each watch one config or
 * ad state stream, and begins the remote config fetch or an offline path. Later resumes use up a
 * pending ad-ready signal, resume a paused countdown, and start the countdown once the language
 * and consent checks are done. Pause and destroy stop the timer.
 */
package app.splash

import app.dashboard.RemoteConfigRepository as RemoteConfigRepositoryImpl
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.elnetra.featurefirst.splash.SplashActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.launch
import app.util.isNetworkAvailable
import app.ads2.AdmobManager

class SplashLifecycleObserver(private val activity: SplashActivity) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = with(activity) {
        // Stays true from each resume until the next pause.
        viewModel.adShowPending = true

        // One-time setup on the first resume
        if (!viewModel.interstitialReady) {
            // interstitialReady serves as the first-resume guard; once it is set, this block is
            // skipped on later resumes.
            viewModel.interstitialReady = true
            appOpenAdManager.get().apply {
                skipNextSplashEvent = true
                isShowingAd = false
            }
            Glide.with(activity)
                .load(com.elnetra.featurefirst.R.drawable.ic_app_splash)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .override(resources.getDimensionPixelSize(com.elnetra.featurefirst.R.dimen._180dp))
                .into(binding.ivIcon)

            if (lifecycleHelper) {
                analyticsManager.get().logEvent("click_daily_notification")
            }

            if (launchAction == "UNINSTALL") {
                analyticsManager.get().logEvent("short_cut_uninstall")
            }
            // Each coroutine below runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                splashInitSuspend(activity)
            }

            // The cast requires the bound repository to be RemoteConfigRepositoryImpl.
            val executor = (remoteConfigRepository.get() as RemoteConfigRepositoryImpl).dispatcher
            lifecycleScope.launch {
                splashLifecycleLauncher(activity, executor, activity)
            }

            // Observe rewardedInterstitialStateFlow
            val rewardedInterstitialFlow =
                (adsManager.get() as AdmobManager).rewardedInterstitialStateFlow
            lifecycleScope.launch { splashStateLauncher(activity, rewardedInterstitialFlow, activity) }

            lifecycleScope.launch { launchSplashStep2Action(activity, remoteConfigRepository.get().dispatcher, activity) }
            lifecycleScope.launch {
                launchSplashStep3Action(activity, adsManager.get().interstitialStateFlow, activity)
            }
            lifecycleScope.launch {
                launchSplashStep4Action(activity, adsManager.get().adStateFlow, activity)
            }
            lifecycleScope.launch {
                launchSplashStep5Action(activity, (adsManager.get() as AdmobManager).interstitialState, activity)
            }
            lifecycleScope.launch {
                launchSplashStep6Action(activity, viewModel.state, activity)
            }

            // Without network, showConsentDialog runs while adShowPending is still set; otherwise
            // splashFallbackLauncher is launched.
            if (activity.isNetworkAvailable()) {
                startRemoteConfigFetch()
            } else if (viewModel.adShowPending) {
                showConsentDialog()
            } else {
                lifecycleScope.launch { splashFallbackLauncher() }
            }
        }

        if (viewModel.adReady) {
            // The flag is cleared first, so each ad-ready signal triggers only one fetch.
            viewModel.adReady = false
            startRemoteConfigFetch()
        }

        // Resume countdown timer if it was paused
        countdownTimer?.let {
            if (it.paused) {
                // Setting rewardedReady makes the tick handler add its 1500 ms wait before
                // showSplashAd once that branch is reached.
                viewModel.rewardedReady = true
                countdownTimer?.resume()
            }
        }
        // A timer is created only when none exists and both the language and consent checks have
        // passed.
        if (countdownTimer == null && viewModel.languageChecked && viewModel.consentChecked) {
            startProgressTimer()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        activity.viewModel.adShowPending = false
        activity.countdownTimer?.let {
            // Only a running timer is paused; onResume then sees it as paused and resumes it.
            if (it.timerRunning) it.pause()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.adsManager.get().hideAd(activity, "anchored_splash_bottom", true)
        // Exceptions while pausing are printed, not rethrown, and the timer reference is dropped.
        try {
            activity.countdownTimer?.pause()
            activity.countdownTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
