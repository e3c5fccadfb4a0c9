package app.caldato

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sounds2.SoundDownloader
import app.ui.activityhooks.TranslateResultLoading
import app.ui.activityhooks.TranslateResultNoInternet
import app.ui.activityhooks.TranslateResultState
import app.ui.activityhooks.TranslateResultSuccess
import app.util2.AppPreferences
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the translate result screen (TranslateResultFragment): builds the translation and
 * keeps the playback state across view re-creation. Human input results arrive on flow, pet input
 * results on other.
 */
class PhraseRepository @Inject constructor(
    val downloader: Lazy<SoundDownloader>,
    val preferences: Lazy<AppPreferences>,
    val app: Application,
) : ViewModel() {

    /** Set once a translation is ready, so a re-created view does not translate again. */
    var isLoaded = false
    var isPlaying = false
    var isResumed = false

    /** A load postponed while the screen was paused; run once on resume. */
    var pendingLoad = false

    /** Total playback length in ms: the result file repeated to cover the input. */
    var duration = 0L

    /** Playback position in ms. */
    var progress = 0L

    internal val mutableFlow = MutableStateFlow<TranslateResultState>(TranslateResultLoading(0))
    val flow: StateFlow<TranslateResultState> = mutableFlow.asStateFlow()

    internal val mutableOther = MutableStateFlow<TranslateResultState>(TranslateResultLoading(0))
    val other: StateFlow<TranslateResultState> = mutableOther.asStateFlow()

    /** Results that either direction sends once, such as the no-internet state. */
    val flowMain = MutableSharedFlow<TranslateResultState>(extraBufferCapacity = 1)

    /**
     * Offline, no translation starts: the screen gets the no-internet state instead.
     */
    fun showNoInternet() {
        flowMain.tryEmit(TranslateResultNoInternet)
    }

    /**
     * Dog input: a dog-to-human phrase for the time of day (PhraseSelector), sent on other.
     */
    fun translateToDog() {
        mutableOther.value = TranslateResultLoading(0)
        viewModelScope.launch {
            val loaded = withContext(Dispatchers.IO) {
                PhraseSelector(this@PhraseRepository, null).invoke(this, null) as AnimalToHuman
            }
            isLoaded = true
            mutableOther.value = TranslateResultSuccess(loaded)
        }
    }

    /** A random cat-to-human phrase (RandomCategoryCoroutine). */
    suspend fun createCatResult(): AnimalToHuman = coroutineScope {
        RandomCategoryCoroutine(this@PhraseRepository, null).invoke(this, null) as AnimalToHuman
    }
}
