/*
 * Routes an ad result to the practice step pager fragment according to mode. Mode 0 draws a banner
 * in the pager's native banner slot. Mode 1 hands a full-screen ad to the fragment together with a
 * new mode-2 instance of this class. That mode-2 instance sends ActionBack to the view model once
 * the ad flow calls it back.
 */
package practice

import ads.AdShowResource as FullScreenAdResource
import app.mainflow.event.ActionBack
import ads.AdUiResource as UiResource
import ui.binding.PracticeStepBinding as FragmentPracticeStepPagerBinding

class PracticeDetailStepCallback(
    private val fragment: PracticeStepPagerFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val uiResource = result as UiResource
                val layoutBannerNative = (fragment.binding as FragmentPracticeStepPagerBinding).layoutBannerNative
                fragment.showBannerAd(layoutBannerNative, uiResource, "practice_detail_step_anchored_bottom")
            }

            1 -> {
                val uiResource = result as FullScreenAdResource
                // Because a mode-2 callback is chained here, back navigation runs only when
                // handleUiResource invokes that callback, never straight away.
                fragment.handleUiResource(
                    uiResource,
                    "action_back_in_practice_detail_step",
                    PracticeDetailStepCallback(fragment, 2)
                )
            }

            else -> {
                // The cast checks that the ad callback delivered an Int (or nothing, when no ad
                // was ready); the value itself is not used.
                result as Int?
                fragment.viewModel.sendEvent(ActionBack(null))
            }
        }
    }
}
