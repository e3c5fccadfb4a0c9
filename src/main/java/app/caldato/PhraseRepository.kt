package app.caldato

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sounds.AnimalSoundItem
import app.sounds.PetSoundLoader
import app.sounds.SoundItem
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

    /** The position under the names the playback timer and slider read. */
    var currentPosition: Long
        get() = progress
        set(value) {
            progress = value
        }
    val countdownValue: Long get() = progress

    /** The sound of the last human-input result, which "sound now" opens in the player. */
    private var item: AnimalSoundItem? = null

    fun getItem(): AnimalSoundItem? = item

    /**
     * Both flows start as Loading(0), so a collector sees loading before any result.
     */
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
        // With no replay, this is lost when no screen is collecting.
        flowMain.tryEmit(TranslateResultNoInternet)
    }

    /**
     * Dog input: a dog-to-human phrase for the time of day (PhraseSelector), sent on other.
     */
    fun translateToDog() {
        // Reset to loading first, so a re-translation shows loading and not the old result.
        mutableOther.value = TranslateResultLoading(0)
        viewModelScope.launch {
            val loaded = withContext(Dispatchers.IO) {
                PhraseSelector(this@PhraseRepository, null).invoke(this, null) as AnimalToHuman
            }
            // isLoaded and the result are set back on the main thread after the IO work.
            isLoaded = true
            mutableOther.value = TranslateResultSuccess(loaded)
        }
    }

    /**
     * Human input: a random sound of the chosen pet from the sound catalogue (PetSoundLoader),
     * downloaded first, sent on flow. The screen repeats it to cover the [inputDuration] seconds.
     */
    fun translateFromHuman(inputDuration: Long) {
        mutableFlow.value = TranslateResultLoading(0)
        viewModelScope.launch {
            val sound = withContext(Dispatchers.IO) {
                val sounds = ArrayList<SoundItem>()
                PetSoundLoader(sounds, null).invoke(this, null)
                // Dog sounds have ids below 200, cat sounds from 200 on.
                val isDog = preferences.get().isDogMode()
                // For example, in dog mode id 150 is kept and id 250 dropped. random() throws
                // NoSuchElementException when no sound matches.
                val picked = sounds.filterIsInstance<AnimalSoundItem>().filter { (it.id < 200) == isDog }.random()
                // The download finishes before the result is sent, so the file exists when the
                // screen plays it.
                downloader.get().downloadSound(picked.fileName)
                picked
            }
            // item is set before Success, so "sound now" can read it as soon as the result shows.
            item = sound
            isLoaded = true
            mutableFlow.value = TranslateResultSuccess(sound)
        }
    }

    /** A random cat-to-human phrase (RandomCategoryCoroutine). */
    suspend fun createCatResult(): AnimalToHuman = coroutineScope {
        RandomCategoryCoroutine(this@PhraseRepository, null).invoke(this, null) as AnimalToHuman
    }
}
