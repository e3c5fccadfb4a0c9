/*
 * Hosts a tabbed ViewPager2 screen for the template pages. setupViews builds the pager adapter,
 * binds the tab strip to it and touches the SoundViewModel scoped to this fragment, so the sound
 * list starts loading. Navigation goes through the activity-scoped SettingViewModel, and the ad
 * manager is asked for interstitials on attach and for a banner on entry.
 */
package app.rewards

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.resources.LayoutIds
import app.screens.PageType
import app.screens.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import mainflow.actions.SettingViewModel
import tabs.TabConfigStrategy
import ui.binding.TabPagerBinding as FragmentSoundPagerBinding
import delegates.AutoClearedValue

class SoundPagerFragment :
    BaseFragment<FragmentSoundPagerBinding>(LayoutIds.fragment_sound_pager) {
    override val screenArgs: PageType = PageType.TEMPLATES
    /** A tab of the main pager: back is the pager's (MainPagerFragment.resetScreen). */
    override fun isBackPressEnabled() = false

    override val loadingLayoutId: Int = LayoutIds.layout_loading_view_transparent

    private val templateViewModel: SettingViewModel by activityViewModels()
    private var templatePagerAdapter: TemplatePagerAdapter by AutoClearedValue(this)

    private val soundViewModel: SoundViewModel by viewModels()

    override val screenNavigator: SettingViewModel
        get() = templateViewModel

    fun hasToolbar(): Boolean {
        return false
    }

    override val bindingInflater: (View) -> FragmentSoundPagerBinding
        get() = ScreenConfig

    override fun setupViews() {
        // The adapter is built here rather than at construction, because viewLifecycleOwner is
        // only available once the view exists. The AutoClearedValue delegate holds it for this
        // fragment.
        templatePagerAdapter = TemplatePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.pager.adapter = templatePagerAdapter
        // attach must come after the adapter is set, because TabLayoutMediator requires the
        // ViewPager2 to already have an adapter.
        TabLayoutMediator(
            binding.tabs, binding.pager, TabConfigStrategy(this)
        ).attach()
        // Touch the lazy view model so it is created and starts loading the sound list.
        soundViewModel
    }

    override fun onEnter() {
        adsManager.loadBanner(
            requireActivity(),
            "template_dog_inline_item"
        )
    }

    fun showTemplateDogItemAnimated() {
        adsManager.loadBanner(
            requireActivity(),
            "template_dog_inline_item"
        )
    }

    override fun onAttachedHook() {
        adsManager.loadInterstitial(requireActivity(), "action_back_in_sound_player")
        adsManager.loadInterstitial(requireActivity(), "action_unlock_template")
        adsManager.loadInterstitial(requireActivity(), "action_open_template")
    }
}
