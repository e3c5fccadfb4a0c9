/*
 * Hosts the main flow and turns each FlowEvent into a screen change. handleEvent stores the event
 * on the view model, then either shows a rating prompt or replaces the child screen with one built
 * from the event's fields. ActionBack first navigates back and then passes its nested event back
 * through handleEvent. onAttach injects fields from a fragment component that is built once from
 * the activity's component. onStart requests a review flow when the remote config enables in-app
 * review, and onDestroyView clears that review state again.
 */
package app.mainflow.event

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.dashboard.RemoteConfigRepository as RemoteConfigRepositoryImpl
import transition.TransitionType as ScreenType
import app.rating.ui.PromptDialogFragment
import app.screens.ArgumentDelegate
import app.screens.BaseScreenFragment
import app.screens.OptionalArgumentDelegate
import app.screens.replaceChildFragment
import app.soundplayer.SoundPlayerFragment
import app.translate.TranslateRecordFragment
import app.translate.result.TranslateResultFragment
import util.InAppReviewManager
import util.InAppReviewCompleteListener as ReviewCompleteListener
import app.util.isNetworkAvailable
import bellevio.BelleVioFragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import ui.binding.FragmentHostBinding as FragmentMainHostBinding
import com.elnetra.featuremain.ui.mainflow.BelleVioData
import com.elnetra.featuremain.ui.mainflow.SoundPlayerData
import com.elnetra.featuremain.ui.mainflow.TemplateResultData
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import practice.PracticeStepPagerFragment
import ui.permission.PermissionFragment

/**
 * Hosts the main flow and opens a child screen for each [FlowEvent].
 */
@AndroidEntryPoint
class MainHostFragment : BaseScreenFragment(R.layout.fragment_main_host), GeneratedComponentManager<Any> {

  private val binding by viewBinding(FragmentMainHostBinding::bind)

  var screenName: String by ArgumentDelegate()

  var translateType: String by ArgumentDelegate()

  var soundPlayerData: SoundPlayerData? by OptionalArgumentDelegate()

  var templateResultData: TemplateResultData? by OptionalArgumentDelegate()

  var practiceKey: String by ArgumentDelegate()

  var belleVioData: BelleVioData? by OptionalArgumentDelegate()

  /**
   * Scoped to this fragment and created through the defaultViewModelProviderFactory override
   * further down.
   */
  val viewModel: PracticeViewModel by viewModels()

  val containerId = R.id.main_host_container

