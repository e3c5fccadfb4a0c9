package mainflow.actions

import app.caldato.TranslateResultFragment as TextTranslateFragment
import app.soundplayer.SoundPlayerFragment
import app.translate.result.TranslateResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The no-connection dialog's retry on the sound player: loads the screen's sound again. */
class SoundPlayerRetryCoroutine(
    private val fragment: SoundPlayerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion is not kept. The sound name is read when the retry runs, not when the dialog
     * opened.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.soundViewModel.playSound(fragment.soundFileName)
    }
}

/** The no-connection dialog's retry on the template result: loads its sound again. */
class TranslateResultRetryCoroutine(
    private val fragment: TranslateResultFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call loads the sound again, however often the retry runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadSound()
    }
}

/** The no-connection dialog's retry on the translation result: translates again. */
class TextTranslateRetryCoroutine(
    private val fragment: TextTranslateFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call runs one more translation of the fragment's current text.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadTranslation()
    }
}
