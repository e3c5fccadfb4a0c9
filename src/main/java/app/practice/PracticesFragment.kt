package app.practice

import android.support.v4.media.session.n_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ads2.AdmobManager
import app.ads2.preloadActionAd
import app.ads2.preloadAd
import app.common.AutoClearedValue
import app.resources.DimenIds
import app.resources.LayoutIds
import app.resources.PhraseResources
import app.rewards.WatchVideoAdsDialog
import app.screens.PageType
import bellevio.BaseFragment
import com.elnetra.base.customviews.recyclerview.NpaGridLayoutManager
import mainflow.actions.SettingViewModel
import ui.binding.DualRecyclerBinding
import ui.decoration.SpacingItemDecoration

/**
 * Lists the practice items. Tapping one shows an action ad to open it, and a locked item first
 * offers a rewarded unlock dialog.
 */
class PracticesFragment : BaseFragment(LayoutIds.fragment_practices, 3) {

    /**
     * Activity-scoped, so selectedPractice set on click is still there when the ad event arrives
     * later.
     */
    private val practicesViewModel: SettingViewModel by activityViewModels()
    override fun viewModel() = practicesViewModel
    private val listViewModel: PracticeViewModel by viewModels()

    var practiceAdapter: PracticeAdapter by AutoClearedValue(this)
        private set

    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val spanCount by lazy { requireContext().resources.getInteger(DimenIds.pers_span_count) }
    /**
     * When false, no item is ever locked: every tap opens the practice directly and adapter
     * selection stays off.
     */
    val shouldRequireUnlock: Boolean by lazy { BuildConfig.DEBUG || BuildConfig.FLAVOR == "vip" || BuildConfig.SHOULD_UNLOCK_PRACTICE }

    override fun pageType() = PageType.PRACTICES
    override fun bindingFactory() = DualRecyclerBinding::bind
    override fun loadingLayoutRes() = LayoutIds.layout_loading_view_transparent

    override fun setupViews() {
        practiceAdapter = PracticeAdapter(imageLoader(), ItemCallback()).apply {
            // Stable ids depend on item ids being distinct; the list loader gives them 1 through
            // 12.
            setHasStableIds(true)
            selectionEnabled = shouldRequireUnlock
            clickListener = { item -> onPracticeClicked(item) }
        }

        val size = resources.getDimensionPixelSize(DimenIds._20dp)
        (requireBinding() as DualRecyclerBinding).listFirst.apply {
            setHasFixedSize(true)
            adapter = practiceAdapter
            requireContext()
            // Column count comes from a resource, so it can differ by screen configuration.
            layoutManager = NpaGridLayoutManager(spanCount)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(SpacingItemDecoration(size))
        }
    }

    override fun observeData() {
        super.observeData()
        // Both flows are collected while the view is at least CREATED
        n_2.p(this, listViewModel.practices, Lifecycle.State.CREATED) { practices ->
            practiceAdapter.submitList(practices)
        }
        // The unlock is saved only after the unlock ad reports back. It uses the practice stored
        // at click time, and nothing is saved if none was selected.
        n_2.o(this, (adController() as AdmobManager).adEvents, Lifecycle.State.CREATED) { action ->
            if (action == "action_unlock_training") {
                viewModel().selectedPractice?.let { listViewModel.saveUnlockedPractice(it.key) }
            }
        }
    }

    fun onPracticeClicked(item: PracticeItem) {
        analytics().logEvent("click_practice_item")
        analytics().logEvent("click_practice_item_${item.key}")

        // Must be set before any ad is shown, because the ad event handler reads it to know which
        // practice to unlock.
        viewModel().selectedPractice = item

        // Unlocked items, or builds that don't require unlocking, skip the dialog and go straight
        // to the open ad.
        if (item.unlocked || !shouldRequireUnlock) {

            (adController() as AdmobManager).showAd(
                requireActivity(),
                "action_open_training"
            )

        } else {

            WatchVideoAdsDialog().apply {
                unlockIconRes = item.iconRes
                unlockTextRes = PhraseResources.tap_to_unlock_practice
                // The dialog is passed in so it can be dismissed before the ad starts.
                onUnlockClick = { onUnlockButtonClick(this) }
            }.show(
                childFragmentManager,
                WatchVideoAdsDialog::class.java.simpleName,
            )
        }
    }

    private fun onUnlockButtonClick(dialog: WatchVideoAdsDialog) {
        // Dismissed first so the dialog is not left on screen over or after the ad.
        dialog.dismiss()
        (adController() as AdmobManager).apply {
            showAd(
                requireActivity(),
                "action_unlock_training"
            )
        }
    }

    override fun initAds() {
        preloadAd(adController(), requireActivity(), "practice_detail_step_full_item", 0, 28)
        preloadAd(adController(), requireActivity(), "practice_detail_step_anchored_bottom", 0, 28)

        // Preloads the same action names that showAd uses below, so the first tap can show an ad
        // at once.
        preloadActionAd(adController(), requireActivity(), "action_unlock_training")
        preloadActionAd(adController(), requireActivity(), "action_open_training")
    }

    override fun showsBackButton() = false
}