  /** Records the event on [PracticeViewModel] and shows the matching screen. */
  fun handleEvent(event: FlowEvent) {
    // This is stored before the branch, so events that later return early, such as offline or too
    // few opens, are still recorded.
    viewModel.pendingEvent = event

    when (event) {
      is ShowRatePrompt -> {
        // When isRatePrompt is true, the dialog shows at once, without the network, open-count and
        // rated checks of the else branch.
        if (event.isRatePrompt) {
          val reviewDialog = PromptDialogFragment()
          // The rate action only closes the dialog and does nothing else here.
          reviewDialog.onRateAction = {
            reviewDialog.dismiss()
          }
          // The empty tag means this dialog cannot be found again by tag.
          reviewDialog.show(childFragmentManager, "")
        }
        else {
          val context = requireContext()
          // With no network, nothing is shown and no coroutine is started.
          if (!context.isNetworkAvailable()) return
          // if the first and second open app, it will be no need showing dialog rated.
          if (model.getOpenCount() <= 2) return

          // For example, with an open count of 3, not rated and startupFlag false, the delayed
          // prompt is launched. With an open count of 2, the method has already returned on the
          // line above.
          if (!model.isRated() && !BaseApp.startupFlag) {
            // Runs on the fragment's lifecycleScope, so if the fragment is destroyed within the
            // 300 ms, the prompt never shows.
            lifecycleScope.launch {
              delay(300L)
              ShowDialogCoroutine(this@MainHostFragment).execute()
            }
          }
        }
      }
      is OpenTemplateResult -> {
        // launch returns at once, so the result screen below replaces the child without waiting
        // for the player to stop.
        viewLifecycleOwner.lifecycleScope.launch { playerStop() }

        val fileName= event.fileName
        // Each event field is copied onto a new fragment before it is attached, so every
        // OpenTemplateResult builds a fresh screen.
        val frag = TranslateResultFragment().apply {
          this.isDog = event.isDog
          this.repeat = event.repeat
          this.resIcon = event.resIcon
          this.resLabel = event.resLabel
          this.fileName = fileName
        }
        replaceChildFragment(frag, ScreenType.DETAIL)
      }
      is OpenPracticeStep -> {
        val practiceKey = event.practiceKey
        val frag = PracticeStepPagerFragment().apply {
          this.practiceKey = practiceKey
        }
        replaceChildFragment(frag, ScreenType.DETAIL)
      }
      is OpenBelleVio -> {
        val breedStringId = event.breedStringId
        val breedName = event.breedName
        val frag = BelleVioFragment().apply {
          this.breedStringId = breedStringId
          this.breedName = breedName
        }
        replaceChildFragment(frag, ScreenType.DETAIL)
      }
      is OpenSoundPlayer -> {
        val moduleName = event.fileName
        val title = event.title
        val frag = SoundPlayerFragment().apply {
          this.soundFileName = moduleName
          this.soundResId = event.resIcon
          this.isOpenFromResult = event.isOpenFromResult
          this.title = title
        }
        replaceChildFragment(frag, ScreenType.DETAIL)
      }
      is OpenCaldaToResult -> {
        // As with playerStop above, the player is started without waiting, and the settings screen
        // is shown straight away.
        viewLifecycleOwner.lifecycleScope.launch { playerStart() }

        val isCaldaTo = event.isCaldaTo
        val duration = event.inputDuration
        val isFromHuman = event.isFromHuman
        val frag = if (isCaldaTo) {
          app.caldato.SettingsFactory.create(duration, isFromHuman)
        }
        else {
          app.caldato.SettingsFactory.create(duration, isFromHuman)
        }
        replaceChildFragment(frag, ScreenType.DETAIL)
      }
      is OpenTranslateRecord -> {
        val translateType = event.translateType
        val frag = TranslateRecordFragment.create(translateType)
        replaceChildFragment(frag, ScreenType.DETAIL)
      }
      is ShowPermission -> {
        val permissionFragment = PermissionFragment()
        // Permission uses the MODAL transition, while every other screen here uses DETAIL.
        replaceChildFragment(permissionFragment, ScreenType.MODAL)
      }
      is ActionBack -> {
        // Navigation happens before the nested event is handled, so the next screen opens from the
        // screen left after going back. The recursive call also overwrites pendingEvent with the
        // nested event, and a nested ActionBack goes back one more step.
        navigateBack()
        if (event.nextEvent != null) {
          handleEvent(event.nextEvent)
        }
      }
    }
  }

  override fun onDestroyView() {
    // The review objects are released together with the view. onStart creates them again if review
    // is still enabled.
    inAppReviewManger.reviewManager = null
    inAppReviewManger.reviewInfo = null
    super.onDestroyView()
  }

  @Inject
  lateinit var inAppReviewManger: InAppReviewManager

  /** The fragment component, built once from the host activity's, as a generated fragment base does. */
  private var fragmentComponent: Any? = null

  /**
   * The component is cached after the first build, so it is built only once per fragment.
   * requireActivity throws if no activity is attached yet.
   */
  override fun generatedComponent(): Any = fragmentComponent
    ?: ((requireActivity() as GeneratedComponentManager<*>).generatedComponent()
      as FragmentComponentManager.FragmentComponentBuilderEntryPoint)
      .fragmentComponentBuilder().fragment(this).build().also { fragmentComponent = it }

  /** The host's view model is built by the app's view-model map. */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  /** Injects the fields from the fragment component. */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The isInitialized check stops the fields from being injected a second time when the fragment
    // is attached again.
    if (!::inAppReviewManger.isInitialized) {
      (generatedComponent() as I6.EventSource).injectMainHostFragment(this)
    }
  }

  /** Stops the player state before a result screen opens; runs off the main thread. */
  suspend fun playerStop() = PlayerStopCoroutine(this).execute()

  /** Starts the player state before the caldato result opens. */
  suspend fun playerStart() = PlayerStartCoroutine(this).execute()

  override fun onStart() {
    super.onStart()
    // Despite its name, this flag is the inAppReviewEnabled value from the raw remote config.
    val isFirstOpenApp =
      (adsManagerLazy.get() as RemoteConfigRepositoryImpl).getAppRawConfig().inAppReviewEnabled

    if (isFirstOpenApp) {
      // A new review manager is created on every onStart while review is enabled. The completion
      // listener passes the requested review flow to inAppReviewManger.
      inAppReviewManger.reviewManager = ReviewManagerFactory.create(requireActivity())
      inAppReviewManger.reviewManager?.requestReviewFlow()?.addOnCompleteListener(
        ReviewCompleteListener(inAppReviewManger)
      )
    }
  }
}
