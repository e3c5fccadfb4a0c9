/*
 * Runs a separate breed fetch and logs at error level once it returns.
 */
package bellevio

import android.util.Log

suspend fun logBreedListDone(viewModel: BreedListViewModel) {
    viewModel.fetchBreeds()
    Log.e("BREEDS", "DONE")
}
