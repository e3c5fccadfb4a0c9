package com.elnetra.base.ui

import adcontrol.AdControllerImpl
import app.ads2.AdSettings
import ads.AdController
import ads.AdHidden
import ads.AdShowResult
import ads.AdClosed
import ads.AdNotReady
import ads.AdFailed
import ads.AdSkipped
import ads.AdShowResource
import ads.AdUiResource
import ads.BannerAdLoaded
import ads.BannerAdLoading
import ads.NativeAdLoaded
import ads.NativeAdLoading
import analytics.AnalyticsManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import app.dashboard.RemoteConfigRepository
import app.dashboard.RemoteConfigRepository as RemoteConfigRepositoryImpl
import core.R.layout as LayoutRes
import app.util.currentTimeSeconds
import app.util.hideSystemBars
import androidx.window.layout.WindowInfoTracker
import crash.CrashHandler
import events.BaseEvent
import fragmentlog.FragmentCallbacks
import navigation.applyTransition
import app.ui.activityhooks.ActivityInitializer
import app.ui.activityhooks.BackPressHandler
import app.ui.activityhooks.BaseViewModel
import app.ui.activityhooks.CreatedFlowLauncherJob
import app.ui.activityhooks.ResumedFlowLauncherJob
import app.ui.activityhooks.StartedFlowLauncherJob
import app.ui.activityhooks.StartedNetworkLauncherJob
import app.screens.BaseFragment
import app.util.NetworkConnectionManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import launcher.ShortcutIntents
import app.inflation.ContextHolder
import transition.TransitionType
import navigation.launchInBackground
import app.util2.AppPreferences
import app.util2.isDebuggable
import app.ui.extensions.hide
import app.ui.extensions.show

/**
 * The root base activity for the application.
 *
 * Holds the injected dependencies, logs the lifecycle, updates ad containers,
 * observes view model and ad state and restarts the app when remote config asks for it.
 *
 * @param E The common [BaseEvent] used by [VM].
 * @param VM The specific [BaseViewModel] tied to this Activity.
 */
abstract class BaseFeatureActivity<E : BaseEvent, VM : BaseViewModel> : AppCompatActivity() {
    //region Dagger Dependencies
    @Inject
    lateinit var settingsProvider: dagger.Lazy<AppPreferences>
    @Inject
    lateinit var presenterProvider: dagger.Lazy<AdController>
    @Inject
    lateinit var adsManagerProvider: dagger.Lazy<AnalyticsManager>
    @Inject
    lateinit var appConfigProvider: dagger.Lazy<RemoteConfigRepository>
    @Inject
    lateinit var appOpenStateProvider: dagger.Lazy<AdSettings>
    @Inject
    lateinit var networkConnectionManagerLazy: dagger.Lazy<NetworkConnectionManager>
    //endregion

    //region Lazy Dependencies
    val settingsLazy = lazy { settingsProvider.get() }
    /**
     * Like settingsLazy, each lazy calls get() only on first access, which must come after
     * injection; touching one earlier throws UninitializedPropertyAccessException.
     */
    val presenterLazy = lazy { presenterProvider.get() }
    val adsManagerLazy = lazy { adsManagerProvider.get() }
    val appConfigLazy = lazy { appConfigProvider.get() }
    val appOpenStateLazy = lazy { appOpenStateProvider.get() }
    //endregion

    val backPressHandler = BackPressHandler(this, 0)

    // window layout tracker
    lateinit var windowInfoTracker: WindowInfoTracker

    /**
     * Whether the system bars are hidden on create and on focus changes.
     */
    val isCheckEnabled: Boolean = true

    abstract val viewModel: VM

    /** Sets the screen's content view and returns it. */
    abstract fun inflateContentView(): View

    /** The container that addFragmentWithTransition adds to. */
    open val containerId: Int = 0

    open val isBackCallbackEnabled: Boolean = false

    open val showsToolbar: Boolean = false

    companion object {
        const val defaultFlags = 0
    }

