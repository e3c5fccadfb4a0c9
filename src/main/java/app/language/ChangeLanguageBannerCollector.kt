/*
 * Collects the banner ad-load flow into a ChangeLanguageAdCallback with index 0. A SharedFlow
 * never completes, so collect suspends until its coroutine is cancelled.
 */
package app.language

import app.adevents.AdLoadResult
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlinx.coroutines.flow.SharedFlow

internal class ChangeLanguageBannerCollector(
    private val stateFlow: SharedFlow<AdLoadResult>,
    private val activity: ChangeLanguageActivity,
) {
    internal suspend fun collect() {
        stateFlow.collect(ChangeLanguageAdCallback(activity, 0))
    }
}
