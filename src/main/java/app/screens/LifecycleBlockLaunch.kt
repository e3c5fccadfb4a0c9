package app.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import k3.b_2
import p9.G_2

/**
 * Collection runs only while the view lifecycle is at least state and restarts when it returns.
 */
suspend fun <T> Fragment.ScopedBlockLaunch(state: Lifecycle.State, flow: G_2<T>, block: (T) -> Unit) {
    b_2.h0(this.viewLifecycleOwner, state) {
        flow.collectLatestBlock(block)
    }
}
