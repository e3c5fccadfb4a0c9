// Stand-in for Firebase Core's FirebaseApp (com.google.firebase:firebase-common), which no registry here serves:
// one default app per process, holding the application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            default ?: FirebaseApp(context.applicationContext ?: context).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}
