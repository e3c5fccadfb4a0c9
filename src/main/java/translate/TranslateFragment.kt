/*
 * Shows the four translate directions and routes a tap through an interstitial to the record
 * screen. A tap stores the direction in a view model shared with the parent fragment. It then runs
 * the matching opener, which calls initRecord and then shows the "action_open_translate_record"
 * ad. The interstitial state is collected in observeViewModel, and when handleUiResource runs its
 * block, the fragment navigates to TRANSLATE_RECORD with the stored direction. So the direction
 * must be set before the ad result arrives.
 */
package translate

import android.net.Uri
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import app.screens.BaseFragment
import app.screens.PageType as Screen

import app.ui.activityhooks.collectWhenStarted
import dagger.hilt.android.AndroidEntryPoint

import ui.binding.FragmentTranslateBinding

import app.extensions.setOnSingleClickListener as setOnClickThrottle

import featuremain.R

import kotlinx.coroutines.launch

import mainflow.actions.SettingViewModel as MainViewModel
import mainflow.actions.OpenMainFlow as NavigationEvent

import app.ui.activityhooks.BaseViewModel

@AndroidEntryPoint
class TranslateFragment : BaseFragment<FragmentTranslateBinding>(R.layout.fragment_translate) {

    /**
     * Activity-scoped, so navigation requests go to the same instance that the host activity
     * observes. It also serves as screenNavigator.
     */
    private val translateViewModel: MainViewModel by activityViewModels()

    // Shared with the parent fragment so the chosen translate type survives navigation
    private val recordViewModel: TranslateViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    override fun onEnter() {
        adsManager.loadBanner(requireActivity(), "translate_inline")
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The banner collection is tied to RESUMED. The interstitial collection below uses the
        // lower CREATED state.
        collectWhenStarted(this, adsManager.adStateFlow, Lifecycle.State.RESUMED) { uiResource ->
            showBannerAd(binding.layoutBannerNativeInline, uiResource, "translate_inline")
        }
        collectWhenStarted(this, adsManager.interstitialStateFlow, Lifecycle.State.CREATED) { uiResource ->
            handleUiResource(uiResource, "action_open_translate_record") {
                // This reads translateType when the ad result arrives, not when the tile was
                // tapped. The last tap's value wins.
                translateViewModel.navigate(NavigationEvent(Screen.TRANSLATE_RECORD, recordViewModel.translateType))
            }
        }
    }

    /**
     * Loads the interstitial that the openers show, and preloads the anchored banner that the
     * record screen uses.
     */
    override fun onAttachedHook() {
        adsManager.loadInterstitial(requireActivity(), "action_open_translate_record")
        adsManager.preloadBanner(requireActivity(), "translate_record_anchored_bottom")
        // The value is at or below one, including zero or negative values. For example, 1 preloads
        // the "get more" interstitial and 2 does not.
        if (appPreferences.getRemainingTranslations() <= 1) {
            adsManager.loadInterstitial(requireActivity(), "action_get_more_translation")
        }
    }

    fun initData() {}

    override val bindingInflater: (View) -> FragmentTranslateBinding = TranslateFragmentBindingFactory

    override val screenNavigator: BaseViewModel get() = translateViewModel

    override val screenArgs: Screen = Screen.NONE

    override val loadingLayoutId: Int = R.layout.layout_loading_view_transparent

    override fun setupViews() {
        // The direction is set before launching. initRecord sets the same value again inside the
        // opener.
        binding.layoutHumanToCat.setOnClickThrottle {
            recordViewModel.translateType = "TRANSLATE_HUMAN_TO_CAT"
            // The view lifecycle scope cancels the opener if the view is destroyed. If
            // cancellation happens during the IO step, the ad is never shown.
            viewLifecycleOwner.lifecycleScope.launch {
                HumanToCatRecordOpener()
            }
        }

        binding.layoutCatToHuman.setOnClickThrottle {
            recordViewModel.translateType = "TRANSLATE_CAT_TO_HUMAN"
            viewLifecycleOwner.lifecycleScope.launch {
                CatToHumanRecordOpener()
            }
        }

        binding.layoutHumanToDog.setOnClickThrottle {
            recordViewModel.translateType = "TRANSLATE_HUMAN_TO_DOG"
            viewLifecycleOwner.lifecycleScope.launch {
                HumanToDogRecordOpener()
            }
        }

        binding.layoutDogToHuman.setOnClickThrottle {
            recordViewModel.translateType = "TRANSLATE_DOG_TO_HUMAN"
            viewLifecycleOwner.lifecycleScope.launch {
                DogToHumanRecordOpener()
            }
        }
    }

    /**
     * Prepares the record screen for [translateType]: the direction is what the screen that the
     * ad result opens reads, and the type's pet (dog or cat) is what the record and result screens
     * read as the dog mode. The image, sound and text arguments are not used there, since the
     * record screen picks its images by type.
     */
    @Suppress("UNUSED_PARAMETER")
    fun initRecord(translateType: String, image: Uri, playSound: Boolean, icon: Uri, title: String, subtitle: String) {
        recordViewModel.translateType = translateType
        // A case-sensitive substring check. Both HUMAN_TO_DOG and DOG_TO_HUMAN give true, and both
        // cat types give false.
        appPreferences.dogMode = "DOG" in translateType
    }

    override fun isBackPressEnabled(): Boolean = false

    /**
     * Hides the inline banner that was loaded in onEnter.
     */
    override fun onDestroyedHook() {
        adsManager.hideAd(requireActivity(), "translate_inline", false)
    }
}
