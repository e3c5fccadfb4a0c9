package ui.onboarding

import app.ads2.AdmobManager
import adhelper.loadNativeAd
import adhelper.reloadNativeAd
import ads.NativeResource
import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.n_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentUninstallReasonBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnDebounceClick
import screens.BaseFragment
import app.screens.PageType
import utils.UninstallHelper
import java.util.ArrayList

@AndroidEntryPoint
class UninstallReasonFragment :
    BaseFragment<FragmentUninstallReasonBinding, UninstallViewModel>(R.layout.fragment_reason_uninstall) {
    override val viewModel: UninstallViewModel by activityViewModels()
    override val mode = PageType.NONE
    override fun getBindingFactory() = FragmentUninstallReasonBinding::bind

    /**
     * Not read or written anywhere in this class.
     */
    private val pendingItems = ArrayList<Any>()

    /**
     * Registered as a field so it exists before the fragment is started, as the Activity Result
     * API requires. The empty callback ignores the result of the uninstall screen.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Loads the native ad for this screen's bottom slot. The placement key must match the one
     * passed to showNativeAd in observeState.
     */
    override fun showBottomSheet() {
        showAdController().loadNativeAd(
            activity = requireActivity(),
            placementKey = "uninstall_reason_anchored_bottom",
        )
    }

    /**
     * Reloads the same placement that showBottomSheet loaded.
     */
    override fun showDialog() {
        showAdController().reloadNativeAd(
            activity = requireActivity(),
            placementKey = "uninstall_reason_anchored_bottom",
        )
    }


    override fun observeState() {
        super.observeState()
        // The ad state comes from the shared AdmobManager. The cast fails if the controller is
        // another implementation.
        n_2.o(this, (showAdController() as AdmobManager).nativeUiState, Lifecycle.State.CREATED) { adsState ->
            binding.layoutBannerNative.apply {
                showNativeAd(this, adsState as NativeResource, "uninstall_reason_anchored_bottom")
            }
        }
    }


    /**
     * Skips the pop while an uninstall is busy, while the activity is finishing or destroyed, or
     * after state is saved. Popping after state is saved would throw.
     */
    override fun popBackStackIfNeeded() {
        if (UninstallHelper.isBusy(requireActivity())) return
        if (requireActivity().isFinishing || requireActivity().isDestroyed) return
        if (parentFragmentManager.isStateSaved) return

        // A child entry is popped only when more than one remains. Otherwise the pop goes to the
        // activity's back stack.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun bindClickListeners() = with(binding) {
        imgBack.setOnClickListener {
            popBackStackIfNeeded()
        }

        btnBack.setOnClickListener {
            popBackStackIfNeeded()
        }

        // ACTION_DELETE with this app's own package URI opens the system uninstall prompt.
        btnUninstall.setOnDebounceClick {
            resultLauncher.launch(
                Intent(Intent.ACTION_DELETE, Uri.parse("package:" + requireContext().packageName))
            )
        }
    }


}
