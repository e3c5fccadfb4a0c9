package app.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import k3.b_2
import p9.h_2

/**
 * Collects the state flow only while the view lifecycle is at least state.
 */
suspend fun <S> Fragment.StateFlowCollect(
    state: Lifecycle.State,
    flow: h_2<S>,
    block: (S) -> Unit
) {
    b_2.h0(this.viewLifecycleOwner, state) {
        flow.collectBlock(block)
    }
}