        fun addFragmentWithTransition(
            fragment: Fragment,
            transition: TransitionType? = null
        ) {
            val fragmentManager = supportFragmentManager

            // Pop back to an existing instance of this fragment if present
            val fragmentTag = fragment::class.java.name
            // The tag is the fragment's class name, so an existing instance is found by class, not
            // by identity.
            if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
                fragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            val transaction = fragmentManager.beginTransaction()
            if (transition != null) {
                transaction.applyTransition(transition)
            }

            // Add the fragment to the container and record it on the back stack
            transaction.setReorderingAllowed(true)
            transaction.add(containerId, fragment, fragmentTag)
            // The back-stack entry is named with the same class-name tag that fragmentManager.R is
            // given above.
            transaction.addToBackStack(fragmentTag)
            transaction.commitAllowingStateLoss()
        }

    val settings: AppPreferences
        get() = settingsLazy.value

    val presenter: AdController
        get() = presenterLazy.value

    val adsManager: AnalyticsManager
        get() = adsManagerLazy.value

    val appConfig: RemoteConfigRepository
        get() = appConfigLazy.value

    val appOpenState: AdSettings
        get() = appOpenStateLazy.value

    /** Whether the device is online; its onlineFlow is collected while the screen is resumed. */
    val networkConnectionManager: NetworkConnectionManager by lazy { networkConnectionManagerLazy.get() }

    open val isAdsEnabled: Boolean
        get() = false

    /**
     * Called with the name of an ad place.
     */
    open fun onAdPlaceChanged(adPlaceName: String) {

    }

    override fun attachBaseContext(base: Context) {
        // A copy is edited, so the configuration of the passed context keeps its own values.
        val configuration = Configuration(base.resources.configuration)

        // Limit the maximum font scale here
        val MAX_FONT_SCALE = 1.7f
        // For example, a scale of 2.0 becomes 1.7, while 1.3 applies no override at all. The
        // override must be applied before this activity's resources are created, or
        // ContextThemeWrapper throws IllegalStateException.
        if (configuration.fontScale > 1.7) {
            configuration.fontScale = MAX_FONT_SCALE
            applyOverrideConfiguration(configuration)
        }

        super.attachBaseContext(base)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        Log.i("AppScreen", "${this::class.java.simpleName} onConfigurationChanged")
        Glide.with(this)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Install the crash handler outside debuggable builds when remote config enables it
        if (!isDebuggable() && (appConfig as RemoteConfigRepositoryImpl).getAppRawConfig().crashReportEnabled) {
            // This replaces the handler for every thread in the process and is installed again on
            // each activity creation.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, 0))
        }

        if (savedInstanceState == null) {
            Log.i("AppScreen", "${this::class.java.simpleName} onCreate savedInstanceState is null")
        } else {
            Log.i(
                "AppScreen",
                "${this::class.java.simpleName} onCreate savedInstanceState is non null"
            )
        }

        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentCallbacks(), true)

        // observeFlows reads windowInfoTracker, so it must only run after this assignment or
        // lateinit access throws.
        windowInfoTracker = WindowInfoTracker.getOrCreate(this)

        // viewModel is read during onCreate, so subclasses must be able to supply it at this
        // point.
        if (isCheckEnabled && viewModel.isSystemBarsHidden.value) {
            hideSystemBars()
        }

        // Registered with this activity as owner, so the dispatcher drops the handler when the
        // activity is destroyed.
        if (isBackCallbackEnabled) {
            onBackPressedDispatcher.addCallback(this, backPressHandler)
        }

        setContentView(LayoutRes.layout_loading_view)

