/*
 * Shows intro page one inside the intro activity's pager. It loads the bottom ad slot, the
 * background image and the next button that remote config picks, and it logs a first-open event
 * once per instance. Hilt is wired by hand: a lazily built component manager supplies the
 * component, the attach callbacks wrap the context and inject fields exactly once, and the layout
 * inflater is cloned onto the wrapped context. The view model comes from the host activity's
 * store, and ad state from the ad manager goes to a banner layout action.
 */
package app.introduction2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.elnetra.base.glide.GlideApp
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Binding
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import app.ads2.AdmobManager
import analytics.AnalyticsManager as AnalyticsTracker
import app.dashboard.RemoteConfigRepository as RemoteConfigRepositoryImpl
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.base.BaseScreenFragment
import app.screens.PageType
import app.ui.extensions.hide as gone
import app.extensions.setOnSingleClickListener as setOnSingleClick
import app.ui.extensions.show as visible
import ui.onboarding.BannerLayoutAction

/**
 * Page 1 of the onboarding flow: bottom banner/native ad, the next button
 * chosen by remote config, and the `first_open_3_intro_in_page_1` analytics
 * event on the first resume. Hilt injection is wired by hand.
 */
class IntroductionFragment : BaseScreenFragment<FragmentIntroductionV2Binding>(
    R.layout.fragment_introduction_v2
), GeneratedComponentManager<Any> {

    companion object {
        const val INDEX_ZERO = 0
    }

    /**
     * Set on the first resume that logs the event, so later resumes of the same instance skip it.
     */
    private var firstOpenTracked = false

    /** Loads the bottom slot's ad, a banner or a native one as its placement says. */
    fun showBottomBanner() {
        // Both bottom-slot methods ask the ad controller for the same placement key.
        adController.loadBanner(requireActivity(), "introduction_anchored_v2_bottom")
    }

    fun showBottomNativeAd() {
        adController.loadBanner(requireActivity(), "introduction_anchored_v2_bottom")
    }

    //region - Session with Hilt
    private var componentContext: ContextWrapper? = null
    /**
     * Records whether the framework getContext fix is disabled; when it is, getContext keeps
     * returning the wrapper even after detach.
     */
    private var hasBaseContext: Boolean = false

    fun initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * @see androidx.fragment.app.Fragment.getContext
     */
    override fun getContext(): Context? {
        // With the fix enabled and no base context yet, there is nothing to wrap, so this returns
        // null the way a plain fragment would.
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        initContextWrapper()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Hilt's factory wraps the default one so Hilt-built view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    /**
     * Volatile together with the double check below lets callers skip the lock once the manager
     * has been published.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val managerLock = Any()
    private var injected = false

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(managerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Uses the activity's store and factory, so it returns the same IntroductionViewModel instance
     * that anything else reading that store gets; it is created on the first read of viewModel.
     */
    private val _viewModels = ViewModelLazy(
        IntroductionViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override val viewModel: IntroductionViewModel get() {
        return _viewModels.value
    }

    override val bindingInflater: (View) -> FragmentIntroductionV2Binding get() {
        return IntroBindingFunction
    }

    override val adMode: PageType get() {
        return PageType.NONE
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    fun shouldShowStatusBar(): Boolean {
        return false
    }

    override val loadingLayoutId: Int get() {
        return R.layout.layout_loading_view_transparent
    }

    fun initInjectedFields() {
        // Both onAttach overloads call this, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true
            (generatedComponent() as IntroductionFragmentInjector).injectIntroductionFragment(this)
        }
    }

    /**
     * Fragment's onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment,
     * so both overloads run; the null check and the flag turn the repeat into a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        initInjectedFields()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.componentContext
        // A wrapper made for one activity must not be reused by another, so reattaching to a new
        // activity throws IllegalStateException.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        initContextWrapper()
        initInjectedFields()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a Hilt-aware context built from the original
        // inflater.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this))
    }
    //endregion

    override fun observeViewModel() {
        super.observeViewModel()
        val admobManager = adController as AdmobManager
        // While the fragment is at least CREATED, each ad state value goes to a new
        // BannerLayoutAction of kind 6.
        app.ui.activityhooks.collectWhenStarted(
            this,
            admobManager.adStateFlow,
            Lifecycle.State.CREATED,
            { BannerLayoutAction(this, 6)(it) }
        )
    }

    override fun setupViews() {
        val viewBinding = binding as FragmentIntroductionV2Binding
        showBottomBanner()
        // The background is cropped to fill the view and is cached on disk both as the source and
        // as the transformed result.
        GlideApp.with(this)
            .load(R.drawable.bg_introduction_page_one)
            .centerCrop()
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.ivIntroduction)
        viewBinding.dotsIndicator.selectDot(0)
        // Remote config decides which of the two next buttons is shown
        if ((remoteConfig as RemoteConfigRepositoryImpl).getIntroScreenConfig().highlightNextButton) {
            // Exactly one of the two next buttons is visible.
            viewBinding.tvNextHighlight.visible()
            viewBinding.tvNext.gone()
        } else {
            viewBinding.tvNextHighlight.gone()
            viewBinding.tvNext.visible()
        }
        // Both buttons call the same activity handler, so the remote config choice above only
        // decides which view shows.
        viewBinding.tvNextHighlight.setOnSingleClick {
            (requireActivity() as IntroductionV2Activity).onNextClick()
        }
        viewBinding.tvNext.setOnSingleClick {
            (requireActivity() as IntroductionV2Activity).onNextClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs only while the activity's shared isDestroyed flag is false; a new fragment instance
        // starts untracked and can log again.
        if (!IntroductionV2Activity.isDestroyed && !firstOpenTracked) {
            firstOpenTracked = true
            analytics.logEvent("first_open_3_intro_in_page_1")
        }
    }
}

/** The page-one fragment under the name the banner action (kind 6) casts to. */
typealias IntroductionV2Fragment = IntroductionFragment
