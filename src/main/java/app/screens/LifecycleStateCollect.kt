/*
 * Collects the state flow through collectBlock while the view lifecycle is at least in state,
 * cancelling below it and restarting on return.
 */
package app.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

suspend fun <S> Fragment.StateFlowCollect(
    state: Lifecycle.State,
    flow: StateFlow<S>,
    block: (S) -> Unit
) {
    viewLifecycleOwner.repeatOnLifecycle(state) {
        flow.collectBlock(block)
    }
}
