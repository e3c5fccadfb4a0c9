package android.support.v4.media.session

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.screens.collectLatestBlock
import app.ui.activityhooks.collectWhenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The app's lifecycle helpers, under the name its callers use. */
object n_2 {
    /** Launches [block] in the owner's lifecycle scope. */
    @JvmStatic
    fun E(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    /** Passes each value of [flow] to [block] while the fragment's view is at least [state]. */
    @JvmStatic
    fun <T> o(fragment: Fragment, flow: Flow<T>, state: Lifecycle.State, block: (T) -> Unit) =
        collectWhenStarted(fragment, flow, state, block)

    /** Like [o], but a new value cancels the handling of the previous one (collectLatest). */
    @JvmStatic
    fun <T> p(fragment: Fragment, flow: Flow<T>, state: Lifecycle.State, block: (T) -> Unit) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
                flow.collectLatestBlock(block)
            }
        }
    }
}
