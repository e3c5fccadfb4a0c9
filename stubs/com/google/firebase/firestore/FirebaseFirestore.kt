// Stand-in for Cloud Firestore (com.google.firebase.firestore): documents are read by their path
// from the JSON file stubs/firestore.json ({"collection/doc/...": {fields}}), found under the
// system property stubs.dir or else ./stubs (the project directory, where Maven and Robolectric
// run). A document that the file lacks is the not-found result: a snapshot whose exists() is false.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.Executors
import org.json.JSONObject

class FirebaseFirestore private constructor() {
    private val documents: JSONObject by lazy {
        val file = File(System.getProperty("stubs.dir") ?: "stubs", "firestore.json")
        if (file.isFile) JSONObject(file.readText()) else JSONObject()
    }

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath.trim('/'))

    internal fun read(reference: DocumentReference): Task<DocumentSnapshot> = Tasks.call(executor) {
        val fields = documents.optJSONObject(reference.path)
        DocumentSnapshot(reference, fields?.let { json -> json.keys().asSequence().associateWith { json.get(it) } })
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "firestore-stand-in").apply { isDaemon = true } }
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    /**
     * Paths are not checked here; the SDK throws when a path does not name a document.
     */
    fun document(documentPath: String) = DocumentReference(firestore, "$path/${documentPath.trim('/')}")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {
    val id: String
        get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = firestore.read(this)
}
