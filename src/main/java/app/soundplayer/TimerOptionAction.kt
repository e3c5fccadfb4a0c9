/*
 * Applies a tapped timer option for TimerDialogFragment: it maps the option index to a number of
 * seconds, passes that to the dialog's timerSelectListener and dismisses the dialog. For gated
 * indices it first reads the unlock state from the dialog's preferences and, while locked, shows
 * an ad through the dialog's ad controller instead.
 */
package app.soundplayer

import app.ads2.AdmobManager

/**
 * Handles a tap on one of the timer options. Options from index 3 on are
 * only applied once the timer is unlocked; otherwise an ad is shown to unlock them.
 */
internal class TimerOptionAction(private val dialog: TimerDialogFragment, private val optionIndex: Int) : () -> Unit {

    /**
     * Example: index 4 while locked shows the ad, calls no listener and leaves the dialog open;
     * after unlocking, the same tap passes 45 and dismisses. A negative index falls to else and is
     * gated like index 7.
     */
    override fun invoke() {
        // Option indices map to seconds: 0→0, 1→5, 2→15, 3→30, 4→45, 5→60, 6→120, and any other
        // index→300.
        when (optionIndex) {
            0 -> {
                // If no listener is set, the choice is dropped but the dialog still closes.
                dialog.timerSelectListener?.invoke(0)
                dialog.dismiss()
            }

            1 -> {
                dialog.timerSelectListener?.invoke(5)
                dialog.dismiss()
            }

            2 -> {
                dialog.timerSelectListener?.invoke(15)
                dialog.dismiss()
            }

            3 -> {
                // Unlock state is read on each tap, so an unlock takes effect on the next tap
                // without rebuilding this action.
                val prefs = dialog.appPreferences
                // The cast requires adController to be an AdmobManager, or it throws
                // ClassCastException.
                if (!prefs.isTimerUnlocked()) {
                    (dialog.adController as AdmobManager).showAd(
                        dialog.requireActivity(),
                        "action_unlock_timer"
                    )
                } else {
                    dialog.timerSelectListener?.invoke(30)
                    dialog.dismiss()
                }
            }

            4 -> {
                val prefs = dialog.appPreferences
                if (!prefs.isTimerUnlocked()) {
                    (dialog.adController as AdmobManager).showAd(
                        dialog.requireActivity(),
                        "action_unlock_timer"
                    )
                } else {
                    dialog.timerSelectListener?.invoke(45)
                    dialog.dismiss()
                }
            }

            5 -> {
                val prefs = dialog.appPreferences
                if (!prefs.isTimerUnlocked()) {
                    (dialog.adController as AdmobManager).showAd(
                        dialog.requireActivity(),
                        "action_unlock_timer"
                    )
                } else {
                    dialog.timerSelectListener?.invoke(60)
                    dialog.dismiss()
                }
            }

            6 -> {
                val prefs = dialog.appPreferences
                if (!prefs.isTimerUnlocked()) {
                    (dialog.adController as AdmobManager).showAd(
                        dialog.requireActivity(),
                        "action_unlock_timer"
                    )
                } else {
                    dialog.timerSelectListener?.invoke(120)
                    dialog.dismiss()
                }
            }

            else -> {
                val prefs = dialog.appPreferences
                if (!prefs.isTimerUnlocked()) {
                    (dialog.adController as AdmobManager).showAd(
                        dialog.requireActivity(),
                        "action_unlock_timer"
                    )
                } else {
                    dialog.timerSelectListener?.invoke(300)
                    dialog.dismiss()
                }
            }
        }
    }
}
