/*
 * Handles taps on the intro buttons. Action 0 moves the pager forward one page until it reaches
 * index 2. A tap on that last page takes the same pass-intro path as any other action. On that
 * path, the two start events are logged at most once, because isAdReady is set before logging. The
 * pass-intro ad request is sent again on every tap.
 */
package app.introduction

import android.view.View
import app.ads2.AdmobManager
import com.elnetra.featurefirst.introduction.IntroductionActivity

class IntroButtonClickListener(
    private val activity: IntroductionActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // For example, a tap on page 1 scrolls to page 2, and a tap on page 2 falls
                // through to the pass-intro path.
                if (activity.binding.pager.currentItem < 2) {
                    activity.binding.pager.setCurrentItem(activity.binding.pager.currentItem + 1, true)
                } else {
                    // Logging is skipped once the activity's static isDestroyed flag is set, or
                    // after a first tap has already set isAdReady.
                    if (!IntroductionActivity.isDestroyed && !activity.isAdReady) {
                        activity.isAdReady = true
                        activity.analytics.logEvent(
                            "first_open_3_intro_get_start"
                        )
                        activity.analytics.logEvent(
                            "first_open_3_intro_get_start_manual"
                        )
                    }
                    (activity.admobManager as AdmobManager).showAd(
                        activity,
                        "action_pass_intro"
                    )
                }
            }
            else -> {
                if (!IntroductionActivity.isDestroyed && !activity.isAdReady) {
                    activity.isAdReady = true
                    activity.analytics.logEvent(
                        "first_open_3_intro_get_start"
                    )
                    activity.analytics.logEvent(
                        "first_open_3_intro_get_start_manual"
                    )
                }
                (activity.admobManager as AdmobManager).showAd(
                    activity,
                    "action_pass_intro"
                )
            }
        }
    }
}
