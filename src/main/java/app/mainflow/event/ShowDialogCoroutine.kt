package app.mainflow.event

import app.rating.ui.PromptDialogFragment
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import mainflow.actions.DispatchAction

class ShowDialogCoroutine(private val owner: MainHostFragment) {
    suspend fun execute() {
        // Only the pause runs on Dispatchers.IO; the check and the show below run in the caller's context.
        withContext(Dispatchers.IO) {
            DelayCoroutine().execute()
        }
        // Checked after the pause, so the dialog shows only if it is still allowed.
        if (owner.viewModel.canShowDialog) {
            PromptDialogFragment().apply {
                onRateAction = DispatchAction(
                    1,
                    this,
                    owner,
                )
                show(owner.childFragmentManager, "")
            }
        }
    }
}
