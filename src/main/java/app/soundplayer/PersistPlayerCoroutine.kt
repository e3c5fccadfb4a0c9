package app.soundplayer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits one second on a background dispatcher before persisting the file name, without blocking
 * the caller's thread.
 */
suspend fun persistPlayerCoroutine(fragment: SoundPlayerFragment) {
    withContext(Dispatchers.Default) {
        delay(1000)
    }
    fragment.soundViewModel.persist(fragment.soundFileName)
}
