/*
 * Handles breed-screen UI results by mode. Mode 0 passes a resource to the fragment's
 * handleUiResource with action "action_open_breed" and a mode-1 handler as callback. Mode 1 sends
 * an OpenMainFlow event for the breed-detail page, built from clickedBreed's id string and name.
 */
package bellevio

import app.screens.PageType
import com.elnetra.featuremain.ui.mainflow.BelleVioData
import mainflow.actions.OpenMainFlow
import ads.AdShowResource as UiResource

class BreedsUiHandler(private val owner: BreedsFragment, private val mode: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any = when (mode) {
        0 -> {
            val uiResource = o as UiResource
            BreedsFragment.kProperties
            owner.handleUiResource(uiResource, "action_open_breed") { BreedsUiHandler(owner, 1)(it) }
            Unit
        }
        else -> {
            BreedsFragment.kProperties
            val viewModel = owner.breedViewModel
            val pageType = PageType.BREED_DETAIL
            val p = owner.breedViewModel.clickedBreed
            val p1 = owner.breedViewModel.clickedBreed
            val breedIdString = p.breedIdString
            val breedName = p1.breedName
            val data = BelleVioData(breedIdString, breedName)
            viewModel.sendEvent(OpenMainFlow(screenType = pageType, belleVioData = data))
            Unit
        }
    }
}
