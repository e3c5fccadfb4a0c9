/*
 * Prepares the record screen for dog-to-human on the IO dispatcher, then shows the record-opening
 * interstitial back on the caller's context.
 */
package translate

import featuremain.R

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

suspend fun TranslateFragment.DogToHumanRecordOpener() {
    withContext(Dispatchers.IO) {
        val uri = requireContext().resourceUri(R.drawable.ic_dog_translating)
        initRecord("TRANSLATE_DOG_TO_HUMAN", uri, playSound = false, uri, "", "")
    }
    adsManager.showAd(requireActivity(), "action_open_translate_record")
}
