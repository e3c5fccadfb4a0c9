package translate

import featuremain.R

import kotlinx.coroutines.withContext

import m9.K_2

/**
 * Prepares the human-to-cat record screen, then requests the full-screen ad.
 */
suspend fun TranslateFragment.HumanToCatRecordOpener() {
    withContext(K_2.b) {
        val uri = requireContext().resourceUri(R.drawable.img_image)
        initRecord("TRANSLATE_HUMAN_TO_CAT", uri, playSound = false, uri, "", "")
    }
    adsManager.showAd(requireActivity(), "action_open_translate_record")
}
