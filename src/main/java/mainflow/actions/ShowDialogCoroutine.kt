/*
 * After a short wait, shows the rate prompt if the activity's view model allows it.
 */
package mainflow.actions

import app.rating.ui.PromptDialogFragment
import com.elnetra.featuremain.ui.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ShowDialogCoroutine(private val activity: MainActivity) {
  suspend fun run() {
    // The wait runs on IO, then resumes on the caller's context.
    withContext(Dispatchers.IO) { delay(200) }
    if (!activity.viewModel.canShowRatePrompt) return
    val dialog = PromptDialogFragment()
    // Case 0 expects the dialog as owner and the activity as target.
    dialog.onRateAction = DispatchAction(0, dialog, activity)
    dialog.show(activity.supportFragmentManager, "")
  }
}
