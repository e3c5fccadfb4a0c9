/*
 * Records the chosen template as rewarded before showing the unlock ad from the dialog's activity,
 * so the reward handlers read the right template.
 */
package app.rewards

import app.ads2.AdmobManager

class UnlockTemplateAction(
    private val owner: SoundsFragment,
    private val template: SoundItem,
    private val host: WatchVideoAdsDialog
) : () -> Any? {
    override fun invoke(): Any? {
        owner.viewModel.rewardedTemplate = template
        (owner.adController as AdmobManager).showAd(host.requireActivity(), "action_unlock_template")
        return Unit
    }
}
