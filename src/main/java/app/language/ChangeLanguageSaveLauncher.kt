/*
 * Runs save-action collection under repeatOnLifecycle at CREATED. A new collector starts each time
 * the activity reaches that state and is cancelled below it. run returns only once the lifecycle
 * is destroyed.
 */
package app.language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.adevents.AdActionEvent
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlinx.coroutines.flow.SharedFlow

internal class ChangeLanguageSaveLauncher(
    private val activity: ChangeLanguageActivity,
    private val stateFlow: SharedFlow<AdActionEvent>,
    private val ownerActivity: ChangeLanguageActivity,
) {
    internal suspend fun run() {
        activity.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            { ChangeLanguageSaveCollector(stateFlow, ownerActivity).collect() }
        )
    }
}
