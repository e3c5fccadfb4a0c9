/*
 * Applies a chosen timer delay to the sound player. It stops playback, cancels any countdown
 * already pending and shows the matching label. For a nonzero delay it then starts a fresh
 * ActionCountdownTimer stored in the view model. Only case 0 does anything; any other case just
 * returns Unit.
 */
package app.soundplayer

import androidx.core.content.ContextCompat
import app.resources.PhraseResources

class TimerSelectionHandler(
    private val case: Int,
    private val s: Any,
    private val t: Any
) : Function1<Any?, Any?> {
    /**
     * Case 0 handles the timer dialog choice.
     */
    override fun invoke(p1: Any?): Any? {
        when (case) {
            0 -> {
                val secondPosition = p1 as Int
                val s = this.s as SoundPlayerFragment
                val t = this.t as TimerDialogFragment
                s.stopPlayback()
                s.soundViewModel.apply {
                    // The old timer is marked stopped and its pending messages with what 1 are
                    // removed before the reference is dropped, so it cannot fire after a new one
                    // starts; handler!! throws if that handler is null.
                    alertCallback?.apply { timerRunning = false; handler!!.removeMessages(1) }
                    alertCallback = null
                }
                s.binding.tvTimer.text = when (secondPosition) {
                    5 -> t.getString(PhraseResources.all_5_seconds)
                    15 -> t.getString(PhraseResources.all_15_seconds)
                    30 -> t.getString(PhraseResources.all_30_seconds)
                    45 -> t.getString(PhraseResources.all_45_seconds)
                    60 -> t.getString(PhraseResources.all_1_minute)
                    120 -> t.getString(PhraseResources.all_2_minute)
                    300 -> t.getString(PhraseResources.all_5_minute)
                    else -> t.getString(PhraseResources.all_off)
                }
                if (secondPosition != 0) {
                    s.binding.tvTimer.setTextColor(ContextCompat.getColor(t.requireContext(), ColorRes.colorSecondary))
                    val timer = ActionCountdownTimer(
                        s.soundViewModel,
                        secondPosition * 1000L,
                        0
                    )
                    s.soundViewModel.alertCallback = timer
                    timer.start()
                } else {
                    s.binding.tvTimer.setTextColor(ContextCompat.getColor(t.requireContext(), ColorRes.neutral_6))
                }
            }

        }
        return Unit
    }
}
