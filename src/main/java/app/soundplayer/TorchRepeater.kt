package app.soundplayer

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Runs torch blink passes with a 450 ms pause between them until
 * `torchActive` is cleared.
 */
internal suspend fun FlashAlertViewModel.torchRepeater() {
    while (true) {
        // The flag is checked only between passes, but the blink loop also checks it on every
        // step, so stopping is prompt.
        if (!torchActive) break
        withContext(Dispatchers.IO) {
            torchBlinkLoop()
        }
        // One cycle is about 700 ms of blinking plus this 450 ms gap, about 1.15 s.
        delay(450L)
    }
}
