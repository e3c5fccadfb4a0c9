/*
 * Fetches breeds once and publishes the list to the view model's breedsState.
 */
package bellevio

suspend fun collectBreedList(viewModel: BreedListViewModel) {
    val fetchedBreeds = viewModel.fetchBreeds()
    viewModel.breedsState.value = fetchedBreeds
}
