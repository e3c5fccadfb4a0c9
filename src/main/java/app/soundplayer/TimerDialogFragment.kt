package app.soundplayer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import ads.AdShowResult
import app.binding.viewBinding
import app.resources.LayoutIds
import app.ui.activityhooks.collectWhenStarted
import app.util2.AppPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.onboarding.BannerLayoutAction

@AndroidEntryPoint
class TimerDialogFragment : BaseHiltFragment(LayoutIds.dialog_select_timer) {

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * The binding is built from this fragment's view with TimerBindingFunction, so any missing
     * timer view throws on first access.
     */
    val binding by viewBinding(TimerBindingFunction)
    /**
     * Left null until a caller assigns it before showing the dialog.
     */
    var timerSelectListener: TimerSelectionHandler? = null

    override val cancelable: Boolean = true
    override val canceledOnTouchOutside: Boolean = true

    /** Each option, in the order of the dialog, hands its index to TimerOptionAction. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listOf(
            binding.tvOff, binding.tv5Second, binding.tv15Second, binding.tvTimerOption1,
            binding.tvTimerOption2, binding.tvTimerOption3, binding.tvTimerOption4, binding.tvTimerOption5,
        ).forEachIndexed { index, option ->
            option.setOnClickListener { TimerOptionAction(this, index)() }
            // The layout's lock marks stay only while the timer is locked (BannerLayoutAction kind 4
            // drops them on the unlock).
            if (appPreferences.isTimerUnlocked()) option.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
        // A rewarded "action_unlock_timer" that pays out unlocks the timer (BannerLayoutAction kind 4).
        collectWhenStarted(this, adController.interstitialStateFlow, Lifecycle.State.CREATED) {
            BannerLayoutAction(this, 4)(it)
        }
    }
}
