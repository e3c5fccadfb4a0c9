package app.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ui.activityhooks.collectWhenStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Collects flow with the view's lifecycle while it is at least state. */
fun <T> Fragment.observeFlow(flow: Flow<T>, state: Lifecycle.State, block: (T) -> Unit) {
    // Only delegates; block runs for each value collected.
    collectWhenStarted(this, flow, state, block)
}

/** The same for a StateFlow: its current value comes first. */
fun <T> Fragment.observeStateFlow(flow: StateFlow<T>, state: Lifecycle.State, block: (T) -> Unit) {
    // Same call as above; only the parameter type differs.
    collectWhenStarted(this, flow, state, block)
}
