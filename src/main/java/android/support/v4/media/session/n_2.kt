package android.support.v4.media.session

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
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

    /** Passes each value of [flow] to [block] while the fragment's view is at least [state] (collectLatest). */
    @JvmStatic
    fun <T> o(fragment: Fragment, flow: Flow<T>, state: Lifecycle.State, block: (T) -> Any?) =
        collectWhenStarted(fragment, flow, state) { block(it) }

    /** The same collection, for the state flows of a screen's results. */
    @JvmStatic
    fun <T> p(fragment: Fragment, flow: Flow<T>, state: Lifecycle.State, block: (T) -> Any?) =
        collectWhenStarted(fragment, flow, state) { block(it) }
}
