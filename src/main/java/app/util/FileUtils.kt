package app.util

import android.content.Context
import java.io.File

/**
 * Where the app keeps the sound files it downloads from storage.
 */
object FileUtils {

    /** The folder of the downloaded sounds, inside the app's private files. */
    fun soundFolder(context: Context): String = File(context.filesDir, "sounds").path

    /** The local file of a sound, downloaded or not. */
    fun resolve(context: Context, fileName: String): File = File(soundFolder(context), fileName)
}
