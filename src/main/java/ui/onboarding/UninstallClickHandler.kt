/*
 * Runs one UninstallFragment action chosen by type code: 3 shows the interstitial for
 * action_uninstall, and every other code, including negatives, calls openStore.
 */
package ui.onboarding

import app.ads2.AdmobManager

class UninstallClickHandler(private val type: Int, private val owner: UninstallFragment) :
    Function0<Any> {

    override fun invoke(): Any {
        val c = this.owner
        when (type) {
            0, 1, 2 -> {
                c.openStore()
                return Unit
            }

            // The cast throws ClassCastException unless adsManager is an AdmobManager.
            3 -> {
                (c.adsManager as AdmobManager).showActionAd(
                    activity = c.requireActivity(),
                    placementKey = "action_uninstall",
                )
                return Unit
            }

            else -> {
                c.openStore()
                return Unit
            }
        }
    }
}
