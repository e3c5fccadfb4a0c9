/*
 * Hosts the settings screen as a Hilt fragment that shares its SettingViewModel with the activity
 * and wires each row and toolbar control to a SettingClickAction. On attach it wraps the context
 * through FragmentComponentManager and injects base-fragment fields once; getContext and the
 * layout inflater then hand out that wrapped context. Views are bound by SettingBindingFactory.
 * onEnter hides the rate row and shows the EU consent row only when privacy options are required.
 * The bottom banner is loaded in onAttachedHook and hidden on exit and when the view is destroyed.
 */
package app.setting

import app.ads2.AdmobManager
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.resources.LayoutIds
import app.screens.BaseFragment
import app.screens.PageType
import app.ui.activityhooks.BaseViewModel
import app.ui.activityhooks.collectWhenStarted
import com.google.android.ump.ConsentInformation
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dagger.internal.DoubleCheck
import app.di2.ComponentHolder
import app.di2.SettingComponent
import app.setting.SettingsScreenComponent as SettingEntryPoint
import app.ui.extensions.hide
import extensions.onClick
import app.extensions.setVisible
import ui.onboarding.BannerLayoutAction as StateCollector
import mainflow.actions.SettingViewModel
import mainflow.BackPressedAction
import ui.binding.SettingBinding

class SettingFragment : BaseFragment<SettingBinding>(LayoutIds.fragment_setting), GeneratedComponentManager<Any> {
    /**
     * Created at most once by initComponentContext and then reused by getContext and the reattach
     * check in onAttach(Activity).
     */
    var componentContext: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context is
     * gone.
     */
    var contextChecked: Boolean = false

    // Shares the view model with the hosting activity
    @Suppress("UNCHECKED_CAST")
    val viewModel: ViewModelLazy<SettingViewModel> = ViewModelLazy(
        SettingViewModel::class,
        ActivityViewModelSupplier(this, 0) as () -> ViewModelStore,
        ActivityViewModelSupplier(this, 2) as () -> ViewModelProvider.Factory,
        ActivityViewModelSupplier(this, 1) as () -> CreationExtras
    )

    val pageType: PageType = PageType.SETTING

    /**
     * The first read creates the activity-scoped view model through the ViewModelLazy above.
     */
    override val screenNavigator: BaseViewModel
        get() = viewModel.value

    override val bindingInflater: (View) -> SettingBinding
        get() = SettingBindingFactory

    override val screenArgs: PageType
        get() = pageType

    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? =
       null

    val componentLock: Any =  Any()

    /**
     * Both onAttach overloads call injectFields, and this flag keeps injection to a single run.
     */
    var injected: Boolean = false

    /**
     * Either attach overload may run; the null check in initComponentContext stops a second
     * wrapper from being created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectFields()
    }

    fun initComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method and would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectFields() {
        if (injected==false) {
            injected = true
            // The same fields as every screen fragment, from this fragment's component.
            ((generatedComponent() as SettingEntryPoint) as ComponentHolder).injectBaseFragment(this)
        }
    }

    override fun getContext(): Context? {
        // Returns null when there is no host context and the fix flag is false; otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextChecked) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    /**
     * Hilt's fragment factory wraps the superclass default. The viewModel field uses the
     * activity's factory instead.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Leaves the settings: MainActivity pops this screen. */
    fun onBackPressed() {
        viewModel.value.handleEvent(BackPressedAction)
    }

    /** The system back does the same as the toolbar's back arrow. */
    override fun resetScreen() = onBackPressed()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the component-wrapped context gives views inflated through it
        // that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun setupViews() {
        // The toolbar's back icon and title map to ids 0 and 1, which both call onBackPressed.
        binding.toolbarLayout.ivLeft.onClick(SettingClickAction(this, 0))
        binding.toolbarLayout.tvTitle.onClick(SettingClickAction(this, 1))
        binding.tvRateApp.onClick(SettingClickAction(this, 2))
        binding.tvShareApp.onClick(SettingClickAction(this, 3))
        binding.tvPrivacyPolicy.onClick(SettingClickAction(this, 4))
        binding.tvChangeLanguage.onClick(SettingClickAction(this, 5))
        binding.tvEuConsent.onClick(SettingClickAction(this, 6))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val admobManager = adsManager as AdmobManager
        // Throws ClassCastException unless adsManager is an AdmobManager. Each adStateFlow value
        // is passed to StateCollector while the lifecycle is at least CREATED.
        collectWhenStarted(this, admobManager.adStateFlow, Lifecycle.State.CREATED, StateCollector(this, 2)::invoke)
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        val contextCheck = componentContext
        // Reattaching is allowed only to the activity the existing wrapper was built on; a
        // different activity fails this check.
        Preconditions.checkState(
            contextCheck == null || FragmentComponentManager.findActivity(contextCheck) === context,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        injectFields()
    }

    override fun onAttachedHook() {
        // The same placement key is used here and in both hide calls, so they act on the banner
        // loaded here.
        adsManager.loadBanner(requireActivity(), "setting_anchored_bottom")
    }

    override fun onViewDestroyed() {
        // The hide flag is true when the view is destroyed and false in onExit.
        adsManager.hideAd(requireActivity(), "setting_anchored_bottom", true)
    }

    override fun onExit() {
        adsManager.hideAd(requireActivity(), "setting_anchored_bottom", false)
    }

    override fun onEnter() {
        // The rate row is hidden each time the screen is entered.
        binding.tvRateApp.hide()
        // The row is visible only for REQUIRED; NOT_REQUIRED and UNKNOWN both hide it.
        binding.tvEuConsent.setVisible(
            (adsManager as AdmobManager).consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        )
    }

    override fun generatedComponent(): Any {

        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check makes concurrent first callers create only one manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager =
                        FragmentComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because the manager is assigned above and never cleared.
        return this.componentManager!!.generatedComponent()
    }
}
