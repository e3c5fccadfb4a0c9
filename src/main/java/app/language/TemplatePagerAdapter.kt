package app.language

import app.dashboard.LanguageScreenConfig
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that a language row's tap starts when the config shows the second save button:
 * it shows the button after the configured delay.
 */
class TemplatePagerAdapter(
    private val config: LanguageScreenConfig,
    private val activity: ChangeLanguageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used; a new task is built on each run from the stored config and activity.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        DelayedLanguageApplyTask(config, activity)()
    }
}
