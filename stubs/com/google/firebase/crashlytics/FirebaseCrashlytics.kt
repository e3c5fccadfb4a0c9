// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry here serves:
// recorded exceptions and log lines go to logcat, and are kept for a test to read.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {

    val recordedExceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Log.w("Crashlytics", "recordException", throwable)
    }

    fun log(message: String) {
        Log.i("Crashlytics", message)
    }

    /**
     * Ignored here; the SDK turns crash collection on or off.
     */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
