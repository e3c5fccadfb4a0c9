/*
 * Holds the practice list for the practices screen as a read-only state flow. On creation it
 * launches loadPractices in viewModelScope, which replaces the empty initial list, so collectors
 * first receive an empty list and then the loaded one.
 */
package app.practice

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.AppPreferences
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PracticeViewModel @Inject constructor(
    val appPreferences: Lazy<AppPreferences>,
    app: Application
) : ViewModel() {

    internal val _practices = MutableStateFlow(ArrayList<PracticeItem>())
    val practices: StateFlow<List<PracticeItem>> = _practices.asStateFlow()

    init {
        viewModelScope.launch {
            loadPractices()
        }
    }

}
