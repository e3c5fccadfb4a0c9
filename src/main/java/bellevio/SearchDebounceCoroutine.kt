package bellevio

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs the search for one query once typing pauses: the breeds whose names have a word starting
 * with one of the query's words, or every breed when the query is empty.
 */
class SearchDebounceCoroutine(
    private val query: String,
    private val fragment: BreedsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each keystroke starts one of these, and only the one whose query is still current after
        // 300 ms searches.
        delay(SEARCH_DELAY_MS)
        val viewModel = fragment.searchViewModel
        // A newer query arrived while waiting: its own search runs instead.
        if (query != viewModel.searchQuery) return
        val breeds = viewModel.breeds.value
        if (query.isEmpty()) {
            fragment.breedAdapter.submitList(breeds)
            return
        }
        // The root locale keeps the lowercasing independent of the device language. Blank words
        // from repeated spaces are dropped.
        val searchTerms = ArrayList(query.lowercase(Locale.ROOT).split(" ").filter { it.isNotBlank() })
        // Cleared first, because the filter below fills it.
        viewModel.matchedBreeds.clear()
        BreedSearchFilterCoroutine(fragment, searchTerms, breeds)
        // A copy, so a later clear does not change the list the adapter holds.
        fragment.breedAdapter.submitList(viewModel.matchedBreeds.toList())
    }

    companion object {
        private const val SEARCH_DELAY_MS = 300L
    }
}
