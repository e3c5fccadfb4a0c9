/*
 * Shows the uninstall-reason screen: it loads and renders a native bottom banner, lets the user go
 * back and starts a system delete request for this app's own package. Back and cancel both go
 * through resetScreen. resetScreen does nothing when UninstallHelper reports busy, when the
 * activity is finishing or destroyed, or after state is saved. UninstallViewModel is shared with
 * UninstallFragment through the activity.
 */
package ui.onboarding

import app.ads2.AdmobManager
import ads.AdUiResource as NativeResource
import android.content.Intent
import android.net.Uri
import app.ui.activityhooks.collectWhenStarted
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentReasonUninstallBinding
import dagger.hilt.android.AndroidEntryPoint
import viewutils.bindClick as setOnDebounceClick
import app.screens.BaseFragment
import app.screens.PageType
import utils.UninstallHelper
import java.util.ArrayList

@AndroidEntryPoint
class UninstallReasonFragment :
    BaseFragment<FragmentReasonUninstallBinding>(R.layout.fragment_reason_uninstall) {
    override val screenNavigator: UninstallViewModel by activityViewModels()
    override val screenArgs = PageType.NONE
    override val bindingInflater = UninstallBindingFunction

    private val pendingItems = ArrayList<Any>()

    /**
     * It is registered in a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. The callback is empty, so the result of the delete request is
     * ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Loads the native ad for this screen's bottom slot. The placement key must match the one
     * passed to showBannerAd in observeViewModel.
     */
    override fun onAttachedHook() {
        adsManager.loadBanner(
            activity = requireActivity(),
            placeName = "uninstall_reason_anchored_bottom",
        )
    }

    /**
     * Reloads the same placement that onAttachedHook loaded.
     */
    override fun onEnter() {
        adsManager.loadBanner(
            activity = requireActivity(),
            placeName = "uninstall_reason_anchored_bottom",
        )
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // Each state is cast to NativeResource, which throws for any other type, and is rendered
        // under the key loaded in onAttachedHook.
        collectWhenStarted(this, (adsManager as AdmobManager).adStateFlow, Lifecycle.State.CREATED) { adsState ->
            binding.layoutBannerNative.apply {
                showBannerAd(this, adsState as NativeResource, "uninstall_reason_anchored_bottom")
            }
        }
    }


    override fun resetScreen() {
        if (UninstallHelper.isBusy(requireActivity())) return
        if (requireActivity().isFinishing || requireActivity().isDestroyed) return
        // Popping after state is saved would throw IllegalStateException, so this guard returns
        // first.
        if (parentFragmentManager.isStateSaved) return

        // With more than one child entry, such as 2, only the child stack pops. With 0 or 1
        // entries the activity's supportFragmentManager pops instead.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun setupViews() = with(binding) {
        // Back and cancel share resetScreen, so both obey its early-return guards.
        imgBack.setOnClickListener {
            resetScreen()
        }

        btnCancel.setOnClickListener {
            resetScreen()
        }

        btnUninstall.setOnDebounceClick {
            // ACTION_DELETE with a package URI naming this app's own package asks the system to
            // uninstall it.
            resultLauncher.launch(
                Intent(Intent.ACTION_DELETE, Uri.parse("package:" + requireContext().packageName))
            )
        }
    }


}
