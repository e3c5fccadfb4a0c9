/*
 * Tracks whether the device can reach the internet, in one app-wide instance. The state flow
 * starts from a direct check of the active network, and a registered network callback updates it
 * after that. Readers either take the current value through isNetworkConnected or collect
 * onlineFlow for changes.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the device is online, kept current by a network callback; onlineFlow emits each change. */
@Singleton
class NetworkConnectionManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    /**
     * Seeded before the callback registers, so the value is known even if no callback has fired
     * yet.
     */
    private val online = MutableStateFlow(context.isNetworkAvailable())

    val onlineFlow: StateFlow<Boolean> = online.asStateFlow()

    val isNetworkConnected: Boolean
        get() = online.value

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Any network with internet capability that appears marks the device online.
            online.value = true
        }

        override fun onLost(network: Network) {
            // Losing one network need not mean offline while another remains, so the active
            // network is checked again.
            online.value = context.isNetworkAvailable()
        }
    }

    init {
        // Only networks with internet capability reach the callback.
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, callback)
    }
}

/** True when the active network can reach the internet. */
fun Context.isNetworkAvailable(): Boolean {
    // A missing manager, no active network or no capabilities all read as offline.
    val manager = getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
