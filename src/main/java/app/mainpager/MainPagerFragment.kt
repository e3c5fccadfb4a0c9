/*
 * Hosts the main screen: a five-page ViewPager2 changed only through bottom navigation items, a
 * title, a settings button and a bottom banner ad. The selected page index lives in the
 * activity-scoped SettingViewModel, so it outlives this fragment's views. A menu click shows the
 * 'action_main_change_page' action ad, logs an event and calls selectPage; the pager is moved and
 * the menu refreshed only in the block handed to handleUiResource when the interstitial state flow
 * emits. Ad placements are prepared on attach, and the bottom banner is reloaded on enter and
 * hidden on exit.
 */
package app.mainpager

import ads.reloadAdInPlace
import ads.showAdInPlace
import ads.showAdInPlaceWithFlag
import app.ui.activityhooks.collectWhenStarted
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.ads2.AdmobManager
import app.dashboard.RemoteConfigRepository
import app.permission.micro.NextEvent
import app.resources.LayoutIds
import app.resources.PhraseResources
import app.screens.PageType
import app.screens.BaseFragment
import com.elnetra.base.BaseApp
import delegates.AutoClearedValue
import mainflow.OpenSettings
import mainflow.actions.SettingViewModel
import permission.PermissionUtils
import tracking.EventTracker
import ui.binding.MainBottomNavBinding as FragmentMainPagerBinding
import viewutils.bindClick
import viewutils.bindVisibility
import kotlin.system.exitProcess

class MainPagerFragment : BaseFragment<FragmentMainPagerBinding>(LayoutIds.fragment_main_pager) {
  /**
   * activityViewModels shares one instance with the host activity, which is why currentPage and
   * needsRefresh persist when this fragment's view is rebuilt.
   */
  val mainViewModel: SettingViewModel by activityViewModels()
  override val screenNavigator get() = mainViewModel
  private val adController get() = adsManager
  private val userState get() = appPreferences
  private val analytics get() = eventRepository

  private var mainPagerAdapter: MainPagerAdapter by AutoClearedValue(this)
  override val screenArgs: PageType = PageType.MAIN

  override val bindingInflater: (View) -> FragmentMainPagerBinding
    get() = MainPagerBindingFactory

  override fun onAttachedHook() {
    // The permission ad is prepared only on first open, while notification permission is still
    // missing and remote config turns on the permission guide.
    if (userState.isFirstOpen) {
      if (!PermissionUtils.isGranted(
                      requireActivity(), NextEvent.notificationPermission
              ) && (remoteConfig as RemoteConfigRepository).getAppRawConfig().showPermissionGuide
      ) {
        adController.showAdInPlace(requireActivity(), "permission_anchored_bottom")
      }
    }
    adController.showAdInPlace(requireActivity(), "template_dog_inline_item")
    adController.showAdInPlace(requireActivity(), "sound_inline")
    adController.showAdInPlace(requireActivity(), "sound_player_inline")
    adController.showAdInPlace(requireActivity(), "sound_player_anchored_bottom")
    adController.showAdInPlace(requireActivity(), "translate_result_inline")
    adController.showAdInPlace(requireActivity(), "translate_result_anchored_bottom")
    adController.showActionAd(requireActivity(), "action_main_change_page")
    // needsRefresh is consumed once: it is reset to false and forces showing; otherwise a
    // non-premium user depends on BaseApp.adsReady and a premium user gets true. Example: after a
    // refresh request the first attach shows, and the next attach of a non-premium user follows
    // adsReady.
    val shouldShow = if (mainViewModel.needsRefresh) {
      mainViewModel.needsRefresh = false
      true
    } else if (!userState.isPremium()) {
      BaseApp.adsReady
    } else true

    adController.showAdInPlaceWithFlag(requireActivity(), "home_anchored_bottom", shouldShow)
    adController.showActionAd(requireActivity(), "action_back_in_translate_result")
    if (!userState.isTimerUnlocked()) {
      adController.showActionAd(requireActivity(), "action_unlock_timer")
    }
    adController.showActionAd(requireActivity(), "action_unlock_training")
    adController.showActionAd(requireActivity(), "action_open_template")
    adController.showActionAd(requireActivity(), "action_open_training")
    adController.showActionAd(requireActivity(), "action_open_translate_record")
  }

  override fun onEnter() {
    // Same placement as the banner rendered in observeViewModel and hidden in onExit.
    adController.reloadAdInPlace(requireActivity(), "home_anchored_bottom", false)
  }

  override fun onExit() {
    adController.hideAd(requireActivity(), "home_anchored_bottom", false)
  }

  fun bindBottomItems() = with(binding) {
    // Remote config decides whether the templates and breeds items appear; this method leaves the
    // other three items as laid out.
    ibnvTemplate.bindVisibility((remoteConfig as RemoteConfigRepository).getAppRawConfig().TemplateEnabled)
    ibnvBreeds.bindVisibility((remoteConfig as RemoteConfigRepository).getAppRawConfig().BreedsEnabled)
  }

