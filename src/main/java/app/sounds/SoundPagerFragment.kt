package app.sounds

import app.ads2.AdmobManager
import app.ui.activityhooks.collectWhenStarted
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import ui.onboarding.BannerLayoutAction as StateCollector
import com.google.android.material.tabs.TabLayoutMediator
import delegates.AutoClearedValue as ConnectionHolder
import ui.binding.TabPagerBinding as FragmentSoundPagerBinding
import featuremain.R
import app.screens.BaseFragment
import mainflow.actions.SettingViewModel
import app.screens.PageType
import tabs.TabStrategy

class SoundPagerFragment : BaseFragment<FragmentSoundPagerBinding>(R.layout.fragment_sound_pager) {

  override val screenNavigator by activityViewModels<SettingViewModel>()

  override val screenArgs = PageType.MAIN

  /** A tab of the main pager: back is the pager's (MainPagerFragment.resetScreen). */
  override fun isBackPressEnabled() = false

  /**
   * The adapter is held through a delegate bound to this fragment and is read only after
   * setupViews assigns it.
   */
  private var soundPagerAdapter: SoundPagerAdapter by ConnectionHolder(this)

  private val playerViewModel by viewModels<SoundsViewModel>()

  override val loadingLayoutId = R.layout.layout_loading_view_transparent

  override fun onEnter() {
    // Shows the inline ad and preloads the player's back action ad under their placement names;
    // these names must match those used when loading.
    adsManager.loadBanner(requireActivity(), "sound_inline")
    adsManager.loadInterstitial(
      requireActivity(),
      "action_back_in_sound_player"
    )
  }

  override val bindingInflater: (View) -> FragmentSoundPagerBinding = FragmentSoundPagerBinding::bind

  override fun observeViewModel() {
    super.observeViewModel()
    val adManager = adsManager as AdmobManager
    val collector = StateCollector(this, 3)
    val state = Lifecycle.State.CREATED
    // Collects the banner state while the fragment is at least CREATED.
    collectWhenStarted(this, adManager.adStateFlow, state) { collector(it) }
  }

  override fun setupViews() {
    // Built with the view lifecycle so pages follow the fragment's view, not the fragment itself.
    soundPagerAdapter = SoundPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
    (binding as FragmentSoundPagerBinding).pager.adapter = soundPagerAdapter
    TabLayoutMediator(
      (binding as FragmentSoundPagerBinding).tabs,
      (binding as FragmentSoundPagerBinding).pager,
      TabStrategy(this, 5)
    ).attach()

    // Creates the view model right away
    playerViewModel
  }

  fun isFullScreen(): Boolean {
    return false
  }

  override fun onAttachedHook() {
    // Loads under the same "sound_inline" placement that onEnter shows.
    adsManager.preloadBanner(
      requireActivity(),
      "sound_inline"
    )
  }
}
