/*
 * Adds the remote config's rewardedTranslations to the stored remaining count on the IO
 * dispatcher, then refreshes the remaining label, shows a toast with the credited amount and
 * starts a translation.
 */
package app.translate

import android.widget.Toast
import app.dashboard.RemoteConfigRepository
import app.resources.PhraseResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TranslateRecordFragment.showRemainingCountToast() {
    withContext(Dispatchers.IO) {
        appPreferences.addRemainingTranslations(
            (remoteConfig as RemoteConfigRepository).getAppRawConfig().rewardedTranslations
        )
    }
    updateRemainingText()
    Toast.makeText(
        requireContext(),
        getString(PhraseResources.translate_label_remaining_translations_rewarded_format)
            .format((remoteConfig as RemoteConfigRepository).getAppRawConfig().rewardedTranslations),
        Toast.LENGTH_SHORT
    ).show()
    // Runs after the credit is stored, so a positive reward lets startTranslation record instead
    // of reopening the reward dialog.
    startTranslation()
}
