/*
 * Loads the sound list once, when the ViewModel is created, and exposes it read-only as a
 * StateFlow that holds an empty list until getSoundsData returns.
 */
package app.sounds

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SoundsViewModel @Inject constructor(
    private val application: Application
) : ViewModel() {

    private val soundsFlow = MutableStateFlow<ArrayList<SoundItem>>(ArrayList())
    val soundsState =
        soundsFlow.asStateFlow()

    init {
        viewModelScope.launch {
            soundsFlow.value = getSoundsData(application.applicationContext)
        }
    }
}
