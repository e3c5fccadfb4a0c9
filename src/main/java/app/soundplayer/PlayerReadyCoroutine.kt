/*
 * Loads the fragment's sound file into its media player for looped playback on the IO dispatcher.
 * Back on the caller's context, it either navigates back or reveals and enables the playback
 * controls.
 */
package app.soundplayer

import app.mainflow.event.ActionBack
import app.ui.extensions.hide
import app.ui.extensions.show
import app.util.FileUtils
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playerReadyCoroutine(fragment: SoundPlayerFragment) {
    val prepared =
        withContext(Dispatchers.IO) {
            // Any failure while resolving the file or preparing the player is reported to
            // Crashlytics and gives false, so the exception does not propagate.
            try {
                val soundFile = FileUtils.resolve(fragment.requireContext(), fragment.soundFileName)
                fragment.mediaPlayer?.setDataSource(soundFile.path)
                fragment.mediaPlayer?.isLooping = true
                fragment.mediaPlayer?.prepare()
                true
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(
                    Throwable("SoundPlayer with file name ${fragment.soundFileName}: ${e.message}")
                )
                false
            }
        }

    // A null player counts as zero duration, so a missing player leads back even though prepared
    // stays true.
    if ((fragment.mediaPlayer?.duration ?: 0) == 0 || !prepared) {
        fragment.screenNavigator.sendEvent(ActionBack(null))
    } else {
        fragment.binding.ivDownloading.hide()
        fragment.binding.ivPlayPause.show()
        fragment.binding.ivLogoDog.isEnabled = true
        fragment.binding.layoutPlayPause.isEnabled = true
    }
}
