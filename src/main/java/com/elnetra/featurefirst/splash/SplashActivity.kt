/*
 * Runs the splash screen. It loads an app-open or interstitial ad and some banners, runs a
 * countdown shown on a progress bar, and decides when to move on. The view model flags carry the
 * shared state: handleAdResult, onAdTimeout and onAdSkipped set them and then call proceedIfReady,
 * which reads them. The companion functions take the activity as a parameter and are called
 * through instance wrappers of the same names. loadAds does nothing until the view model has both
 * languageChecked and consentChecked set.
 */
package com.elnetra.featurefirst.splash

import app.ads2.AdSettings
import ads.AdController
import analytics.AnalyticsManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import callbacks.InsetsListener
import com.elnetra.base.BaseApp
import app.dashboard.SplashScreenConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.SplashBinding
import databinding.SplashLoadingBinding
import dialogs.ScreenConfig
import format.AdFormatConfig
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.inflation.ContextHolder
import javax.inject.Inject
import app.dashboard.RemoteConfigRepository as ConfigRepository
import resources.R
import app.screens.PageType
import app.util2.AppPreferences
import shared.getLanguageCode
import splash.FragmentSetup
import app.splash.SplashActionSupplier
import splash.SplashAdAction
import splash.SplashBackCallback
import app.splash.ConnectivitySettingsCoroutine
import app.splash.SplashCountdownTimer
import app.splash.SplashEventCollector
import app.splash.SplashFunction0
import app.splash.SplashValueSupplier
import app.splash.SplashViewModel
import timing.AdTimingState
import app.util.hideSystemBars as configureWindow
import util.launchInLifecycle
import app.ui.extensions.hide
import app.ui.extensions.show

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Each dependency is a dagger.Lazy, so the object is obtained only on the first get() call
     * inside the methods below, not at injection.
     */
    @Inject lateinit var analyticsManager: dagger.Lazy<AnalyticsManager>
    @Inject lateinit var remoteConfigRepository: dagger.Lazy<ConfigRepository>
    @Inject lateinit var adsManager: dagger.Lazy<AdController>

    @Inject lateinit var appOpenAdManager: dagger.Lazy<AdSettings>

    @Inject lateinit var appPreferences: dagger.Lazy<AppPreferences>

    internal val viewModel: SplashViewModel by viewModels()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    internal val launcher = registerForActivityResult(StartActivityForResult(), InsetsListener(3))

    lateinit var binding: SplashBinding

    /**
     * Null until startProgressTimer runs; that method replaces it, and handleAdResult pauses it
     * through a safe call.
     */
    var countdownTimer: SplashCountdownTimer? = null
    var adShown = false

    /**
     * Each lazy value is computed once on first read and then cast, so a value of another type
     * throws at that first read.
     */
    internal val adUnitId by lazy { SplashValueSupplier(this, 0)() as String }
    internal val placement by lazy { SplashValueSupplier(this, 1)() as String }

    internal val launchAction by lazy { SplashValueSupplier(this, 2)() as String? }

    private val backPressedCallback = SplashBackCallback()

    internal val lifecycleHelper by lazy { SplashValueSupplier(this, 3)() as Boolean }

    /**
     * NONE skips locking, so this binding must be read on one thread only; onCreate reads it
     * first.
     */
    private val viewBindingLazy by lazy(LazyThreadSafetyMode.NONE) { SplashFunction0(this)() as SplashLoadingBinding }

    internal val remoteConfig by lazy { SplashValueSupplier(this, 4)() as SplashScreenConfig }

    /**
     * A null launchAction becomes an empty string here.
     */
    internal val shortcutTargetScreen: String get() = launchAction.orEmpty()
    var isAdApplied = false
    val step2Collector = SplashEventCollector(this, 2)
    val step3Collector = SplashEventCollector(this, 3)
    val step4Collector = SplashEventCollector(this, 4)
    val step5Collector = SplashEventCollector(this, 5)
    val step6Collector = SplashEventCollector(this, 6)

    /**
     * These wrappers pass this activity to the companion functions of the same names.
     */
    fun loadAds() = loadAds(this)
    fun showConsentDialog() = showConsentDialog(this)
    fun handleAdResult(success: Boolean) = handleAdResult(this, success)
    fun showSplashAd() = showSplashAd(this)

    /** Offline with the screen in the background: retry the connection as the dialog's retry does. */
    suspend fun splashFallbackLauncher() = ConnectivitySettingsCoroutine(this).run()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApp.currentScreen = PageType.SPLASH
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        setContentView(viewBindingLazy.root)
        ViewCompat.setOnApplyWindowInsetsListener(viewBindingLazy.root, InsetsListener(4))
        // With false, the layout draws behind the system bars, and the insets reach the listener
        // registered on the root just above.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        configureWindow()
        ContextHolder(this).onCreateView(R.layout.fragment_splash, null, FragmentSetup(this, null))
    }

    /**
     * The three checks run in order, and the first match invokes the proceed action once; the
     * first two also log an analytics event. For example, startTime 5000 with minDuration 4000 and
     * errorShown true logs the ads-failed event and proceeds.
     */
    fun proceedIfReady() {
        val proceed = SplashActionSupplier(this, 2)
        if (viewModel.startTime >= viewModel.minDuration && viewModel.errorShown) {
            analyticsManager.get().logEvent("first_open_1_splash_pass_with_ads_failed")
            proceed()
            return
        }

        if (viewModel.appOpenAdShown && !viewModel.navigationPending && !viewModel.loadingShown) {
            analyticsManager.get().logEvent("first_open_1_splash_pass_with_no_ads_check")
            proceed()
            return
        }

        // onAdSkipped sets this flag, so after a failed ad result this branch proceeds whenever
        // the two earlier ones do not.
        if (viewModel.retryPending) {
            proceed()
        }
    }

    companion object {
        fun handleAdResult(
            activity: SplashActivity,
            success: Boolean,
        ) {
            // The first result sets nativeAdReady; any later call is routed to onAdTimeout.
            if (activity.viewModel.nativeAdReady) {
                activity.onAdTimeout()
                return
            }

            activity.viewModel.nativeAdReady = true
            if (success) {
                activity.viewModel.navigationPending = true
                if (activity.viewModel.adShowPending) {
                    // Stop the countdown when it is within 5 units of the end
                    if (activity.viewModel.startTime > activity.viewModel.elapsedTime - 5) {
                        // Example: elapsedTime 5300 and startTime 5296 gives 5296 > 5295, so the
                        // timer pauses.
                        activity.countdownTimer?.pause()
                    }
                    // The ad action is launched whether or not the timer was paused above.
                    activity.launchInLifecycle(SplashAdAction(activity, null))
                } else {
                    // No ad show is pending, so the countdown stops right away.
                    activity.countdownTimer?.pause()
                }
            } else {
                // A failed load sets retryPending through onAdSkipped, which guarantees that
                // proceedIfReady proceeds.
                activity.onAdSkipped()
            }
        }

        fun loadAds(activity: SplashActivity) {
            if (activity.viewModel.languageChecked && activity.viewModel.consentChecked) {
                val adConfig = activity.remoteConfigRepository.get().getInterstitialAdsConfig()

                // AdTimingState is a shared object, so these writes are seen by every later
                // reader, not only this screen.
                val s = AdTimingState
                s.lastInterDismissTime = 0L
                s.interMinInterval = adConfig.minInterval

                activity.adsManager.get().startClickCooldown()

                // First and returning opens read different format fields. APP_OPEN loads through
                // appOpenAdManager with adUnitId, and any other format loads an interstitial for
                // placement.
                if (activity.appPreferences.get().isFirstOpen) {
                    val isAdAvailable =
                        activity.remoteConfigRepository.get()
                            .getSplashScreenConfig().firstOpenAdFormat == AdFormatConfig.APP_OPEN
                    if (isAdAvailable) {
                        activity.appOpenAdManager.get()
                            .loadAd(activity, activity.adUnitId)
                    } else {
                        activity.adsManager.get().loadInterstitial(
                            activity,
                            activity.placement,
                            true,
                        )
                    }
                } else {
                    val isAdAvailable = activity.remoteConfigRepository.get()
                        .getSplashScreenConfig().returningAdFormat == AdFormatConfig.APP_OPEN
                    if (isAdAvailable) {
                        activity.appOpenAdManager.get()
                            .loadAd(activity, activity.adUnitId)
                    } else {
                        activity.adsManager.get().loadInterstitial(
                            activity,
                            activity.placement,
                            true,
                        )
                    }
                }

                activity.adsManager.get().loadBanner(
                    activity,
                    "anchored_splash_bottom",
                )

                // Language-screen banners are preloaded when no language code is saved or config
                // forces the language screen; loadBanners preloads the other set under the negated
                // condition.
                if (
                    getLanguageCode(activity).isBlank() ||
                    activity.remoteConfigRepository.get().getSplashScreenConfig().alwaysShowLanguage
                ) {
                    activity.adsManager.get().preloadBanner(
                        activity,
                        "change_language_anchored_bottom",
                    )
                    activity.adsManager.get().preloadBanner(
                        activity,
                        "change_language_2_anchored_bottom",
                    )
                }

                // The countdown starts here only when an ad show is pending.
                if (activity.viewModel.adShowPending) {
                    activity.startProgressTimer()
                }
            }
        }

        /**
         * Accept and skip are wired to actions 0 and 1, and the dialog is tagged with its class's
         * simple name.
         */
        fun showConsentDialog(activity: SplashActivity) {
            val dialog = ScreenConfig()
            dialog.setOnAccept(
                SplashActionSupplier(activity, 0),
            )
            dialog.setOnSkip(
                SplashActionSupplier(activity, 1),
            )
            dialog.show(activity.supportFragmentManager, ScreenConfig::class.java.simpleName)
        }

        /**
         * The format comes from the cached remoteConfig, and reloadRequested swaps it: APP_OPEN
         * shows an app-open ad unless a reload was requested, and then it shows an interstitial
         * instead. For example, a returning user with APP_OPEN and reloadRequested set gets
         * showInterstitial.
         */
        fun showSplashAd(activity: SplashActivity) {
            if (activity.appPreferences.get().isFirstOpen) {
                if (activity.remoteConfig.firstOpenAdFormat == AdFormatConfig.APP_OPEN) {
                    if (activity.viewModel.reloadRequested) {
                        activity.adsManager.get().showInterstitial(
                            activity,
                            activity.placement,
                        )
                    } else {
                        activity.appOpenAdManager.get().showAd(activity, activity.adUnitId)
                    }
                } else if (activity.viewModel.reloadRequested) {
                    activity.appOpenAdManager.get().showAd(activity, activity.adUnitId)
                } else {
                    activity.adsManager.get().showInterstitial(
                        activity,
                        activity.placement,
                    )
                }
            } else {
                if (activity.remoteConfig.returningAdFormat == AdFormatConfig.APP_OPEN) {
                    if (activity.viewModel.reloadRequested) {
                        activity.adsManager.get().showInterstitial(
                            activity,
                            activity.placement,
                        )
                    } else {
                        activity.appOpenAdManager.get().showAd(activity, activity.adUnitId)
                    }
                } else if (activity.viewModel.reloadRequested) {
                    activity.appOpenAdManager.get().showAd(activity, activity.adUnitId)
                } else {
                    activity.adsManager.get().showInterstitial(
                        activity,
                        activity.placement,
                    )
                }
            }
        }

        const val DEFAULT_VALUE = 0
    }

    /**
     * Marks the error, clears loading and retry, and preloads banners. It proceeds only if the
     * minimum duration has passed or the app-open ad was shown with no navigation pending.
     */
    fun onAdTimeout() {
        viewModel.errorShown = true
        viewModel.loadingShown = false
        viewModel.retryPending = false
        loadBanners()
        proceedIfReady()
    }

    /**
     * Always ends in the proceed action, because retryPending satisfies the last check in
     * proceedIfReady.
     */
    fun onAdSkipped() {
        viewModel.loadingShown = false
        viewModel.retryPending = true
        proceedIfReady()
    }

    /**
     * Swaps the progress bar for the loading view, the reverse of startProgressTimer. It then
     * starts the config fetch and the controller's ad loading.
     */
    fun startRemoteConfigFetch() {
        binding.progressBar.hide()
        binding.loadingView.show()

        remoteConfigRepository.get().fetchAndActivate()

        adsManager.get().loadAds(this)
    }

    fun loadBanners() {
        // An UNINSTALL launch takes precedence, and only its banner is preloaded, with retryCount
        // 0.
        if (launchAction == "UNINSTALL") {
            adsManager.get().preloadBanner(this, "uninstall_anchored_bottom", retryCount = 0)
        } else if (
            !getLanguageCode(this).isBlank() &&
            !remoteConfigRepository.get().getSplashScreenConfig().alwaysShowLanguage
        ) {
            adsManager.get().preloadBanner(this, "translate_inline")
            adsManager.get().preloadBanner(this, "home_anchored_bottom", retryCount = 0)
        }
    }

    fun startProgressTimer() {
        binding.loadingView.hide()
        binding.progressBar.show()

        // Example: minInterval 20 and timeout 10 give (2 − 1) × 100 = 100 ms, so elapsedTime
        // becomes 20000 + 100 = 20100.
        val bufferMillis = (remoteConfig.minInterval / remoteConfig.timeout - 1L) * 100L

        viewModel.elapsedTime = (remoteConfig.minInterval * 1000L) + bufferMillis
        // maxInterval is the minimum wait that proceedIfReady checks, and timeout gives the
        // progress bar maximum; timeout 10 gives max 10000.
        viewModel.minDuration = remoteConfig.maxInterval * 1000L
        viewModel.maxDuration = remoteConfig.timeout * 1000L

        val cooldownMillis = remoteConfig.cooldown * 1000L

        binding.progressBar.setProgress(0)
        binding.progressBar.max = viewModel.maxDuration.toInt()

        // Any running timer is paused and dropped first, so only one countdown drives the view
        // model at a time.
        countdownTimer?.pause()
        countdownTimer = null

        // The timer takes the cooldown (cooldown 1 gives 1000 ms) and the computed elapsedTime.
        val timer = SplashCountdownTimer(this, cooldownMillis, viewModel.elapsedTime)
        countdownTimer = timer
        timer.start()
    }
}
