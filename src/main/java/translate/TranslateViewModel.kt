package translate

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Shared between TranslateFragment and its parent: keeps the translate type of the last tap
 * ("TRANSLATE_HUMAN_TO_DOG", "TRANSLATE_DOG_TO_HUMAN", ...) until the ad result opens the record
 * screen with it.
 */
class TranslateViewModel @Inject constructor() : ViewModel() {
    /**
     * Empty means no tile has been tapped since this view model was created.
     */
    var translateType: String = ""
}
