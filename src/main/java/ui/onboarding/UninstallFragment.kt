package ui.onboarding

import app.ads2.AdmobManager
import adhelper.loadNativeAd
import adhelper.preloadActionAd
import adhelper.preloadNativeAd
import adhelper.reloadNativeAd
import android.support.v4.media.session.n_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentUninstallBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnDebounceClick
import launcher.AppLauncher
import screens.BaseFragment
import app.screens.PageType

@AndroidEntryPoint
class UninstallFragment :
    BaseFragment<FragmentUninstallBinding, UninstallViewModel>(R.layout.fragment_uninstall) {

    companion object {
        const val DEFAULT_FLAG = 0
    }


    override val mode = PageType.NONE


    /**
     * Loads this screen's ad and preloads the reason screen's native ad and the action ad, so they
     * are ready when the user moves on.
     */
    override fun showBottomSheet() {
        showAdController().loadNativeAd(
            activity = requireActivity(),
            placementKey = "uninstall_anchored_bottom",
        )

        showAdController().preloadNativeAd(
            activity = requireActivity(),
            placementKey = "uninstall_reason_anchored_bottom",
        )

        showAdController().preloadActionAd(
            activity = requireActivity(),
            placementKey = "action_uninstall",
        )
    }

    override fun showDialog() {
        showAdController().reloadNativeAd(
            activity = requireActivity(),
            placementKey = "uninstall_anchored_bottom",
        )
    }

    /**
     * Scoped to the activity, so UninstallReasonFragment receives the same instance.
     */
    override val viewModel: UninstallViewModel by activityViewModels()

    override fun getBindingFactory() = UninstallViewBinder

    override fun observeState() {
        super.observeState()
        // Each handler type must match its flow: 0 expects NativeResource and 1 expects
        // ButtonResource.
        n_2.o(
            this,
            (showAdController() as AdmobManager).nativeUiState,
            Lifecycle.State.CREATED,
            UninstallUiEventHandler(0, this),
        )

        n_2.o(
            this,
            (showAdController() as AdmobManager).buttonUiState,
            Lifecycle.State.CREATED,
            UninstallUiEventHandler(1, this),
        )
    }

    /**
     * Back navigation opens the store instead of popping this fragment.
     */
    override fun popBackStackIfNeeded() {
        openStore()
    }

    override fun bindClickListeners() = with(binding) {
        imgBack.setOnDebounceClick {
            openStore()
        }

        btnGoToHome.setOnDebounceClick {
            openStore()
        }

        btnNotUninstall.setOnDebounceClick {
            openStore()
        }

        // This is the only path toward uninstalling. The reason screen opens through
        // UninstallUiEventHandler type 2 once the ad button is ready.
        tvUninstall.setOnDebounceClick {
            (showAdController() as AdmobManager).showActionAd(
                activity = requireActivity(),
                placementKey = "action_uninstall",
            )
        }

        btnImageScan.setOnDebounceClick {
            openStore()
        }
    }

    /**
     * The empty string is passed through to AppLauncher.open unchanged.
     */
    fun openStore() {
        AppLauncher.open(requireActivity(), "")
    }
}
