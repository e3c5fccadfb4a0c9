/*
 * Runs the first introduction page. On each resume it may start the host activity's auto-advance,
 * and it logs a first-open event once per fragment instance. It also reloads the banner ad
 * whenever the ad controller's interstitial state flow emits. The auto-advance guard is a flag on
 * the host activity, so every page of that activity shares it. The logging flag belongs to this
 * fragment alone.
 */
package app.introduction2

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.AdControllerImpl
import app.screens.ArgumentDelegate as FragmentArgument
import app.screens.PageType
import app.ui.activityhooks.collectWhenStarted
import app.dashboard.RemoteConfigRepository
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2NativeFullAdBinding
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import kotlinx.coroutines.launch

class IntroductionFirstPageFragment :
    BaseIntroductionFragment<FragmentIntroductionV2NativeFullAdBinding>(
        R.layout.fragment_introduction_v2_native_full_ad
    ) {
    companion object
    private val introductionViewModel by activityViewModels<IntroductionViewModel>()
    override var introductionPosition: Int by FragmentArgument<Int>()
    var pagePosition: Int by FragmentArgument<Int>()

    override val adMode: PageType = PageType.NONE

    private var firstOpenTracked = false

    override fun onResume() {
        super.onResume()
        requireActivity().let { act ->
            (act as IntroductionV2Activity).let {
                // Auto-advance starts only when remote config enables it and no ad load is already
                // marked. Setting isLoadingAd before launching keeps a later resume from starting
                // a second coroutine.
                if ((it.remoteConfigRepository() as RemoteConfigRepository).getIntroScreenConfig().autoAdvanceEnabled && !it.isLoadingAd) {
                    it.isLoadingAd = true
                    // The coroutine runs in the activity's lifecycleScope rather than the
                    // fragment's, so it is cancelled when the activity's lifecycle ends, not when
                    // this page's does.
                    it.lifecycleScope.launch {
                        it.autoAdvance()
                    }
                }
            }
        }

        if (!IntroductionV2Activity.isDestroyed && !firstOpenTracked) {
            firstOpenTracked = true
            // pagePosition is shifted by one, so position 0 logs first_open_3_intro_in_page_1 and
            // position 2 logs first_open_3_intro_in_page_3.
            analytics.logEvent("first_open_3_intro_in_page_${pagePosition + 1}")
        }
    }

    override val loadingLayoutId = R.layout.layout_loading_view_transparent

    override fun showBannerAd() {
        adController.loadBanner(
            requireActivity(),
            "introduction_item_v2_full"
        )
    }

    override fun showInterstitialAd() {
        (adController as AdControllerImpl).showInterstitial(
            requireActivity(),
            "introduction_item_v2_full"
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val adControllerImpl = adController as AdControllerImpl
        // Each emission of the interstitial state flow triggers a fresh banner load for the same
        // placement name that the interstitial uses.
        collectWhenStarted(this, adControllerImpl.interstitialStateFlow, Lifecycle.State.CREATED) {
            showBannerAd()
        }
    }

    override fun hasToolbar(): Boolean = false

    override val viewModel: IntroductionViewModel get() = introductionViewModel

    override val bindingInflater: (android.view.View) -> FragmentIntroductionV2NativeFullAdBinding
        get() = FragmentIntroductionV2NativeFullAdBinding::bind
}
