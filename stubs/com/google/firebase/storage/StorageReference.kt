// Stand-in for Cloud Storage for Firebase's StorageReference and StorageException
// (com.google.firebase.storage): a path inside the stand-in's storage folder.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Executors

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    val name: String
        get() = path.substringAfterLast('/')

    fun child(pathString: String): StorageReference {
        val parts = (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }
        return StorageReference(storage, parts.joinToString("/"))
    }

    /** Copies the object to [destinationFile]; fails with ERROR_OBJECT_NOT_FOUND when there is none. */
    fun getFile(destinationFile: File): FileDownloadTask = FileDownloadTask(Tasks.call(executor) {
        val source = file()
        source.copyTo(destinationFile, overwrite = true)
        FileDownloadTask.TaskSnapshot(source.length())
    })

    fun getFile(destinationUri: Uri): FileDownloadTask = getFile(File(requireNotNull(destinationUri.path)))

    /** The stand-in's file as a file: URI. */
    val downloadUrl: Task<Uri>
        get() = Tasks.call(executor) { Uri.fromFile(file()) }

    /** The object's file in the stand-in's folder, or ERROR_OBJECT_NOT_FOUND. */
    internal fun file(): File {
        val file = File(storage.root, path)
        if (path.isEmpty() || !file.isFile) {
            throw StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: $path")
        }
        return file
    }

    override fun equals(other: Any?) = other is StorageReference && other.path == path

    override fun hashCode() = path.hashCode()

    override fun toString() = "gs://stand-in/$path"

    private companion object {
        val executor = Executors.newCachedThreadPool { Thread(it, "storage-stand-in").apply { isDaemon = true } }
    }
}

/**
 * This extends FileNotFoundException, while the real StorageException is a FirebaseException, so
 * catch clauses behave differently.
 */
class StorageException(val errorCode: Int, message: String) : FileNotFoundException(message) {
    companion object {
        const val ERROR_OBJECT_NOT_FOUND = -13010
    }
}
