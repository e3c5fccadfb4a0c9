package practice

import admodel.FullScreenAdResource
import admodel.UiResource
import databinding.FragmentPracticeStepPagerBinding

class PracticeDetailStepCallback(
    private val fragment: PracticeStepPagerFragment,
    private val mode: Int,
) : (Any) -> Unit {
    /**
     * Mode 0 renders the bottom native ad, mode 1 shows a full screen ad on back and then uses
     * mode 2, which navigates back.
     */
    override fun invoke(result: Any) {
        when (mode) {
            0 -> {
                val uiResource = result as UiResource
                val layoutBannerNative = (fragment.binding as FragmentPracticeStepPagerBinding).layoutBannerNative
                fragment.loadNativeAd(layoutBannerNative, uiResource, "practice_detail_step_anchored_bottom")
            }

            1 -> {
                val uiResource = result as FullScreenAdResource
                fragment.handleUiResource(
                    uiResource,
                    "action_back_in_practice_detail_step",
                    PracticeDetailStepCallback(fragment, 2)
                )
            }

            else -> {
                // The cast checks that the ad callback delivered an Int; the value itself is not
                // used.
                result as Int
                fragment.viewModel.navigateBack(null)
            }
        }
    }
}
