/*
 * Base for the app's screen fragments, parameterised by the binding type built once content
 * replaces a loading layout. Dependencies are injected in onAttach from the host activity's
 * component as dagger.Lazy fields, and each by-lazy property resolves its Lazy on first read.
 * onCreateView returns the inflated loading layout as the root, and bindContent later builds the
 * binding from the content view. The final lifecycle overrides log, drive Glide's start and stop,
 * record screenArgs in the navigator's store on every start, and register back handling per view.
 * observeViewModel wires ad, network, restart and layout flows, and the ad helpers filter
 * resources by place and slot.
 */
package app.screens

import android.content.Context
import app.di2.ComponentHolder
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ads.AdClosed
import ads.AdController
import ads.AdFailed
import ads.AdHidden
import ads.AdNotReady
import ads.AdShowResource
import ads.AdShowResult
import ads.AdSkipped
import ads.AdUiResource
import ads.BannerAdLoaded
import ads.BannerAdLoading
import ads.NativeAdLoaded
import ads.NativeAdLoading
import analytics.AnalyticsManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ui.activityhooks.BackPressHandler
import androidx.viewbinding.ViewBinding
import androidx.window.layout.WindowLayoutInfo
import app.ui.activityhooks.BaseViewModel
import app.ui.activityhooks.collectWhenStarted
import app.ui.insets.InsetsPaddingListener
import com.bumptech.glide.Glide
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.ui.BaseFeatureActivity
import app.util.NetworkConnectionManager
import core.R
import events.BaseEvent
import images.ImageLoader
import app.inflation.ContextHolder
import javax.inject.Inject
import navigation.Router
import app.util2.AppPreferences
import app.dashboard.RemoteConfigRepository
import app.ui.extensions.hide
import app.ui.extensions.show

/**
 * containerId is read only in onCreateView, where it is handed to ContextHolder.
 */
abstract class BaseFragment<VB : ViewBinding>(val containerId: Int) : Fragment() {

    @Inject
    lateinit var appPreferencesLazy: dagger.Lazy<AppPreferences>

    @Inject
    lateinit var adsManagerLazy: dagger.Lazy<AdController>
    /**
     * Compared with each ad resource's slotId in showBannerAd, so only resources for this slot
     * change the layout; the default is 0.
     */
    open val adSlotId: Int = 0

    @Inject
    lateinit var eventRepositoryLazy: dagger.Lazy<AnalyticsManager>

    @Inject
    lateinit var remoteConfigRepositoryLazy: dagger.Lazy<RemoteConfigRepository>

    @Inject
    lateinit var networkConnectionManagerLazy: dagger.Lazy<NetworkConnectionManager>

    @Inject
    lateinit var imageLoaderLazy: dagger.Lazy<ImageLoader>

    @Inject
    lateinit var routerLazy: dagger.Lazy<Router>

    /**
     * Inflated as the root view in onCreateView before any content is bound; subclasses may
     * override it.
     */
    open val loadingLayoutId: Int = R.layout.layout_loading_view

    /**
     * The first read calls get() on the injected Lazy and caches the result; reading before
     * onAttach has injected the lateinit field throws UninitializedPropertyAccessException.
     */
    val appPreferences: AppPreferences by lazy {
        appPreferencesLazy.get()
    }
    val eventRepository: AnalyticsManager by lazy {
        eventRepositoryLazy.get()
    }
    val adsManager: AdController by lazy {
        adsManagerLazy.get()
    }
    val remoteConfig: RemoteConfigRepository by lazy {
        remoteConfigRepositoryLazy.get()
    }
    val networkConnectionManager: NetworkConnectionManager by lazy {
        networkConnectionManagerLazy.get()
    }
    val imageLoader: ImageLoader by lazy {
        imageLoaderLazy.get()
    }
    val router: Router by lazy {
        routerLazy.get()
    }

    /**
     * Receives the current screenArgs on every start, events through dispatchEvent and
     * navigate(null) through resetScreen.
     */
    abstract val screenNavigator: BaseViewModel
    /**
     * Its key is logged as an analytics event on each view creation and stored under
     * KEY_CURRENT_SCREEN on each start.
     */
    abstract val screenArgs: PageType
    abstract val bindingInflater: (View) -> VB

