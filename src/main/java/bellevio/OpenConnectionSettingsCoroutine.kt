package bellevio

import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.util.isNetworkAvailable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The no-internet retry of a breed tap: waits for a connection just turned on, then opens the
 * breed, or the connectivity settings while still offline.
 */
class OpenConnectionSettingsCoroutine(
    private val fragment: BreedsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Gives a connection the user just turned on time to come up before it is checked.
        delay(1700)
        if (fragment.requireContext().isNetworkAvailable()) {
            // Online now, so the retry opens the tapped breed and no settings screen shows.
            fragment.onBreedClick(fragment.breedViewModel.clickedBreed)
            return
        }
        try {
            // Android 10 and later show the connectivity panel; older versions the wireless settings.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
            } else {
                Intent(Settings.ACTION_WIRELESS_SETTINGS)
            }
            // Launching throws when no activity handles the intent; the catch below then opens the
            // breed anyway.
            fragment.settingsLauncher.launch(intent)
        } catch (e: Exception) {
            // No settings screen to show: the breed opens and its screen shows what it can load.
            fragment.onBreedClick(fragment.breedViewModel.clickedBreed)
        }
    }
}
