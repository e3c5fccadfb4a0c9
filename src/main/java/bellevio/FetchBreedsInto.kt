package bellevio

import kotlinx.coroutines.CoroutineScope

/**
 * Appends the breed catalogue to breeds; the body is PopulateBreedsCoroutine's, which never
 * suspends.
 */
internal fun CoroutineScope.fetchBreedsInto(breeds: ArrayList<Breed>) {
    // No completion is passed, so the body has to run to its end without suspending.
    PopulateBreedsCoroutine(breeds, null).invoke(this, null)
}
