/*
 * Retries splash start-up after a pause: with network it starts the remote config fetch, and
 * without it it signals the view model and opens the system connectivity screen.
 */
package app.splash

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.util.isNetworkAvailable

class ConnectivitySettingsCoroutine(private val activity: SplashActivity) {
    suspend fun run() {
        // Suspends for 1700 ms off the main thread before the network is checked.
        withContext(Dispatchers.IO) {
            delay(1700)
        }
        if (activity.isNetworkAvailable()) {
            activity.analyticsManager.get().logEvent("splash_retry_turn_on")
            activity.startRemoteConfigFetch()
        } else {
            activity.viewModel.state.emit(true)
            try {
                // Android 10 (Q) and later get the connectivity panel; older versions open the
                // wireless settings screen.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                } else {
                    Intent(Settings.ACTION_WIRELESS_SETTINGS)
                }
                activity.launcher.launch(intent)
            } catch (e: Exception) {
                // If the settings screen cannot be launched, the fetch starts anyway.
                activity.startRemoteConfigFetch()
            }
        }
    }
}
