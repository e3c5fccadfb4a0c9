package app.sounds2

import android.content.Context
import android.net.Uri
import app.util2.AdsHelper
import com.google.firebase.storage.d_2
import com.google.firebase.storage.e_2
import com.google.firebase.storage.h_2
import java.io.File
import javax.inject.Inject

class SoundDownloader @Inject constructor(val applicationContext: Context) {

    val storageReference: h_2 = i3.a_2.C(k3.c_2.a).b()

    suspend fun downloadSound(soundName: String): Boolean {
        val folder = File(i3.a_2.x(applicationContext))
        if (!folder.exists()) {
            folder.mkdirs()
        }

        return try {
            val localFile = i3.a_2.s(applicationContext, soundName)
            // An existing file counts as downloaded; it is neither fetched again nor checked.
            if (localFile.exists()) {
                return true
            }
            val child = storageReference.a("sounds/$soundName")
            val task = e_2(child, Uri.fromFile(localFile))
            task.g()

            val res = AdsHelper.awaitTask(task) as d_2
            // Any exception while resolving, starting or awaiting the task returns false instead
            // of propagating.
            res.a == null
        } catch (e: Exception) {
            false
        }
    }
}
