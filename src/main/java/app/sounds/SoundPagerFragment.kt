package app.sounds

import adhelpers.loadInlineAd
import adhelpers.showActionAd
import adhelpers.showInlineAd
import app.ads2.AdmobManager
import android.support.v4.media.session.n_2
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import callbacks.StateCollector
import com.google.android.material.tabs.TabLayoutMediator
import connection.ConnectionHolder
import databinding.FragmentSoundPagerBinding
import featuremain.R
import bellevio.BaseFragment
import mainflow.actions.SettingViewModel
import mvvm.AbsViewModel
import app.screens.PageType
import tabs.TabStrategy

class SoundPagerFragment : BaseFragment(R.layout.fragment_sound_pager, 6) {

  private val soundPagerViewModel by activityViewModels<SettingViewModel>()

  private val screenType = PageType.MAIN

  /**
   * The adapter is held through a delegate bound to this fragment and is read only after
   * setupViews assigns it.
   */
  private var soundPagerAdapter: SoundPagerAdapter by ConnectionHolder(this)

  private val playerViewModel by viewModels<SoundsViewModel>()

  private val loadingLayout = R.layout.layout_loading_view_transparent

  override fun showAds() {
    // Shows the inline ad and the back action ad under their placement names; these names must
    // match those used when loading.
    adController().showInlineAd(requireActivity(), "sound_inline")
    adController().showActionAd(
      requireActivity(),
      "action_back_in_sound_player"
    )
  }

  override fun viewBinder(): (View) -> FragmentSoundPagerBinding {
    return FragmentSoundPagerBinding::bind
  }

  override fun viewModel(): AbsViewModel {
    return soundPagerViewModel
  }

  override fun loadingLayoutId(): Int {
    return loadingLayout
  }

  override fun screenType(): PageType {
    return screenType
  }

  override fun setupObservers() {
    super.setupObservers()
    val adManager = adController() as AdmobManager
    val collector = StateCollector(this, 3)
    val state = Lifecycle.State.CREATED
    // Collects interstitial state while the fragment is at least CREATED.
    n_2.o(this, adManager.interstitialStateFlow, state, collector)
  }

  override fun setupViews() {
    // Built with the view lifecycle so pages follow the fragment's view, not the fragment itself.
    soundPagerAdapter = SoundPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
    (binding as FragmentSoundPagerBinding).viewPager.adapter = soundPagerAdapter
    TabLayoutMediator(
      (binding as FragmentSoundPagerBinding).tabs,
      (binding as FragmentSoundPagerBinding).viewPager,
      TabStrategy(this, 5)
    ).attach()

    // Creates the view model right away
    playerViewModel
  }

  override fun isFullScreen(): Boolean {
    return false
  }

  override fun loadAds() {
    // Loads under the same "sound_inline" placement that showAds shows.
    adController().loadInlineAd(
      requireActivity(),
      "sound_inline"
    )
  }
}
