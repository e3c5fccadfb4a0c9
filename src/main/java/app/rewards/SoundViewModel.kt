package app.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.AppPreferences
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the sound catalogue with each entry's unlock state. It is loaded once per instance and is
 * not refreshed if the preference changes later.
 */
class SoundViewModel @Inject constructor(val appPreferences: Lazy<AppPreferences>) : ViewModel() {
    private val _uiState = MutableStateFlow(ArrayList<AnimalTemplate>())
    val soundList: StateFlow<ArrayList<AnimalTemplate>> = _uiState.asStateFlow()

    /**
     * The template whose unlock or open ad is showing, and whether its page is the dog page; both
     * pages share this view model, and only the matching page acts on the ad's result.
     */
    lateinit var rewardedTemplate: AnimalTemplate
    var rewardedDog = false

    /**
     * Loading starts as soon as the view model is created and is cancelled with viewModelScope.
     * Until it finishes, soundList holds an empty list.
     */
    init {
        viewModelScope.launch {
            // The Lazy wrapper delays creating the preferences until this coroutine runs.
            val preferences = appPreferences.get()
            _uiState.value = loadSounds(preferences)
        }
    }
}

/**
 * Builds a fresh list on the IO dispatcher and returns it only after load has finished, so the
 * caller never receives a partly filled list.
 */
internal suspend fun loadSounds(appPreferences: AppPreferences): ArrayList<AnimalTemplate> {
    val sounds = arrayListOf<AnimalTemplate>()

    withContext(Dispatchers.IO) {
        SoundListLoader(sounds, appPreferences).load()
    }

    return sounds
}
