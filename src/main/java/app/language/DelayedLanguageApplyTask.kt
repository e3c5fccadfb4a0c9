/*
 * Suspends for config.maxLines seconds and then shows the activity's btSaveBackup button. For
 * example, maxLines 3 waits 3000 ms, and zero or a negative value shows it at once.
 */
package app.language

import app.dashboard.LanguageScreenConfig as NativeAdStyle
import app.ui.extensions.show
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlinx.coroutines.delay

class DelayedLanguageApplyTask(
    private val config: NativeAdStyle,
    private val activity: ChangeLanguageActivity,
) {

    suspend operator fun invoke() {
        delay(config.maxLines * 1000L)
        activity.binding.btSaveBackup.show()
    }
}
