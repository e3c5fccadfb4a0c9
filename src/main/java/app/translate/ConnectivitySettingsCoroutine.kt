/*
 * Waits 1.7 seconds off the main thread, then starts a translation if the network is up; otherwise
 * it opens the connectivity panel on API 29 and later, or the wireless settings screen on older
 * versions.
 */
package app.translate

import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.util.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TranslateRecordFragment.checkConnectivitySettings() {
    withContext(Dispatchers.IO) {
        delay1700()
    }
    val activity = requireActivity()
    if (activity.isNetworkAvailable()) {
        startTranslation()
    } else {
        try {
            val intent = if (Build.VERSION.SDK_INT >= 29) {
                Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
            } else {
                Intent(Settings.ACTION_WIRELESS_SETTINGS)
            }
            settingsLauncher.launch(intent)
        } catch (e: Exception) {
            startTranslation()
        }
    }
}
