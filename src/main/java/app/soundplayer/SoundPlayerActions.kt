/*
 * Maps an integer case to a parameterless action on a SoundPlayerFragment, so one class can serve
 * as several callbacks. Most cases return Unit, while case 1 and the default hand back a value:
 * the audio service or the parent fragment.
 */
package app.soundplayer

import android.content.Context
import android.media.AudioManager

/**
 * Parameterless callbacks of the sound player screen; [case] picks the action.
 */
class SoundPlayerActions(private val c: SoundPlayerFragment, private val case: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return with(c) {
            when (case) {
                0 -> { closeOnBack(); Unit }
                1 -> { requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
                2 -> { closeOnBack(); Unit }
                3 -> { closeOnBack(); Unit }
                4 -> {
                    val dialog = TimerDialogFragment()
                    // The handler gets both this fragment and the dialog, because it updates the
                    // timer label here and reads strings and the context through the dialog.
                    dialog.timerSelectListener = TimerSelectionHandler(0, this, dialog)
                    dialog.show(childFragmentManager, TimerDialogFragment::class.java.simpleName)
                    Unit
                }
                else -> { requireParentFragment() }
            }
        }
    }
}
