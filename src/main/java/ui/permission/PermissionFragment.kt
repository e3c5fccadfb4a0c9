/*
 * Shows a screen that asks for the recording permission and then the notification permission.
 * Switches, cards and a Continue button mirror the current grant state. Requests go through
 * PermissionCallbacks, which is wired to this fragment in onCreate and reports results to
 * PermissionResultHandler. Ads are preloaded and a banner is shown on attach, the banner is hidden
 * when the view is destroyed, and leaving the screen shows an interstitial. The remaining members
 * give the fragment a Hilt context wrapper and inject the base fragment's dependencies once per
 * instance.
 */
package ui.permission

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ads2.AdmobManager
import app.R
import app.ui.activityhooks.collectWhenStarted
import common.hideBannerAd
import common.preloadAd
import common.showBannerAd
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import databinding.FragmentRequestPermissionBinding
import di.FragmentComponentImpl
import extensions.onDebouncingClicks
import permissions.AudioPermission
import permissions.NotificationPermission
import permissions.PermissionCallbacks
import permissions.PermissionState
import app.ui.activityhooks.BaseViewModel
import app.screens.BaseFragment
import app.screens.PageType
import util.hasPermission
import app.mainflow.event.PracticeViewModel

class PermissionFragment :
    BaseFragment<FragmentRequestPermissionBinding>(R.layout.fragment_request_permission),
    GeneratedComponentManager<Any> {

    /**
     * Gets its fragment, preferences and result handler in onCreate, where it is also registered
     * as a lifecycle observer.
     */
    val permissionCallbacks = PermissionCallbacks()
    /**
     * Lazy view model whose store owner comes from FragmentLambda(this, 0), cast to
     * ViewModelStoreOwner.
     */
    val practiceViewModel = viewModels<PracticeViewModel>({ FragmentLambda(this, 0)() as ViewModelStoreOwner })

    override val screenArgs = PageType.PERMISSION

    override val bindingInflater get() = RequestPermissionBinder

    /**
     * Reading this creates the lazy view model on first access.
     */
    override val screenNavigator: BaseViewModel get() = practiceViewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissionCallbacks.fragment = this
        permissionCallbacks.preferences = appPreferences
        // Every permission result updates the switches and Continue to the new grant state.
        permissionCallbacks.permissionGranted = PermissionResultHandler(this, 0)
        // The observer is added only after its fields and result handler are set.
        lifecycle.addObserver(permissionCallbacks)

    }

    /**
     * A switch is enabled only while its permission is missing and checked only once it is
     * granted. Continue is selected only when recording is granted. For example, with recording
     * granted and notifications denied: the recording switch is disabled and checked, the
     * notification switch is enabled and unchecked, and Continue is selected.
     */
    override fun onEnter() {

        binding.swRecording.isEnabled =
            !requireActivity().hasPermission(AudioPermission)
        binding.swNotification.isEnabled =
            !requireActivity().hasPermission(NotificationPermission)

        binding.tvContinue.isSelected = requireActivity().hasPermission(AudioPermission)
        binding.swRecording.isChecked = requireActivity().hasPermission(AudioPermission)
        binding.swNotification.isChecked = requireActivity().hasPermission(NotificationPermission)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both flows are collected from CREATED on. Each item goes to a new UiEventHandler, with
        // code 1 for ad state and 2 for interstitial state.
        collectWhenStarted(this, adsManager.adStateFlow, Lifecycle.State.CREATED) { UiEventHandler(this, 1)(it) }
        collectWhenStarted(this, adsManager.interstitialStateFlow, Lifecycle.State.CREATED) { UiEventHandler(this, 2)(it) }
    }

    /**
     * Shows the interstitial for the same placement that onAttachedHook preloads. The cast throws
     * if adsManager is not an AdmobManager.
     */
    override fun resetScreen() {
        (adsManager as AdmobManager).showInterstitial(
            requireActivity(), "action_back_from_permission"
        )
    }

    override fun setupViews() {

        binding.ivCancel.onDebouncingClicks {
            resetScreen()
        }

        // Ask for the recording permission first, then for notifications once recording is granted.
        if (requireActivity().hasPermission(AudioPermission)) {
            binding.swRecording.isEnabled = false
            if (!requireActivity().hasPermission(NotificationPermission)) {
                requestPermission(NotificationPermission)
            }
        } else {
            binding.swRecording.isEnabled = true
            requestPermission(AudioPermission)
        }

        // Unchecking does nothing. Checking asks for the permission only if it is not yet granted.
        binding.swRecording.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !requireActivity().hasPermission(AudioPermission)) {
                requestPermission(AudioPermission)
            }
        }

        binding.swNotification.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !requireActivity().hasPermission(NotificationPermission)) {
                requestPermission(NotificationPermission)
            }
        }

        // Tapping a card requests the missing permission. If it is already granted, the tap only
        // checks the switch, and the change listener then sees the grant and makes no request.
        binding.cvRecording.onDebouncingClicks {
            if (!requireActivity().hasPermission(AudioPermission)) {
                requestPermission(AudioPermission)
            } else {
                binding.swRecording.isChecked = true
            }
        }

        binding.cvNotification.onDebouncingClicks {
            if (!requireActivity().hasPermission(NotificationPermission)) {
                requestPermission(NotificationPermission)
            } else {
                binding.swNotification.isChecked = true
            }
        }

        // After a tap, this puts the switch back to the real grant state, so a pending or denied
        // request cannot leave it checked. The result handler updates it later.
        binding.swRecording.onDebouncingClicks {
            binding.swRecording.isChecked = requireActivity().hasPermission(AudioPermission)
        }

        binding.swNotification.onDebouncingClicks {
            binding.swNotification.isChecked = requireActivity().hasPermission(NotificationPermission)
        }

        // Continue needs only the recording permission; notifications do not block leaving the
        // screen.
        binding.tvContinue.onDebouncingClicks {
            if (requireActivity().hasPermission(AudioPermission)) {
                resetScreen()
            } else {
                requestPermission(AudioPermission)
            }
        }

    }

    fun requestPermission(permission: PermissionState) {
        permissionCallbacks.request(permission)
    }

    /**
     * Preloads the interstitial that resetScreen shows and displays the bottom banner.
     * onViewDestroyed hides that same banner placement.
     */
    override fun onAttachedHook() {
        preloadAd(adsManager, requireActivity(), "action_back_from_permission")

        showBannerAd(adsManager, requireActivity(), "permission_anchored_bottom")
    }

    override fun onViewDestroyed() {
        hideBannerAd(adsManager, requireActivity(), "permission_anchored_bottom")
    }

    /**
     * Returns the Hilt wrapper rather than the raw context. Before attach it returns null unless
     * ready is true. When ready is true, the wrapper is returned even if the base context is gone.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !ready) {
            return null
        }
        ensureContext()
        return viewContext
    }

    /**
     * Routes view model creation through Hilt's fragment factory, which wraps the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The check rejects reattaching to a different activity, because the wrapper built on first
     * attach is kept for the fragment's lifetime.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = viewContext
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContext()
        inject()
    }

    /**
     * Both attach overloads call ensureContext and inject, and a single attach can reach both. The
     * guards inside make the repeat calls harmless.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        inject()
    }

    /**
     * Inflated views get a context wrapper bound to this fragment instead of the plain inflater
     * context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Builds the wrapper only once, so later calls keep it even if the base context changes. ready
     * caches whether the get-context fix is disabled for that context.
     */
    fun ensureContext() {
        if (viewContext == null) {
            viewContext = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            ready = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    var viewContext: FragmentContextWrapper? = null

    /**
     * Read by getContext to decide whether to return the wrapper before or after attach.
     */
    var ready = false

    @Volatile
    var manager: FragmentComponentManager? = null

    val lock: Any = Any()

    /**
     * Double-checked locking: manager is volatile, and the lock ensures that only one
     * FragmentComponentManager is created when threads race.
     */
    override fun generatedComponent(): Any {
        if (manager == null) {
            synchronized(lock) {
                if (manager == null) {
                    manager = FragmentComponentManager(this)
                }
            }
        }
        return manager!!.generatedComponent()
    }

    // Fills the base fragment's lazily provided dependencies from the singleton component, once.
    fun inject() {

        // injected is set before injecting, so the second onAttach path or a reentrant call skips
        // the work.
        if (!injected) {

            injected = true
            // Each lazy resolves its provider on first use and then caches the result.
            ((generatedComponent() as PermissionFragmentInjector) as FragmentComponentImpl).injectBaseFragment(this)
        }

    }

    var injected = false

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

}
