/*
 * Hosts the first uninstall screen, which loads its anchored banner and readies ads for the
 * action_uninstall placement and the reason screen. resetScreen and all buttons but tvUninstall
 * call openStore, while tvUninstall shows the action ad. observeViewModel collects two ad flows
 * into UninstallUiEventHandler. Its type 1 handler hands its success value to a type 2 handler,
 * which swaps in UninstallReasonFragment.
 */
package ui.onboarding

import app.ads2.AdmobManager
import app.ui.activityhooks.collectWhenStarted
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentUninstallBinding
import dagger.hilt.android.AndroidEntryPoint
import viewutils.bindClick as setOnDebounceClick
import launcher.AppLauncher
import app.screens.BaseFragment
import app.screens.PageType

@AndroidEntryPoint
class UninstallFragment :
    BaseFragment<FragmentUninstallBinding>(R.layout.fragment_uninstall) {

    companion object {
        const val DEFAULT_FLAG = 0
    }


    override val screenArgs = PageType.NONE


    /**
     * The reason banner is preloaded under the same key that UninstallReasonFragment loads and
     * renders, and the interstitial key matches showActionAd and handler type 1.
     */
    override fun onAttachedHook() {
        adsManager.loadBanner(
            activity = requireActivity(),
            placeName = "uninstall_anchored_bottom",
        )

        adsManager.preloadBanner(
            activity = requireActivity(),
            placeName = "uninstall_reason_anchored_bottom",
        )

        adsManager.loadInterstitial(
            activity = requireActivity(),
            placeName = "action_uninstall",
        )
    }

    /**
     * Reloads only the anchored banner, and does not repeat the preload or interstitial loads from
     * onAttachedHook.
     */
    override fun onEnter() {
        adsManager.loadBanner(
            activity = requireActivity(),
            placeName = "uninstall_anchored_bottom",
        )
    }

    /**
     * activityViewModels gives this fragment and UninstallReasonFragment the same
     * UninstallViewModel within one activity.
     */
    override val screenNavigator: UninstallViewModel by activityViewModels()

    override val bindingInflater = UninstallViewBinder

    override fun observeViewModel() {
        super.observeViewModel()
        // Handler 0 renders banner states and handler 1 handles interstitial states. Both casts
        // need adsManager to be an AdmobManager.
        collectWhenStarted(
            this,
            (adsManager as AdmobManager).adStateFlow,
            Lifecycle.State.CREATED,
            UninstallUiEventHandler(0, this),
        )

        collectWhenStarted(
            this,
            (adsManager as AdmobManager).interstitialStateFlow,
            Lifecycle.State.CREATED,
            UninstallUiEventHandler(1, this),
        )
    }

    override fun resetScreen() {
        openStore()
    }

    override fun setupViews() = with(binding) {
        imgBack.setOnDebounceClick {
            openStore()
        }

        btnGoToHome.setOnDebounceClick {
            openStore()
        }

        btnNotUninstall.setOnDebounceClick {
            openStore()
        }

        // The placement key is the one loaded in onAttachedHook and handled by
        // UninstallUiEventHandler type 1.
        tvUninstall.setOnDebounceClick {
            (adsManager as AdmobManager).showActionAd(
                activity = requireActivity(),
                placementKey = "action_uninstall",
            )
        }

        btnImageScan.setOnDebounceClick {
            openStore()
        }
    }

    /**
     * requireActivity throws if this runs after the fragment is detached.
     */
    fun openStore() {
        AppLauncher.open(requireActivity(), "")
    }
}
