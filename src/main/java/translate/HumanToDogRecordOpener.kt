/*
 * Prepares the record screen for human-to-dog on the IO dispatcher, then shows the record-opening
 * interstitial back on the caller's context.
 */
package translate

import featuremain.R

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

suspend fun TranslateFragment.HumanToDogRecordOpener() {
    withContext(Dispatchers.IO) {
        val uri = requireContext().resourceUri(R.drawable.img_image)
        initRecord("TRANSLATE_HUMAN_TO_DOG", uri, playSound = false, uri, "", "")
    }
    adsManager.showAd(requireActivity(), "action_open_translate_record")
}
