package app.util

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * Where the app keeps the sound files it downloads from storage.
 */
object FileUtils {

    /** The folder of the downloaded sounds, inside the app's private files. */
    fun soundFolder(context: Context): String = File(context.filesDir, "sounds").path

    /** The local file of a sound, downloaded or not. */
    fun resolve(context: Context, fileName: String): File = File(soundFolder(context), fileName)

    /** Whether the sound is already downloaded. */
    fun exists(context: Context, fileName: String): Boolean = resolve(context, fileName).exists()

    /** A byte count as the result screens show it, e.g. 1536 gives "1.50 KB". */
    fun formatSize(bytes: Long): String = when {
        // Binary units, 1024 bytes per KB, so 1048576 bytes gives "1.00 MB". Locale.US keeps the
        // decimal point a dot on every device.
        bytes >= 1024L * 1024L -> String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0))
        bytes >= 1024L -> String.format(Locale.US, "%.2f KB", bytes / 1024.0)
        else -> "$bytes B"
    }
}
