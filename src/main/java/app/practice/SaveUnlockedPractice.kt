/*
 * Saves an unlocked practice key by appending it on the IO dispatcher in viewModelScope; it does
 * not itself reload the published list.
 */
package app.practice

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PracticeViewModel.saveUnlockedPractice(token: String) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            appendPracticeToken(token)
        }
    }
}