        requestInAppReview()
        ContextHolder(this).onCreateView(layoutResId, null) { ActivityInitializer(this, savedInstanceState).invoke(it) }
    }

    final override fun onRestart() {
        Log.i("AppScreen", "${this::class.java.simpleName} onRestart")
        super.onRestart()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        Log.i("AppScreen", "${this::class.java.simpleName} onWindowFocusChanged hasFocus = $hasFocus")
        super.onWindowFocusChanged(hasFocus)
        if (isCheckEnabled && viewModel.isSystemBarsHidden.value) {
            hideSystemBars()
        }
    }

    /**
     * Hook called from [releaseResources] before Glide is released.
     */
    open fun onPreDestroy() {

    }

    /**
     * Logs the destruction and releases the Glide requests of this activity.
     */
    open fun releaseResources() {
        Log.i("AppScreen", "${this::class.java.simpleName} onDestroy")
        // Runs before the Glide requests are destroyed, so overrides can still use them.
        onPreDestroy()
        clearReviewManager()
        // Any exception from releasing Glide is swallowed and never leaves releaseResources.
        try {
            Glide.with(this).onDestroy()
        } catch (_: Exception) {
        }
    }

    abstract val layoutResId: Int

    /**
     * Marks the screen as visible and delivers an event that arrived meanwhile.
     */
    open fun handleResume() {
        Log.i("AppScreen", "${this::class.java.simpleName} onResume")

        viewModel.isVisible = true
        // isActive is cleared before the replay, so a later resume does not deliver the same event
        // again.
        if (viewModel.isActive) {
            viewModel.isActive = false
            @Suppress("UNCHECKED_CAST")
            handleEvent(viewModel.currentEvent as E)
        }
    }

    /**
     * Starts Glide requests and restarts the app when it was away longer than the configured interval.
     */
    open fun handleStart() {
        Log.i("AppScreen", "${this::class.java.simpleName} onStart")
        Glide.with(this).onStart()
        // A lastOpenTime of 0 means no start was recorded yet, so the first start never restarts.
        // For example, with last open 1000 s, now 4700 s and an interval of 3600, the gap 3700 >
        // 3600 restarts; a gap of exactly 3600 does not.
        val isRestart = settings.lastOpenTime != 0L
                && currentTimeSeconds() - settings.lastOpenTime > (appConfig as RemoteConfigRepositoryImpl).getAppRawConfig().restartIntervalSeconds

        // isRestart was already computed from the old value, so this background write cannot
        // affect the current decision.
        lifecycleScope.launchInBackground {
            settings.lastOpenTime = currentTimeSeconds()
        }

        // Both the elapsed interval and restartEnabled must hold. restartPending is set before
        // startActivity is called.
        if (isRestart && (appConfig as RemoteConfigRepositoryImpl).getAppRawConfig().restartEnabled) {
            adsManager.logEvent("restart_app")
            viewModel.restartAppFlow.value = true
            appOpenStateLazy.value.restartPending = true
            startActivity(ShortcutIntents.createIntent(this))
        }
    }

    /**
     * Starts collecting the view model, ad, screen and window layout flows.
     */
    open fun observeFlows() {
        val events = viewModel.eventCollector
        lifecycleScope.launch {
            CreatedFlowLauncherJob(this@BaseFeatureActivity, events, this@BaseFeatureActivity).launch()
        }

        // The injected AdController must be an AdControllerImpl; any other implementation throws
        // ClassCastException here.
        val adController = presenter as AdControllerImpl
        lifecycleScope.launch {
            StartedFlowLauncherJob(this@BaseFeatureActivity, adController.isShowingAd, this@BaseFeatureActivity).launch()
        }

        // The connection while resumed: its loss and return are logged, and its return loads the ads again.
        lifecycleScope.launch {
            ResumedFlowLauncherJob(this@BaseFeatureActivity, networkConnectionManager.onlineFlow, this@BaseFeatureActivity).launch()
        }

        val windowLayoutFlow = windowInfoTracker.windowLayoutInfo(this)
        lifecycleScope.launch {
            windowLayoutFlow
                .collect {
                    onWindowLayoutChanged()
                }
        }
        // The window layout reaches the view model (its resourceFlow) while started.
        lifecycleScope.launch {
            StartedNetworkLauncherJob(this@BaseFeatureActivity, windowLayoutFlow, this@BaseFeatureActivity).launch()
        }

        val adControllerImpl = presenter as AdControllerImpl
        lifecycleScope.launch {
            adControllerImpl.interstitialStateFlow
                .collect {
                    viewModel.isInterstitialReady = adControllerImpl.isInterstitialReady
                }
        }
    }

    /**
     * Reads the ad manager's state into the view model: whether ads are off (the click cooldown) and
     * whether an interstitial is ready.
     */
    open fun updateAdState() {
        viewModel.isShowingAdScreen = presenter.isShowingAd.value
        viewModel.isInterstitialReady = presenter.isInterstitialReady
    }

    /**
     * Starts the ad loads again when the connection comes back: each resumed screen's onEnter, where
     * it starts them as it is shown. Activities that load their own ads add those.
     */
    open fun prepareAds() {
        fun enter(fragments: List<Fragment>): Unit = fragments.forEach {
            if (it.isResumed) {
                (it as? BaseFragment<*>)?.onEnter()
                enter(it.childFragmentManager.fragments)
            }
        }
        enter(supportFragmentManager.fragments)
    }

    /** A message for the screen; logged here, a screen that expects one acts on it. */
    open fun handleMessage(message: String) {
        Log.i("AppScreen", "${this::class.java.simpleName} message $message")
    }

    open fun onScreenConfigChanged() {

    }

    open fun onWindowLayoutChanged() {

    }

    /**
     * Passes the value of a ready ad place event to [onReady].
     */
    fun updateAdEvent(uiResource: AdShowResource, adPlaceName: String, onReady: (Any?) -> Unit) {
        // Other event types and events for other places are ignored; onReady is called only when
        // the event is marked ready.
        if (uiResource is AdShowResult) {
            if (uiResource.placeId == adPlaceName) {
                if (uiResource.isSuccess) {
                    onReady(uiResource.data)
                    return
                }
                when (uiResource.state) {
                    AdClosed, AdFailed, AdSkipped, AdNotReady -> Unit
                }
            }
        }
    }

    /**
     * Shows, hides or fills the ad container for the given ad place.
     */
    fun updateAdResource(layout: BannerNativeContainerLayout, uiResource: AdUiResource, adPlaceName: String) {
        when (uiResource) {
            is BannerAdLoading -> {
                val place = uiResource.adPlace
                // Any state other than 0 leaves the layout unchanged, for ready and dismissed
                // events alike.
                if (place.placeName == adPlaceName && uiResource.slotId == 0) {
                    layout.setAdSize(place)
                    layout.show()
                }
            }

            is NativeAdLoading -> {
                val place = uiResource.adPlace
                if (place.placeName == adPlaceName && uiResource.slotId == 0) {
                    layout.setAdSize(place)
                    layout.show()
                }
            }

            is AdHidden -> {
                if (uiResource.placeId == adPlaceName && uiResource.slotId == 0) {
                    layout.hide()
                }
            }

            is BannerAdLoaded -> {
                val place = uiResource.adPlace
                if (place.placeName == adPlaceName) {
                    val state = uiResource.slotId
                    // The place is marked for reload before the new banner view is added to the
                    // layout.
                    if (state == 0) {
                        (presenter as AdControllerImpl).markForReload(place, state)
                        layout.show()
                        layout.addBannerAd(uiResource.ad, place)
                    }
                }
            }

            is NativeAdLoaded -> {
                val place = uiResource.adPlace
                if (place.placeName == adPlaceName) {
                    val state = uiResource.slotId
                    if (state == 0) {
                        (presenter as AdControllerImpl).markForReload(place, state)
                        layout.show()
                        layout.addNativeAd(uiResource.ad, place)
                    }
                }
            }
        }
    }

    /**
     * Stores the event on the view model; subclasses handle it.
     */
    open fun handleEvent(event: E) {
        // Overrides should call super so currentEvent stays current, since handleResume replays it
        // from the view model.
        viewModel.currentEvent = event
    }

    open fun initViews() {

    }

    open fun onSetup() {

    }

    abstract fun onSetupView()

    /**
     * Back press, when isBackCallbackEnabled.
     */
    open fun handleBackPressed() {
        dispatchBackEvent()
    }

    open fun dispatchBackEvent() {
        popBackStackOrFinish()
    }

    open fun popBackStackOrFinish() {
        finish()
    }

    /** Prepares the in-app review; runs on create. */
    open fun requestInAppReview() {

    }

    /** Drops the in-app review state; runs on destroy. */
    open fun clearReviewManager() {

    }
}
