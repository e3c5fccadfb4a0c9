/*
 * Handles the practices screen's callbacks, chosen by first. Kind 0 handles a row click and kind 1
 * a new list. Kind 2 handles an ad-show result, kind 3 unlocks then opens, and any other kind just
 * opens. Kind 2 creates kinds 3 and 4 as callbacks. Kinds 3 and above read selectedPractice from
 * the main view model and throw if it is null.
 */
package app.practice

import androidx.lifecycle.viewModelScope
import ads.AdShowResource as UiResource
import app.screens.PageType as Screen
import app.util.isNetworkAvailable
import dialogs.ScreenConfig as NoInternetDialog
import kotlinx.coroutines.launch
import mainflow.actions.OpenMainFlow as NavigationEvent

class PracticeFragmentAction(
    val second: PracticesFragment,
    val first: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        val fragment = second
        return when (first) {
            0 -> {
                val item = o as PracticeItem
                val activity = fragment.requireActivity()
                if (activity.isNetworkAvailable()) {
                    fragment.onPracticeClicked(item)
                } else {
                    // The item must be stored before the dialog shows, because the dialog's accept
                    // action ends in openConnectivitySettings, which opens this pending practice.
                    fragment.mainViewModel().pendingPractice = item
                    NoInternetDialog().apply {
                        setOnAccept(PracticeFragmentSupplier(fragment, 2))
                    }.show(
                        fragment.childFragmentManager,
                        NoInternetDialog::class.java.simpleName
                    )
                }
                Unit
            }

            1 -> {
                val practices = o as List<PracticeItem>
                // When unlocking is not required, every item is marked unlocked before it is
                // shown, so no ad badge appears.
                if (fragment.shouldRequireUnlock.not()) {
                    for (item in practices) {
                        item.isUnlocked = true
                    }
                }
                // A new list copy is submitted, so the adapter gets a list separate from the one
                // passed in.
                fragment.practiceAdapter.submitList(
                    practices.toMutableList()
                )
                Unit
            }

            2 -> {
                val uiResource = o as UiResource
                // The same resource is handed over twice, once for each action name, with kind 3
                // as the callback for unlocking and kind 4 for opening.
                fragment.handleUiResource(
                    uiResource,
                    "action_unlock_training",
                    PracticeFragmentAction(fragment, 3)
                )
                fragment.handleUiResource(
                    uiResource,
                    "action_open_training",
                    PracticeFragmentAction(fragment, 4)
                )
                Unit
            }

            3 -> {
                if (fragment.shouldRequireUnlock) {
                    val viewModel = fragment.listViewModel
                    val stepId = fragment.mainViewModel().selectedPractice!!.key
                    // The save is launched in the view model's scope and is not awaited, so the
                    // rows are updated and navigation happens before the save finishes.
                    viewModel.viewModelScope.launch {
                        viewModel.saveUnlockedPractice(stepId)
                    }
                    // Each row whose key matches the selection is marked unlocked in place and
                    // redrawn by index. For example, with keys a, b, c and b selected, only index
                    // 1 is redrawn.
                    fragment.practiceAdapter.currentList.forEachIndexed { index, item ->
                        if (item.key == fragment.mainViewModel().selectedPractice!!.key) {
                            item.isUnlocked = true
                            fragment.practiceAdapter.notifyItemChanged(index)
                        }
                    }
                }
                val key = fragment.mainViewModel().selectedPractice!!.key
                fragment.mainViewModel().navigate(
                    NavigationEvent(Screen.PRACTICE_STEP, practiceKey = key)
                )
                Unit
            }

            else -> {
                // Opens the selected practice's step directly, with no unlock.
                val key = fragment.mainViewModel().selectedPractice!!.key
                fragment.mainViewModel().navigate(
                    NavigationEvent(Screen.PRACTICE_STEP, practiceKey = key)
                )
                Unit
            }
        }
    }
}
