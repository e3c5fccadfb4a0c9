/*
 * Filters breeds by word prefix. Each breed name is lowercased and decomposed to NFD so accents
 * become separate marks, which the regex then strips. The name is split on single spaces, and its
 * non-blank words are tested with startsWith against each search term. A hit appends the breed to
 * the search view model's matchedBreeds.
 */
package bellevio

import java.text.Normalizer
import java.util.Locale

// Collects every breed whose lowercased name, stripped of diacritics, has a word matching one of the search terms.
fun BreedSearchFilterCoroutine(owner: BreedsFragment, searchTerms: ArrayList<String>, breeds: List<Breed>) {
    l1@ for (breed in breeds) {
        val lowerName = breed.breedName.lowercase(Locale.ROOT)
        BreedsFragment.kProperties
        val normalized = Normalizer.normalize(lowerName, Normalizer.Form.NFD)
        var str = Regex("\\p{InCombiningDiacriticalMarks}+").replace(normalized, "")
        val parts = str.split(" ")
        val list = ArrayList<String>()
        for (cutString in parts) {
            str = cutString
            if (!str.isBlank()) {
                list.add(str)
            }
        }
        val list1 = ArrayList(list)

        var isBreedSelected = false
        for (s2 in searchTerms) {
            if (list1.isEmpty()) continue
            for (s3 in list1) {
                if (s3.startsWith(s2)) {
                    owner.searchViewModel.matchedBreeds.add(breed)
                    isBreedSelected = true
                    break
                }
            }
            // Stops trying further terms after one matched, so each breed is added at most once;
            // terms "la" and "lab" against "labrador" add it a single time.
            if (isBreedSelected) {
                isBreedSelected = false
                break
            }
        }
    }
}
