/*
 * Waits briefly on the IO dispatcher, then checks connectivity again. If the device is online, it
 * opens the saved rewarded template directly; if offline, it sends the user to the system
 * connectivity settings through resultLauncher.
 */
package app.rewards

import android.content.Intent
import android.os.Build
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import network.NetworkUtils

suspend fun SoundsFragment.networkSettingsCoroutine() {
    withContext(Dispatchers.IO) { delayCoroutine() }
    if (NetworkUtils.isConnected(requireActivity())) {
        onTemplateClick(viewModel.rewardedTemplate)
    } else {
        // Still offline: open the connectivity settings, or continue if they cannot be shown.
        try {
            // The internet connectivity panel action exists only from API 29, so older devices
            // open the full wireless settings screen instead.
            val intent = if (Build.VERSION.SDK_INT >= 29) {
                Intent("android.settings.panel.action.INTERNET_CONNECTIVITY")
            } else {
                Intent("android.settings.WIRELESS_SETTINGS")
            }
            resultLauncher.launch(intent)
        } catch (e: Exception) {
            onTemplateClick(viewModel.rewardedTemplate)
        }
    }
}
