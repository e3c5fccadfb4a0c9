package app.mainflow.event

import app.rating.ui.PromptDialogFragment
import kotlinx.coroutines.withContext
import m9.K_2
import mainflow.actions.DispatchAction

class ShowDialogCoroutine(private val owner: MainHostFragment) {
    suspend fun execute() {
        // Only the pause runs on K_2.b; the check and the show below run in the caller's context.
        withContext(K_2.b) {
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
