/*
 * Shows a practice detail step screen whose single view is a native banner container. It loads the
 * banner for one placement when attached, asks for in-place display on enter, and redraws the
 * banner each time the ad manager's state flow emits. The rest wires dependency injection by hand:
 * generatedComponent lazily creates one FragmentComponentManager, ensureComponentContext builds a
 * wrapped context, and injectFields injects once. Both onAttach overloads run the same sequence
 * (context wrapper first, then injection), and getContext hands out the wrapper instead of the
 * base context.
 */
package practice

import app.ads2.AdmobManager
import ads.AdUiResource as UiResource
import ads.showAdInPlaceWithFlag
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import databinding.FragmentPracticeDetailStepNativeAdBinding
import app.di2.ComponentHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import featuremain.R
import dagger.internal.DoubleCheck
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.ui.activityhooks.BaseViewModel
import app.screens.BaseFragment
import app.ui.activityhooks.collectWhenStarted
import app.screens.PageType
import app.mainflow.event.PracticeViewModel

class PracticeDetailStepFragment : BaseFragment<FragmentPracticeDetailStepNativeAdBinding>(R.layout.fragment_practice_detail_step_native_ad),
    GeneratedComponentManager<Any?> {

    private val viewModel: PracticeViewModel by viewModels()

    override val screenNavigator: BaseViewModel get() = viewModel

    override val screenArgs: PageType = PageType.NONE

    override val loadingLayoutId: Int = R.layout.layout_loading_view_transparent

    /**
     * The placement key loaded here must match the keys used by onEnter and observeViewModel, or
     * the banner shown would not be the one loaded.
     */
    override fun onAttachedHook() {
        adsManager.loadBanner(requireActivity(), "practice_detail_step_full_item")
    }

    override fun onEnter() {
        adsManager.showAdInPlaceWithFlag(requireActivity(), "practice_detail_step_full_item", true)
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Volatile together with the double-checked lock in generatedComponent lets every thread see a
     * single manager once it has been set.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var componentContext: ContextWrapper? = null
    /**
     * Records whether the get-context fix flag is disabled for the base context; getContext uses
     * it to decide whether to return null while detached.
     */
    private var isContextCreatedFromBase = false
    /**
     * Builds the wrapper only on the first call; later attaches keep that first wrapper, which is
     * why onAttach(Activity) checks that it still matches the activity.
     */
    fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            isContextCreatedFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Guards against double injection, since both onAttach overloads call injectFields.
     */
    private var fieldsInjected = false
    fun injectFields() {
        if (!fieldsInjected) {
            fieldsInjected = true
            (generatedComponent() as PracticeDetailStepInjector as ComponentHolder).injectBaseFragment(this)
        }
    }

    /**
     * The outer null check avoids locking once the manager exists; the inner check keeps two
     * threads that passed the first check from each creating a manager.
     */
    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private val componentLock = Any()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        injectFields()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater into a component context so views inflated for this fragment resolve
        // their dependencies through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @Suppress("deprecation")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManagerContext = componentContext
        // Throws when an existing wrapper belongs to a different activity, i.e. the fragment
        // instance was attached again to a new activity.
        Preconditions.checkState(
            componentManagerContext == null || FragmentComponentManager.findActivity(
                componentManagerContext
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        injectFields()
    }

    override fun getContext(): Context? {
        // Returns null only when the base context is gone and the flag was not disabled; otherwise
        // it returns the wrapper, building it first if needed.
        return if (super.getContext() == null && !isContextCreatedFromBase) {
            null
        } else {
            ensureComponentContext()
            componentContext
        }
    }

    /**
     * Wraps the default factory so viewModels() above gets its view model from the injection-aware
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override val bindingInflater = PracticeDetailStepNativeAdBinder

    override fun isBackPressEnabled(): Boolean {
        return false
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each UiResource emitted by adStateFlow redraws the banner under the same placement key;
        // CREATED is the lifecycle state handed to collectWhenStarted.
        collectWhenStarted(
            this,
            (adsManager as AdmobManager).adStateFlow,
            Lifecycle.State.CREATED,
            { uiResource: UiResource ->
                showBannerAd(
                    (binding as FragmentPracticeDetailStepNativeAdBinding).layoutBannerNative,
                    uiResource,
                    "practice_detail_step_full_item"
                )
            }
        )
    }
}
