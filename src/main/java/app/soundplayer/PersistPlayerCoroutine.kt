package app.soundplayer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits one second on a background dispatcher, then loads the sound again (the retry after a
 * reconnect), without blocking the caller's thread.
 */
suspend fun persistPlayerCoroutine(fragment: SoundPlayerFragment) {
    withContext(Dispatchers.Default) {
        delay(1000)
    }
    fragment.soundViewModel.playSound(fragment.soundFileName)
}
