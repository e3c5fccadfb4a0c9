/*
 * Holds the breed list for a list screen. On creation it starts two coroutines in viewModelScope:
 * one fetches breeds into breedsState, and the other runs a second fetch and logs when it returns.
 * fetchBreeds fills a fresh list on the IO dispatcher and hands it back.
 */
package bellevio

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.LinkedHashSet
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class BreedListViewModel @Inject constructor(app: Application) : ViewModel() {

    /**
     * Public and mutable so collectBreedList can write to it; readers use breeds.
     */
    val breedsState = MutableStateFlow<List<Breed>>(emptyList())
    val breeds: StateFlow<List<Breed>> = breedsState.asStateFlow()

    /**
     * The search matches. Insertion-ordered, so iteration follows the order breeds were first
     * added and duplicates are dropped.
     */
    val matchedBreeds: LinkedHashSet<Breed> = linkedSetOf()

    @JvmField
    var searchQuery: String = ""

    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * The two coroutines run independently and neither waits for the other.
     */
    init {
        viewModelScope.launch {
            collectBreedList(this@BreedListViewModel)
        }

        viewModelScope.launch {
            logBreedListDone(this@BreedListViewModel)
        }
    }

    internal suspend fun fetchBreeds(): List<Breed> {
        val fetched = ArrayList<Breed>()
        withContext(Dispatchers.IO) {
            fetchBreedsInto(fetched)
        }
        return fetched
    }
}
