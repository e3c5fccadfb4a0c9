package app.sounds

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the dog and cat sound catalogue on the IO dispatcher and returns it once it is full.
 */
internal suspend fun getSoundsData(context: Context): ArrayList<SoundItem> {
    val sounds = ArrayList<SoundItem>()
    withContext(Dispatchers.IO) {
        // withContext returns only after its block, and any coroutine started in its scope, has
        // finished.
        PetSoundLoader(sounds, null).invoke(this, null)
    }
    return sounds
}
