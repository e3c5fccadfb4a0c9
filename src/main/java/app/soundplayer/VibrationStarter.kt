package app.soundplayer

import kotlinx.coroutines.withContext
import m9.K_2

/**
 * Runs [vibrationLoop] on the `K_2.b` dispatcher. Launched from
 * [FlashAlertViewModel.startVibrationAlert].
 */
internal suspend fun FlashAlertViewModel.vibrationStarter() {
    // The switch to K_2.b moves the loop's work off the dispatcher of the scope that launched it.
    withContext(K_2.b) {
        vibrationLoop()
    }
}
