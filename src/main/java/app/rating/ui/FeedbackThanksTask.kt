package app.rating.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After the thank-you step: the user has rated, so the prompt is not offered again. */
class FeedbackThanksTask(
    private val dialog: PromptDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope and completion are not used; only the preference is written.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.appPreferences.rated = true
    }
}
