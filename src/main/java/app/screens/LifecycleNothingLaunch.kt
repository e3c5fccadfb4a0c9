package app.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import k3.b_2
import p9.V_2

/**
 * Collects the shared flow only while the view lifecycle is at least state.
 */
suspend fun <T> Fragment.NothingBlockLaunch(state: Lifecycle.State, flow: V_2<T>, block: (T) -> Unit) {
    b_2.h0(this.viewLifecycleOwner, state) {
        flow.collectSharedBlock(block)
    }
}
