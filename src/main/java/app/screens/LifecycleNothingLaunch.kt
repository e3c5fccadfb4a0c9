/*
 * Collects the shared flow through collectSharedBlock while the view lifecycle is at least in
 * state, cancelling below it and restarting on return.
 */
package app.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

suspend fun <T> Fragment.NothingBlockLaunch(state: Lifecycle.State, flow: SharedFlow<T>, block: (T) -> Unit) {
    viewLifecycleOwner.repeatOnLifecycle(state) {
        flow.collectSharedBlock(block)
    }
}
