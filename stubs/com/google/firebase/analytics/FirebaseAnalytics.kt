// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here serves: nothing
// is sent anywhere; each logged event is kept, in order, in loggedEvents for a test to read.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {

    /** One logged event: its name and its parameters, as given. */
    class Event(val name: String, val params: Bundle?)

    val loggedEvents: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(Event(name, params))
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
