// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves.
// Values are the defaults the app sets, unless a JSON object file gives others: its path is the system property
// firebase.remoteconfig.values, else stubs/firebase-remote-config.json under the working directory when present
// (keys are config keys, values are strings, numbers or booleans). fetch reads that file on a worker thread and
// completes a real play-services Task; activate makes the fetched values the active ones.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.Executors
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {

    private val defaults = java.util.concurrent.ConcurrentHashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var settings: FirebaseRemoteConfigSettings? = null

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * The minimum fetch interval is ignored here, so every call rereads the file; the SDK
     * throttles fetches to it.
     */
    fun fetch(): Task<Void> {
        val source = TaskCompletionSource<Void>()
        worker.execute {
            try {
                fetched = readValues()
                source.setResult(null)
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    /** True when fetched values were made active. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        synchronized(this) {
            active = values
            fetched = null
        }
        return Tasks.forResult(true)
    }

    fun fetchAndActivate(): Task<Boolean> = fetch().onSuccessTask(worker) { activate() }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    /**
     * Here only true, 1, yes and on count; the SDK also takes t and y.
     */
    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("true", "1", "yes", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    private fun readValues(): Map<String, String> {
        val file = File(System.getProperty(VALUES_PROPERTY) ?: "stubs/firebase-remote-config.json")
        if (!file.isFile) return emptyMap()
        val json = JSONObject(file.readText())
        return json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    companion object {
        const val VALUES_PROPERTY = "firebase.remoteconfig.values"
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0

        private val worker = Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        private var minimumFetchInterval = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchInterval = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchInterval)
    }
}
