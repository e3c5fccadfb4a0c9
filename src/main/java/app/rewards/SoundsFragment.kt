/*
 * Shows one page of templates as a grid fed from a view model shared by the pager's pages, with ad
 * rows that span the full width. setupViews builds the adapter, the grid and the spacing.
 * observeViewModel then collects the template list and the ad state flows, passing
 * Lifecycle.State.CREATED, and hands each value to a RewardActionHandler. A template tap stores
 * the chosen template and page in the shared view model before any ad is shown. isDog3 is set in
 * newInstance and decides whether the inline ad flow is collected.
 */
package app.rewards

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import ads.AdController
import ads.AdShowResource
import app.decoration.GridSpacingWithAdDecoration
import app.screens.ArgumentDelegate
import app.screens.BaseFragment
import app.screens.PageType
import app.ui.activityhooks.collectWhenStarted
import com.elnetra.base.customviews.recyclerview.NpaGridLayoutManager
import com.elnetra.featuremain.R
import delegates.AutoClearedValue
import mainflow.actions.SettingViewModel
import ui.binding.DualListBinding as FragmentSoundsBinding

/**
 * One page of the templates screen: the dog templates (ids 1 to 20) or the cat ones. A locked
 * template opens after a rewarded video; an unlocked one after the open action ad.
 */
class SoundsFragment : BaseFragment<FragmentSoundsBinding>(R.layout.fragment_sounds) {

    companion object {
        /**
         * Use this rather than the bare constructor, because observeViewModel reads isDog3 to
         * decide whether to collect the inline ad flow.
         */
        fun newInstance(isDog: Boolean): SoundsFragment {
            val fragment = SoundsFragment()
            fragment.isDog3 = isDog
            return fragment
        }
    }

    override val screenNavigator: SettingViewModel by activityViewModels()
    override val screenArgs: PageType = PageType.TEMPLATES
    /** A page of the templates tab: back is the main pager's (MainPagerFragment.resetScreen). */
    override fun isBackPressEnabled() = false
    override val loadingLayoutId: Int = R.layout.layout_loading_view_transparent
    override val bindingInflater: (View) -> FragmentSoundsBinding = SoundsBindingAdapter

    /** Scoped to the templates pager, so the dog and cat pages share the list and the pending template. */
    val sharedViewModel: SoundViewModel by viewModels(ownerProducer = { RewardFragmentProvider(1, this).invoke() as Fragment })
    /**
     * Same instance as sharedViewModel, under the name onTemplateClick writes through.
     */
    val viewModel: SoundViewModel get() = sharedViewModel

    val adController: AdController get() = adsManager

    var isDog3: Boolean by ArgumentDelegate()

    /**
     * Assigned in setupViews, and the span lookup reads it whenever the grid lays out, so it must
     * be set before the list is first measured.
     */
    var templateAdapter: TemplateAdapter by AutoClearedValue(this)

    /**
     * Lazy, so resources are read only once the fragment is attached. The same value sets the
     * column count and the width of a full-width ad row.
     */
    val spanCount: Int by lazy { resources.getInteger(R.integer.grid_columns) }

    /**
     * Passed to showBannerAd for every ad row the adapter binds.
     */
    val dogInlineItemName = "template_dog_inline_item"

    /**
     * Registered as a field initializer, since AndroidX requires registration before the fragment
     * is created. Its callback does nothing with the result.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun setupViews() {
        // Template taps go to RewardActionHandler 0, and ad rows are filled by showBannerAd under
        // dogInlineItemName.
        templateAdapter = TemplateAdapter(RewardActionHandler(0, this)) { layout, uiResource ->
            showBannerAd(layout, uiResource, dogInlineItemName)
        }
        val spacing = resources.getDimensionPixelSize(R.dimen._12dp)
        binding.listSecond.apply {
            adapter = templateAdapter
            layoutManager = NpaGridLayoutManager(requireContext(), spanCount).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // An ad row (view type 2) takes all spanCount columns and a template takes
                    // one. With 3 columns, an ad row after two templates starts a new line, fills
                    // it alone, and the next template opens the line after it.
                    override fun getSpanSize(position: Int): Int =
                        if (templateAdapter.getItemViewType(position) == 2) spanCount else 1
                }
            }
            // Gets the same spanCount as the layout manager, so the gaps follow the real columns.
            addItemDecoration(GridSpacingWithAdDecoration(spanCount, spacing))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val list = RewardActionHandler(1, this)
        // Every new template list goes to RewardActionHandler 1, which receives the list as it is
        // emitted.
        collectWhenStarted(this, sharedViewModel.soundList, Lifecycle.State.CREATED) { list(it) }
        // The inline ad row is on the dog page only.
        if (isDog3) {
            val ads = RewardActionHandler(2, this)
            collectWhenStarted(this, adsManager.adStateFlow, Lifecycle.State.CREATED) { ads(it) }
        }
        val results = RewardActionHandler(3, this)
        // Interstitial results are collected on both pages, unlike the inline ad flow.
        collectWhenStarted(this, adsManager.interstitialStateFlow, Lifecycle.State.CREATED) { results(it) }
    }

    /** Runs onSuccess with the result's data when the placement's ad ends well. */
    fun handleAction(uiResource: AdShowResource, placement: String, onSuccess: (Any?) -> Any?) {
        handleUiResource(uiResource, placement) { onSuccess(it) }
    }

    /**
     * A locked template asks for the rewarded video while unlocking is allowed; an unlocked one
     * (or any one while the unlock placement is blocked) shows the open action ad. Either ad's
     * result opens the template (RewardActionHandler 4 and 5).
     */
    fun onTemplateClick(template: SoundItem) {
        // Stored before either branch, so whichever ad's result comes back can find the template
        // and its page in the shared view model.
        viewModel.rewardedTemplate = template
        viewModel.rewardedDog = isDog3
        // "== true" makes a null answer from RewardFragmentProvider 2 count as false, so such a
        // template falls through to the open action ad.
        if (!template.unlocked && RewardFragmentProvider(2, this).invoke() == true) {
            val dialog = WatchVideoAdsDialog()
            dialog.unlockIconRes = template.iconRes
            dialog.unlockTextRes = R.string.tap_to_unlock_template
            dialog.onUnlockClick = UnlockTemplateAction(this, template, dialog)
            // Shown in childFragmentManager, so the dialog belongs to this page, and tagged with
            // the dialog's class name.
            dialog.show(childFragmentManager, WatchVideoAdsDialog::class.java.simpleName)
        } else {
            adsManager.showActionAd(requireActivity(), "action_open_template")
        }
    }
}
