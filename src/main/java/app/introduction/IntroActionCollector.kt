/*
 * Acts on ad states emitted by the intro screen's flows, and the branch given at construction
 * picks the reaction. Branch 0, used by BannerCollector, draws the bottom banner and may make it
 * clickable. Any other branch, used by PassIntroCollector, hands the state to the activity's
 * intro-ad loader for the pass-intro action. Each value must be of the type its branch casts to,
 * or a ClassCastException is thrown.
 */
package app.introduction

import com.elnetra.featurefirst.introduction.IntroductionActivity
import kotlinx.coroutines.flow.FlowCollector
import ads.AdShowResource as ScreenAdState
import ads.AdUiResource as BannerAdState
import app.dashboard.RemoteConfigRepository
import app.ui.ClickBinder

class IntroActionCollector(
    private val activity: IntroductionActivity,
    private val branch: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                activity.showBanner(
                    bannerContainer = activity.binding.layoutBannerNative,
                    bannerAdState = value as BannerAdState,
                    placementKey = "introduction_anchored_bottom"
                )
                // The banner becomes clickable only when the intro config enables it and the pager
                // is on page 0 or 1. For example, currentItem 2 returns without binding.
                if (!(activity.remoteConfigRepository as RemoteConfigRepository).getIntroScreenConfig().bannerEnabled || activity.binding.pager.currentItem >= 2) {
                    return
                } else {
                    activity.binding.layoutBannerNative.let {
                        ClickBinder.bind(it)
                        return
                    }
                }
            }
            else ->
                activity.loadIntroAd(
                    frequencyCapState = value as ScreenAdState,
                    action = "action_pass_intro",
                    event = PassIntroCallback(
                        activity = activity
                    )
                )
        }
    }
}