  fun updateMenuSelection() = with(binding) {
    // All five items are cleared first so that only one stays selected; an index outside 0 to 4
    // leaves none selected and the title unchanged.
    ibnvTranslator.isSelected = false
    ibnvTemplate.isSelected = false
    ibnvSounds.isSelected = false
    ibnvPractices.isSelected = false
    ibnvBreeds.isSelected = false

    // Index mapping used throughout: 0 translator, 1 templates, 2 sounds, 3 practices, 4 breeds;
    // the click handlers in setupViews pass the same numbers to selectPage.
    when (mainViewModel.currentPage) {
      0 -> {
        tvTitle.setText(PhraseResources.main_menu_label_translator)
        ibnvTranslator.isSelected = true
      }

      1 -> {
        tvTitle.setText(PhraseResources.main_menu_label_templates)
        ibnvTemplate.isSelected = true
      }

      2 -> {
        tvTitle.setText(PhraseResources.main_menu_label_sounds)
        ibnvSounds.isSelected = true
      }

      3 -> {
        tvTitle.setText(PhraseResources.all_practices)
        ibnvPractices.isSelected = true
      }

      4 -> {
        tvTitle.setText(PhraseResources.main_menu_label_dog_breed)
        ibnvBreeds.isSelected = true
      }
    }
  }

  override fun observeViewModel() {
    super.observeViewModel()
    // Collection starts once the lifecycle reaches CREATED; each emitted banner state is rendered
    // into the native banner container.
    collectWhenStarted(this, adController.adStateFlow, Lifecycle.State.CREATED) { state ->
      showBannerAd(binding.layoutBannerNative, state, "home_anchored_bottom")
    }
    collectWhenStarted(
            this,
            adController.interstitialStateFlow,
            Lifecycle.State.CREATED
    ) { state ->
      handleUiResource(state, "action_main_change_page") {
        // Reads the page the click handler stored and jumps there without animation, then syncs
        // the title and selection.
        val currentPage = mainViewModel.currentPage
        binding.homePager.setCurrentItem(currentPage, false)
        updateMenuSelection()
      }
    }
  }

  override fun resetScreen() {
    val currentPage = mainViewModel.currentPage
    // From the first page, reset closes the activity and ends the process with status 0, so the
    // lines below never run; any other page returns to page 0 without showing an ad.
    if (currentPage == 0) {
      requireActivity().finish()
      exitProcess(0)
    }
    mainViewModel.selectPage(0)
    binding.homePager.setCurrentItem(0, false)
    updateMenuSelection()
  }

  override fun setupViews() = with(binding) {
    bindBottomItems()
    ivSetting.bindClick {
      mainViewModel.handleEvent(OpenSettings)
    }
    // The adapter's fragments are owned by childFragmentManager and follow the view lifecycle
    // rather than the fragment's own.
    mainPagerAdapter =
            MainPagerAdapter(
                    childFragmentManager, viewLifecycleOwner.lifecycle
            )
    homePager.apply {
      adapter = mainPagerAdapter
      // One page is kept alive on each side of the current one; swiping is off, so the bottom
      // items are the only way to change pages.
      offscreenPageLimit = 1
      isUserInputEnabled = false
      // Restores the stored page without animation so a rebuilt view opens where the user left it.
      setCurrentItem(mainViewModel.currentPage, false)
      updateMenuSelection()
    }
    ibnvTranslator.setOnClickListener {
      // Tapping the already selected item does nothing: no ad, no event and no page change.
      if (mainViewModel.currentPage != 0) {
        (adController as AdmobManager).showAd(
                requireActivity(),
                "action_main_change_page"
        )
        EventTracker.track(analytics, "click_menu_translator")
        mainViewModel.selectPage(0)
      }
    }
    ibnvTemplate.setOnClickListener {
      if (mainViewModel.currentPage != 1) {
        (adController as AdmobManager).showAd(
                requireActivity(),
                "action_main_change_page"
        )
        EventTracker.track(analytics, "click_menu_templates")
        mainViewModel.selectPage(1)
      }
    }
    ibnvSounds.setOnClickListener {
      if (mainViewModel.currentPage != 2) {
        (adController as AdmobManager).showAd(
                requireActivity(),
                "action_main_change_page"
        )
        EventTracker.track(analytics, "click_menu_sounds")
        mainViewModel.selectPage(2)
      }
    }
    ibnvPractices.setOnClickListener {
      if (mainViewModel.currentPage != 3) {
        (adController as AdmobManager).showAd(
                requireActivity(),
                "action_main_change_page"
        )
        EventTracker.track(analytics, "click_menu_practices")
        mainViewModel.selectPage(3)
      }
    }
    ibnvBreeds.setOnClickListener {
      if (mainViewModel.currentPage != 4) {
        (adController as AdmobManager).showAd(
                requireActivity(),
                "action_main_change_page"
        )
        EventTracker.track(analytics, "click_menu_breeds")
        mainViewModel.selectPage(4)
      }
    }
  }

  override val loadingLayoutId: Int
    get() = LayoutIds.layout_loading_view_transparent
}
