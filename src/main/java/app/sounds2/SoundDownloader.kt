/*
 * Downloads a named sound from the sounds/ path of the default Firebase Storage bucket into the
 * app's sound folder and reports success as a Boolean. Bytes land in a .part file that is renamed
 * only after the transfer, so an existing final file is taken as done and returns true at once.
 */
package app.sounds2

import android.content.Context
import android.net.Uri
import app.util.FileUtils
import kotlinx.coroutines.tasks.await
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import com.google.firebase.storage.StorageReference
import java.io.File
import javax.inject.Inject

class SoundDownloader @Inject constructor(val applicationContext: Context) {

    val storageReference: StorageReference = Firebase.storage.reference

    suspend fun downloadSound(soundName: String): Boolean {
        val folder = File(FileUtils.soundFolder(applicationContext))
        if (!folder.exists()) {
            folder.mkdirs()
        }

        return try {
            val localFile = FileUtils.resolve(applicationContext, soundName)
            if (localFile.exists()) {
                return true
            }
            val child = storageReference.child("sounds/$soundName")
            val partFile = File(localFile.path + ".part")
            val task = child.getFile(partFile)

            val res = try {
                task.await()
            } catch (e: Exception) {
                partFile.delete()
                throw e
            }
            if (res.error != null) {
                partFile.delete()
                return false
            }
            // The result is renameTo's own, so a failed rename also yields false and leaves the
            // .part file behind.
            partFile.renameTo(localFile)
        } catch (e: Exception) {
            false
        }
    }
}
