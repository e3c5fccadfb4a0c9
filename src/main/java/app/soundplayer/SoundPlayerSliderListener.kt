/*
 * Reacts to slider moves on three different screens, casting the shared BaseFragment to the type
 * that case names. A case that doesn't match the fragment throws ClassCastException.
 */
package app.soundplayer

import android.media.AudioManager
import app.caldato.TranslateResultFragment as CaldaToResultFragment
import app.screens.BaseFragment
import app.translate.result.TranslateResultFragment
import com.google.android.material.slider.Slider

/** Slider change listener shared by several screens; [case] picks the screen. */
class SoundPlayerSliderListener(private val c: BaseFragment<*>, private val case: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (case) {
            0 -> (c as SoundPlayerFragment).apply {
                // Only user drags are saved and applied, so setting the slider in code does not
                // write back; value.toInt() truncates, so 7.9 sets volume 7.
                if (fromUser) {
                    appPreferences.soundVolume = value
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value.toInt(), AudioManager.FLAG_PLAY_SOUND)
                }
            }
            1 -> (c as TranslateResultFragment).apply { updateCountDownText(soundPlayerViewModel.countDownValue) }
            else -> (c as CaldaToResultFragment).apply { showCountdown(resultViewModel.countdownValue) }
        }
    }
}
