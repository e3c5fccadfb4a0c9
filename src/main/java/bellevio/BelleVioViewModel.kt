/*
 * Loads one breed's text from Firestore, in a language chosen from the remote-config list, and
 * publishes it as a BelleVioState. detailState starts at Loading. Each loadBelleVio call resolves
 * the language synchronously, then fetches on the IO dispatcher and sets either Error or Loaded.
 * Missing text fields become empty strings, so the UI model carries no nulls.
 */
package bellevio

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.RemoteConfigRepository
import app.ui.activityhooks.BelleVioState
import shared.getLanguageCode
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.model.BelleVioUiModel

@HiltViewModel
class BelleVioViewModel @Inject constructor(
    private val remoteConfigRepository: Lazy<RemoteConfigRepository>,
    private val app: Application
) : ViewModel() {

    /**
     * Only this class writes the state; the fragment sees the read-only detailState.
     */
    private val _detailState = MutableStateFlow<BelleVioState>(BelleVioState.Loading)
    val detailState: StateFlow<BelleVioState> = _detailState.asStateFlow()

    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    fun loadBelleVio(breedStringId: String) {
        // Dagger's Lazy resolves the repository on the first get() call.
        val supportedLanguages = remoteConfigRepository.get().getAppRawConfig().breedSupportedLanguageCodes
        val deviceLanguage = getLanguageCode(app)
        // Example: a device language of "pt-BR" gives the base "pt". A code without a hyphen gives
        // itself back, so both checks then test the same string.
        val baseLanguage = getLanguageCode(app).split("-")[0]
        // Falls back to the base language, then to English, when the device language isn't supported.
        val languageCode = when {
            supportedLanguages.contains(deviceLanguage) -> deviceLanguage
            supportedLanguages.contains(baseLanguage) -> baseLanguage
            else -> "en"
        }
        // Each call launches its own coroutine, so overlapping calls each write the state and the
        // one that finishes last wins.
        viewModelScope.launch {
            val belleVio = withContext(Dispatchers.IO) {
                fetchBreedFromFirestore(firestore, breedStringId, languageCode)
            }

            // Null covers both a missing document and any exception thrown during the fetch.
            if (belleVio == null) {
                _detailState.value = BelleVioState.Error
            } else {
                val data = BelleVioUiModel(
                    characteristic = belleVio.characteristic.orEmpty(),
                    description = belleVio.desc.orEmpty(),
                    lifespan = belleVio.lifespan.orEmpty(),
                    temperament = belleVio.temperament.orEmpty(),
                    forWhom = belleVio.for_whom.orEmpty(),
                    advantages = belleVio.advantages.orEmpty(),
                    difficulties = belleVio.difficulties.orEmpty(),
                    allowFoods = belleVio.allow_foods.orEmpty(),
                    restrictedFoods = belleVio.restricted_foods.orEmpty(),
                    funFact = belleVio.funny_fact.orEmpty()
                )
                _detailState.value = BelleVioState.Loaded(data)
            }
        }
    }

}
