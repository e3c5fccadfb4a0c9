package app.soundplayer

import android.os.Build
import android.os.VibrationEffect
import kotlinx.coroutines.delay

/**
 * Vibrates for 1 s at amplitude 100 followed by 0.2 s at amplitude 0,
 * repeating every 1.5 s until `vibrationActive` is cleared. Below API 26
 * a plain 1 s vibration is used instead.
 */
internal suspend fun FlashAlertViewModel.vibrationLoop() {
    while (true) {
        if (!vibrationActive) break
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Gives 1000 ms on and 200 ms (1000 × 0.2) off, so one waveform spans 1.2 s; the 1.5 s
            // delay then leaves 0.3 s with nothing queued.
            val timings = longArrayOf(
                (1L * 1000.0).toLong(),
                (1L * 1000.0 * 0.2).toLong(),
            )
            val amplitudes = intArrayOf(100, 0)
            vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
        } else {
            vibrator.vibrate(1000L)
        }
        // A new vibrate call replaces the current one, so this delay must stay at least as long as
        // the pattern or the off part is cut short.
        delay(1500L)
    }
}
