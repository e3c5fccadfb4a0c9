/*
 * Collects the save-action flow into a ChangeLanguageAdCallback with index 1, so every value takes
 * its ad-action branch. collect suspends until the coroutine is cancelled.
 */
package app.language

import app.adevents.AdActionEvent
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlinx.coroutines.flow.SharedFlow

internal class ChangeLanguageSaveCollector(
    private val stateFlow: SharedFlow<AdActionEvent>,
    private val activity: ChangeLanguageActivity,
) {
    internal suspend fun collect() {
        stateFlow.collect(ChangeLanguageAdCallback(activity, 1))
    }
}
