/*
 * Shows the practices as a grid and puts interstitial ads in front of opening or unlocking each
 * one. Items come from PracticeViewModel's flow. A click stores the item in the activity-scoped
 * SettingViewModel. It then shows the "action_open_training" interstitial, or for a locked
 * practice a WatchVideoAdsDialog whose button shows "action_unlock_training". Ad outcomes come
 * back through the ad manager's interstitial state flow. Both interstitials are loaded when the
 * fragment attaches.
 */
package app.practice

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import app.ads2.AdmobManager
import delegates.AutoClearedValue
import app.resources.DimenIds
import app.resources.LayoutIds
import app.resources.PhraseResources
import app.rewards.WatchVideoAdsDialog
import app.screens.PageType
import app.screens.BaseFragment
import app.ui.activityhooks.BaseViewModel
import app.ui.activityhooks.collectWhenStarted
import com.elnetra.base.customviews.recyclerview.NpaGridLayoutManager
import mainflow.actions.SettingViewModel
import ui.binding.DualRecyclerBinding
import app.ui.decor.GridSpacingDecoration as SpacingItemDecoration

class PracticesFragment : BaseFragment<DualRecyclerBinding>(LayoutIds.fragment_practices) {

    /**
     * Activity-scoped, so selectedPractice set here is shared with other fragments of the same
     * activity.
     */
    private val practicesViewModel: SettingViewModel by activityViewModels()
    fun mainViewModel() = practicesViewModel
    override val screenNavigator: BaseViewModel get() = practicesViewModel
    /**
     * Fragment-scoped, so each new fragment instance gets a view model that loads the list again.
     */
    val listViewModel: PracticeViewModel by viewModels()

    var practiceAdapter: PracticeAdapter by AutoClearedValue(this)
        private set

    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val spanCount by lazy { requireContext().resources.getInteger(DimenIds.pers_span_count) }
    /**
     * True in debug builds, in the "vip" flavor, or when SHOULD_UNLOCK_PRACTICE is set. When
     * false, every click goes straight to the open ad, whatever isUnlocked says.
     */
    val shouldRequireUnlock: Boolean by lazy { BuildConfig.DEBUG || BuildConfig.FLAVOR == "vip" || BuildConfig.SHOULD_UNLOCK_PRACTICE }

    override val screenArgs = PageType.PRACTICES
    override val bindingInflater: (View) -> DualRecyclerBinding = FragmentPracticesBindingFactory
    override val loadingLayoutId = LayoutIds.layout_loading_view_transparent

    override fun setupViews() {
        // The integer argument tells apart the three PracticeFragmentAction instances this
        // fragment creates: 0 for item clicks, 1 for the list flow, 2 for the interstitial state.
        practiceAdapter = PracticeAdapter(imageLoader, ItemCallback()).apply {
            setHasStableIds(true)
            selectionEnabled = shouldRequireUnlock
            clickListener = PracticeFragmentAction(this@PracticesFragment, 0)
        }

        // Spacing in pixels for the grid decoration, taken from the 20dp dimension.
        val size = resources.getDimensionPixelSize(DimenIds._20dp)
        binding.listFirst.apply {
            setHasFixedSize(true)
            adapter = practiceAdapter
            layoutManager = NpaGridLayoutManager(requireContext(), spanCount)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(SpacingItemDecoration(size))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both flows are collected while the view is at least CREATED
        collectWhenStarted(this, listViewModel.practices, Lifecycle.State.CREATED, PracticeFragmentAction(this, 1))
        // The unlock is saved only after the unlock ad reports back. It uses the practice stored
        // at click time; the open ad's end opens the practice.
        collectWhenStarted(this, (adsManager as AdmobManager).interstitialStateFlow, Lifecycle.State.CREATED, PracticeFragmentAction(this, 2))
    }

    fun onPracticeClicked(item: PracticeItem) {
        eventRepository.logEvent("click_practice_item")
        eventRepository.logEvent("click_practice_item_${item.key}")

        // This must be set before either ad is shown, because the ad-state handling reads the
        // selected practice later.
        mainViewModel().selectedPractice = item

        // An unlocked item, or any item when unlocking is not required, shows the open ad. Only a
        // locked item with shouldRequireUnlock true shows the unlock dialog.
        if (item.isUnlocked || !shouldRequireUnlock) {

            (adsManager as AdmobManager).showAd(
                requireActivity(),
                "action_open_training"
            )

        } else {

            // The dialog only shows the item's icon and prompt text; the unlock itself starts from
            // its button callback.
            WatchVideoAdsDialog().apply {
                unlockIconRes = item.iconRes
                unlockTextRes = PhraseResources.tap_to_unlock_practice
                onUnlockClick = { onUnlockButtonClick(this) }
            }.show(
                childFragmentManager,
                WatchVideoAdsDialog::class.java.simpleName,
            )
        }
    }

    private fun onUnlockButtonClick(dialog: WatchVideoAdsDialog) {
        // The dialog is closed first so it is not left on screen behind or after the interstitial.
        dialog.dismiss()
        (adsManager as AdmobManager).apply {
            showAd(
                requireActivity(),
                "action_unlock_training"
            )
        }
    }

    /**
     * The interstitial placement names loaded here must match those passed to showAd in
     * onPracticeClicked and onUnlockButtonClick.
     */
    override fun onAttachedHook() {
        adsManager.preloadBanner(requireActivity(), "practice_detail_step_full_item")
        adsManager.preloadBanner(requireActivity(), "practice_detail_step_anchored_bottom")

        adsManager.loadInterstitial(requireActivity(), "action_unlock_training")
        adsManager.loadInterstitial(requireActivity(), "action_open_training")
    }

    override fun isBackPressEnabled() = false
}
