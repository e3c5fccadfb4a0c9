/*
 * It is reached from the no-internet dialog's accept action, and it reads the practice stored as
 * pending before that dialog was shown.
 */
package app.practice

import android.content.Intent
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.isNetworkAvailable

// Waits briefly, then opens the pending practice if online, otherwise the connectivity settings.
suspend fun openConnectivitySettings(fragment: PracticesFragment) {
    // Only the wait runs on the IO dispatcher; the checks and launches below resume on the
    // caller's context.
    withContext(Dispatchers.IO) {
        practiceDelay()
    }
    val context = fragment.requireActivity()
    if (context.isNetworkAvailable()) {
        // The !! throws if no pending practice was stored.
        fragment.onPracticeClicked(fragment.mainViewModel().pendingPractice!!)
    } else {
        try {
            // API 29 and above open the connectivity panel; older versions open the full wireless
            // settings screen.
            val intent = if (Build.VERSION.SDK_INT >= 29)
                Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
            else Intent(Settings.ACTION_WIRELESS_SETTINGS)
            fragment.settingsLauncher.launch(intent)
        } catch (e: Exception) {
            // If the settings screen cannot be launched, the pending practice is opened anyway.
            fragment.onPracticeClicked(fragment.mainViewModel().pendingPractice!!)
        }
    }
}
