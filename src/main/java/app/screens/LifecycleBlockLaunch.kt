/*
 * Collects the flow with collectLatestBlock while the fragment's view lifecycle is at least in
 * state, restarting collection each time it comes back to that state.
 */
package app.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> Fragment.ScopedBlockLaunch(state: Lifecycle.State, flow: Flow<T>, block: (T) -> Unit) {
    // Reading viewLifecycleOwner throws while the fragment has no view, so this should be called
    // only while one exists.
    viewLifecycleOwner.repeatOnLifecycle(state) {
        flow.collectLatestBlock(block)
    }
}
