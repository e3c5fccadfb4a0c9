// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage): objects are the files of
// the folder stubs/storage/ (under the system property stubs.dir, or else ./stubs, the project
// directory), found by their path; an object that has no file there fails as not found.
package com.google.firebase.storage

import com.google.firebase.Firebase
import java.io.File

class FirebaseStorage private constructor() {
    internal val root = File(System.getProperty("stubs.dir") ?: "stubs", "storage")

    val reference: StorageReference
        get() = StorageReference(this, "")

    companion object {
        private val shared by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}

/** The Kotlin extension `Firebase.storage`. */
val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
