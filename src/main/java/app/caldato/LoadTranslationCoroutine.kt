/*
 * Publishes a loading state on mutableOther, builds the cat result on the IO dispatcher inside the
 * view model's scope, then sets isLoaded before publishing the success state.
 */
package app.caldato

import androidx.lifecycle.viewModelScope
import app.ui.activityhooks.TranslateResultLoading
import app.ui.activityhooks.TranslateResultSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PhraseRepository.translateToCat() {
    mutableOther.value = TranslateResultLoading(0)
    viewModelScope.launch {
        val loaded = withContext(Dispatchers.IO) {
            createCatResult()
        }
        isLoaded = true
        mutableOther.value = TranslateResultSuccess(loaded)
    }
}
