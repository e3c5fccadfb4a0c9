/*
 * Loads a sound by key and reports the outcome through soundState. Without a network it only emits
 * true on vibrationScope and stops. Otherwise FetchDataCoroutine's Boolean result chooses between
 * an immediate success and a download.
 */
package app.soundplayer

import app.util.FileUtils
import app.util.isNetworkAvailable
import app.ui.activityhooks.ErrorState
import app.ui.activityhooks.LoadingState
import app.ui.activityhooks.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FlashAlertViewModel.loadSoundFile(key: String) {
    // Offline, no soundState value is emitted at all.
    if (!app.applicationContext.isNetworkAvailable()) {
        vibrationScope.emit(true)
        return
    }
    if (withContext(Dispatchers.Default) { FetchDataCoroutine(this@loadSoundFile, key, null).invoke(this, null) as Boolean }) {
        soundState.tryEmit(SuccessState(FileUtils.resolve(app, key).path))
    } else {
        soundState.tryEmit(LoadingState(0))
        // The download runs on the IO dispatcher. A null result becomes ErrorState, and a key
        // becomes a success with its resolved path.
        val resolved = withContext(Dispatchers.IO) { resolveSoundFile(key) }
        if (resolved == null) soundState.tryEmit(ErrorState()) else soundState.tryEmit(SuccessState(FileUtils.resolve(app, resolved).path))
    }
}
