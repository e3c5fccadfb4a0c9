package remoteconfig

import app.dashboard.RemoteConfigKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.AppConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await

/**
 * Reads Firebase Remote Config for the repository: the app's defaults are set once, fetch activates the newest
 * values, and serializer parses the JSON ones.
 */
@Singleton
class RemoteConfigReader @Inject constructor(private val appConfig: AppConfig) {

    val serializer: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Configured on first access only: the fetch interval from AppConfig and the app's defaults
     * are both requested here, before any read or fetch through this class reaches the instance.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(appConfig.minimumFetchIntervalSeconds)
                    .build()
            )
            setDefaultsAsync(RemoteConfigKeys.defaults)
        }
    }

    /**
     * Calling this triggers the lazy setup above if nothing has yet.
     */
    fun firebaseRemoteConfig(): FirebaseRemoteConfig = remoteConfig

    /** Fetches and activates; true when new values became active. */
    suspend fun fetch(): Boolean = remoteConfig.fetchAndActivate().await()

    /**
     * Returns the active value, or the default for the key, or an empty string when the key has
     * neither.
     */
    fun getString(key: String): String = remoteConfig.getString(key)
}
