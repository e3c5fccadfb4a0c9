/*
 * Runs one of several fragment callbacks on the value it is given, picked by the kind fixed at
 * construction. Most kinds take an ad UI resource and pass it to that fragment's showBannerAd,
 * together with the fragment's banner container and a fixed placement name. Kind 4 reacts to a
 * finished full-screen ad on the timer dialog, and kind 5 resizes the introduction content from
 * window layout info. The fragment and the input are cast to the types each kind expects, so a
 * kind paired with the wrong fragment or input fails with a ClassCastException. Every branch
 * returns Unit.
 */
package ui.onboarding

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.introduction2.IntroductionFragment
import app.introduction2.IntroductionFirstPageFragment
import app.introduction2.IntroductionFragment as IntroductionV2Fragment
import practice.PracticeDetailStepFragment
import app.setting.SettingFragment
import app.soundplayer.TimerDialogFragment
import app.sounds.SoundPagerFragment
import app.util.getAvailableWidth
import ads.AdShowResource
import ads.AdShowResult
import ads.AdUiResource

/**
 * kind picks the branch for the whole life of the object, and the fragment must be the concrete
 * class that branch casts to.
 */
class BannerLayoutAction(@JvmField val fragment: Fragment, @JvmField val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Values 0 to 6 have their own branches, and any other value goes to the introduction
        // first-page branch.
        return when (kind) {
            0 -> {
                // The input is cast first, so a wrong input type fails before any view is touched.
                val uiResource = input as AdUiResource
                val uninstallFragment = fragment as UninstallReasonFragment
                val root = uninstallFragment.binding.layoutBannerNative
                uninstallFragment.showBannerAd(root, uiResource, "uninstall_reason_anchored_bottom")
                Unit
            }
            1 -> {
                val uiResource = input as AdUiResource
                val practiceFragment = fragment as PracticeDetailStepFragment
                val root2 = practiceFragment.binding.layoutBannerNative
                practiceFragment.showBannerAd(root2, uiResource, "practice_detail_step_full_item")
                Unit
            }
            2 -> {
                val uiResource = input as AdUiResource
                val settingFragment = fragment as SettingFragment
                val binding = settingFragment.binding
                val root3 = binding.layoutBannerNative
                settingFragment.showBannerAd(root3, uiResource, "setting_anchored_bottom")
                Unit
            }
            3 -> {
                val uiResource = input as AdUiResource
                val soundPagerFragment = fragment as SoundPagerFragment
                val binding2 = soundPagerFragment.binding
                // Unlike the other ad branches, this one fills the sound pager's inline bannerAd
                // view rather than a layoutBannerNative container.
                val layoutBannerNativeInline = binding2.bannerAd
                soundPagerFragment.showBannerAd(layoutBannerNativeInline, uiResource, "sound_inline")
                Unit
            }
            4 -> {
                // Kind 4 takes the end of a full-screen ad and quietly ignores anything that is not a
                // successful unlock-timer ad.
                val uiResource = input as AdShowResource
                val timerFragment = fragment as TimerDialogFragment
                if (uiResource is AdShowResult) {
                    if (uiResource.placeId == "action_unlock_timer" && uiResource.isSuccess) {
                        // Timer unlocked: drop the lock icons from every option
                        timerFragment.appPreferences.unlockEnabled = true
                        // Passing null for all four sides removes the start, top, end and bottom
                        // drawables of an option label, and all five labels get this treatment.
                        timerFragment.binding.tvTimerOption3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, null
                        )
                        timerFragment.binding.tvTimerOption4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, null
                        )
                        timerFragment.binding.tvTimerOption1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, null
                        )
                        timerFragment.binding.tvTimerOption2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, null
                        )
                        timerFragment.binding.tvTimerOption5.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, null
                        )
                    }
                }
                Unit
            }
            5 -> {
                val layoutInfo = input as androidx.window.layout.WindowLayoutInfo
                val introductionFragment = fragment as IntroductionFragment
                // The cast requires layoutContent to sit inside a LinearLayout, and binding!!
                // requires the fragment's view binding to exist when this runs.
                val layoutParams = introductionFragment.binding!!.layoutContent.layoutParams as LinearLayout.LayoutParams

                // Full width when the layout info reports nothing, otherwise 60% of the screen width
                if (layoutInfo.displayFeatures.isEmpty()) {
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                } else {
                    val activity: FragmentActivity = introductionFragment.requireActivity()
                    // Example: an available width of 1000 gives (0.6 * 1000).toInt() = 600, and
                    // since toInt truncates, 1001 also gives 600.
                    layoutParams.width = (0.6 * getAvailableWidth(activity)).toInt()
                }
                Unit
            }
            6 -> {
                val uiResource = input as AdUiResource
                val introductionFragment = fragment as IntroductionV2Fragment
                val root4 = introductionFragment.binding.layoutBannerNative
                introductionFragment.showBannerAd(root4, uiResource, "introduction_anchored_v2_bottom")
                Unit
            }
            else -> {
                val uiResource = input as AdUiResource
                val firstPageFragment = fragment as IntroductionFirstPageFragment
                val root5 = firstPageFragment.binding.layoutBannerNative
                firstPageFragment.showBannerAd(root5, uiResource, "introduction_item_v2_full")
                Unit
            }
        }
    }
}
