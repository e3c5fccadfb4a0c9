/*
 * Serves as the click listener for four screen buttons, chosen by case: close, vibration toggle,
 * flash toggle and play/pause. Each toggle stores its setting in appPreferences and mirrors it in
 * the checkbox's selected state. The play/pause button's selected state is the sign that playback
 * is running.
 */
package app.soundplayer

import android.view.View

class SoundPlayerClickListener(private val c: SoundPlayerFragment, private val case: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        with(c) {
            when (case) {
                0 -> {
                    // SoundPlayerResultHandler's default branch reads this flag to send the
                    // go-home event instead of a plain back.
                    isPlaying = true
                    closeOnBack()
                }

                1 -> {
                    appPreferences.vibrationEnabled = !appPreferences.vibrationEnabled
                    binding.cbVibrate.isSelected = appPreferences.vibrationEnabled
                    if (binding.cbVibrate.isSelected) {
                        if (binding.ivPlayPause.isSelected) soundViewModel.startVibrationAlert()
                    } else {
                        soundViewModel.apply {
                            vibrationActive = false
                            // Turning vibration off clears the flag and also cancels any pattern
                            // already running on the vibrator.
                            vibrator.cancel()
                        }
                    }
                }

                2 -> {
                    appPreferences.flashEnabled = !appPreferences.flashEnabled
                    binding.cbFlash.isSelected = appPreferences.flashEnabled
                    if (binding.cbFlash.isSelected) {
                        if (binding.ivPlayPause.isSelected) soundViewModel.startFlashAlert()
                    } else {
                        soundViewModel.torchActive = false
                    }
                }

                else -> {
                    if (binding.ivPlayPause.isSelected) stopPlayback() else startPlayback()
                }
            }
        }
    }
}