    /**
     * Null until bindContent runs and again after clearBinding, so binding should be read only
     * between those two calls.
     */
    private var viewBinding: VB? = null
    @Suppress("UNCHECKED_CAST")
    val binding: VB get() = viewBinding as VB
    /**
     * Created once per fragment instance but registered per view in onViewCreated, so it is
     * dropped when each view is destroyed and added again with the next one.
     */
    private val onBackPressedCallback = BackPressHandler(this, 1)
    open fun isBackPressEnabled() = true
    open fun hasWindowInsets() = true
    var isFirstLoad = true
    /**
     * Called by the resourceFlow collector in observeViewModel with each successful
     * WindowLayoutInfo; the default ignores it.
     */
    open fun onLayoutInfoChanged(newLayoutInfo: WindowLayoutInfo) {
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        // Obtains the fragment's request manager; the result is not used
        Glide.with(this)
        super.onConfigurationChanged(newConfig)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i("FragmentScreen", javaClass.simpleName + " onCreateView")
        // attachToRoot is false because the framework adds the returned view to container itself.
        val rootView = inflater.inflate(loadingLayoutId, container, false)
        // When a subclass returns false, the root gets no insets padding listener.
        if (hasWindowInsets()) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsPaddingListener())
        }
        ContextHolder(this).onCreateView(containerId, container, TemplatePagerAdapter(this, rootView))
        return rootView
    }

    open fun onAttachedHook() {}

    /** Injects the fields above from the host activity's component, as a generated fragment base would. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens only while the lateinit field is unset, so re-attaching the same
        // instance keeps the fields injected the first time.
        if (!::appPreferencesLazy.isInitialized) {
            // The host activity must implement GeneratedComponentManager or this cast throws; the
            // fragment-scoped component is built for this fragment and then injects it.
            val component = (requireActivity() as GeneratedComponentManager<*>).generatedComponent()
            val fragmentComponent = (component as FragmentComponentManager.FragmentComponentBuilderEntryPoint)
                .fragmentComponentBuilder().fragment(this).build()
            (fragmentComponent as ComponentHolder).injectBaseFragment(this)
        }
    }

    /**
     * The screens' `by viewModels()` go through the app's view-model map (the host activity's
     * component); other view models fall back to the fragment's own default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /** Sets up the content views once they are bound. */
    open fun setupViews() {}

    /**
     * Final, so subclasses cannot add teardown here; it only logs after super.
     */
    final override fun onDestroy() {
        super.onDestroy()
        Log.i("FragmentScreen", javaClass.simpleName + " onDestroy")
    }

    override fun onDestroyView() {
        // Runs before Glide teardown and super.onDestroyView, so subclass code still sees the
        // binding and views.
        onViewDestroyed()
        // Any exception from Glide's teardown is swallowed so super.onDestroyView always runs.
        try {
            Glide.with(this).onDestroy()
        } catch (_: Exception) {
        }
        super.onDestroyView()
        Log.i("FragmentScreen", javaClass.simpleName + " onDestroyView")
    }

    open fun onDestroyedHook() {}
    override fun onPause() {
        super.onPause()
        Log.i("FragmentScreen", javaClass.simpleName + " onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.i("FragmentScreen", javaClass.simpleName + " onResume")
    }

    final override fun onStart() {
        // Written before super.onStart on every start, so the store holds the screen that started
        // most recently.
        screenNavigator.store[KEY_CURRENT_SCREEN] = screenArgs
        // Paired with the Glide onStop call in onStop.
        Glide.with(this).onStart()
        super.onStart()
        Log.i("FragmentScreen", javaClass.simpleName + " onStart")
    }

    /**
     * Drops the reference to the old view; subclasses can override it to release more state.
     */
    open fun clearBinding() {
        viewBinding = null
    }

    /**
     * Binds the content view that replaced the loading layout.
     */
    internal fun bindContent(view: View) {
        // Internal, so only code in this module can bind the content view.
        viewBinding = bindingInflater(view)
    }

    open fun onViewDestroyed() {}

    open fun onEnter() {}
    open fun onResumeHook() {}
    final override fun onStop() {
        Glide.with(this).onStop()
        // onExit runs after Glide stops and before super.onStop.
        onExit()
        super.onStop()
        Log.i("FragmentScreen", javaClass.simpleName + " onStop")
    }

    open fun onExit() {}
    open fun onStopHook() {}

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, including a view recreated from saved state, which the
        // branches below only distinguish in the log.
        eventRepository.logEvent(screenArgs.key)
        if (savedInstanceState == null) {
            Log.i(
                "FragmentScreen",
                javaClass.simpleName + " onViewCreated savedInstanceState is null"
            )
        } else {
            Log.i(
                "FragmentScreen",
                javaClass.simpleName + " onViewCreated savedInstanceState is non null"
            )
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        if (isBackPressEnabled()) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }
    }

    /**
     * Each flow is paired with its own lifecycle state: ad showing at STARTED, online status at
     * RESUMED, restart at STARTED and interstitial state at CREATED.
     */
    open fun observeViewModel() {
        collectWhenStarted(
            this,
            adsManager.isShowingAd,
            Lifecycle.State.STARTED,
            ScreenStateObserver(this, 3)
        )
        collectWhenStarted(
            this,
            networkConnectionManager.onlineFlow,
            Lifecycle.State.RESUMED,
            ScreenStateObserver(this, 0)
        )
        // Throws ClassCastException unless the host activity is a BaseFeatureActivity.
        val activity = requireActivity() as BaseFeatureActivity<*, *>
        collectWhenStarted(
            this,
            activity.viewModel.restartAppFlow,
            Lifecycle.State.STARTED,
            ScreenStateObserver(this, 1)
        )
        collectWhenStarted(
            this,
            adsManager.interstitialStateFlow,
            Lifecycle.State.CREATED,
            ScreenStateObserver(this, 2)
        )
        // The window's layout (display features such as a fold), as the host activity reports it.
        collectWhenStarted(this, activity.viewModel.resourceFlow, Lifecycle.State.STARTED) { resource ->
            if (resource is app.ui.activityhooks.SuccessResult<*>) onLayoutInfoChanged(resource.data as WindowLayoutInfo)
        }
    }

    open fun resetScreen() {
        screenNavigator.navigate(null)
    }

    open fun onBackPressedHook() {}

    /**
     * Every branch acts only when the place id equals bannerPlaceId and the slot equals adSlotId;
     * for example, a BannerAdLoaded for the right place with slotId 1 changes nothing when
     * adSlotId is 0. Other resource types change nothing.
     */
    fun showBannerAd(
        layoutBannerNative: BannerNativeContainerLayout,
        uiResource: AdUiResource,
        bannerPlaceId: String?
    ) {
        when (uiResource) {
            is BannerAdLoading -> if (uiResource.adPlace.placeId == bannerPlaceId) {
                if (uiResource.slotId == adSlotId) {
                    // While loading, the container is sized for the place and shown before any ad
                    // view is added.
                    layoutBannerNative.setAdSize(uiResource.adPlace)
                    layoutBannerNative.show()
                }
            }

            is NativeAdLoading -> if (uiResource.adPlace.placeId == bannerPlaceId) {
                if (uiResource.slotId == adSlotId) {
                    layoutBannerNative.setAdSize(uiResource.adPlace)
                    layoutBannerNative.show()
                }
            }

            is AdHidden -> if (uiResource.placeId == bannerPlaceId) {
                if (uiResource.slotId == adSlotId) {
                    layoutBannerNative.hide()
                }
            }

            is BannerAdLoaded -> if (uiResource.adPlace.placeId == bannerPlaceId) {
                if (uiResource.slotId == adSlotId) {
                    // The loaded place and slot are marked for reload before the ad is added to
                    // the container.
                    adsManager.markForReload(uiResource.adPlace, uiResource.slotId)
                    layoutBannerNative.show()
                    layoutBannerNative.addBannerAd(
                        uiResource.ad,
                        uiResource.adPlace
                    )
                }
            }

            is NativeAdLoaded -> if (uiResource.adPlace.placeId == bannerPlaceId) {
                if (uiResource.slotId == adSlotId) {
                    adsManager.markForReload(uiResource.adPlace, uiResource.slotId)
                    layoutBannerNative.show()
                    layoutBannerNative.addNativeAd(
                        uiResource.ad,
                        uiResource.adPlace,
                    )
                }
            }
        }
    }

    /**
     * onSuccess receives the result data only for an AdShowResult whose placeId matches and whose
     * isSuccess is true; any other resource runs nothing.
     */
    fun handleUiResource(
        uiResource: AdShowResource,
        bannerPlaceId: String?,
        onSuccess: (Any?) -> Unit
    ) {
        when (uiResource) {
            is AdShowResult -> if (uiResource.placeId == bannerPlaceId) {
                if (uiResource.isSuccess) {
                    onSuccess(uiResource.data)
                } else {
                    when (uiResource.state) {
                        AdClosed, AdFailed, AdSkipped, AdNotReady -> {
                            // Nothing to do for a result that was not successful
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Events go straight to the screen's navigator with no filtering.
     */
    fun dispatchEvent(event: BaseEvent) {
        screenNavigator.handleEvent(event)
    }

    companion object {
        /**
         * Key under which onStart records screenArgs in the navigator's store.
         */
        private const val KEY_CURRENT_SCREEN = "KEY_CURRENT_SCREEN"
    }

}
