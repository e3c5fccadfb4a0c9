/*
 * Ties banner collection to the activity lifecycle. repeatOnLifecycle starts a new collector each
 * time the activity reaches CREATED and cancels it when the activity falls below that state. run
 * suspends until the lifecycle is destroyed.
 */
package app.language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.adevents.AdLoadResult
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlinx.coroutines.flow.SharedFlow

internal class ChangeLanguageBannerLauncher(
    private val activity: ChangeLanguageActivity,
    private val stateFlow: SharedFlow<AdLoadResult>,
    private val ownerActivity: ChangeLanguageActivity,
) {
    internal suspend fun run() {
        activity.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            { ChangeLanguageBannerCollector(stateFlow, ownerActivity).collect() }
        )
    }
}
