package app.soundplayer

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Runs [vibrationLoop] on the `Dispatchers.IO` dispatcher. Launched from
 * [FlashAlertViewModel.startVibrationAlert].
 */
internal suspend fun FlashAlertViewModel.vibrationStarter() {
    // The switch to Dispatchers.IO moves the loop's work off the dispatcher of the scope that launched it.
    withContext(Dispatchers.IO) {
        vibrationLoop()
    }
}
