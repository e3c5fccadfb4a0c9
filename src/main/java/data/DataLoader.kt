package data

import android.app.Application
import app.util.FileUtils

/**
 * Looks up the sounds that are already downloaded.
 */
object DataLoader {

    /** True when the sound file key is in the app's sound folder, so no download is needed. */
    @JvmStatic
    fun load(app: Application, key: String): Boolean = FileUtils.resolve(app, key).exists()
}
