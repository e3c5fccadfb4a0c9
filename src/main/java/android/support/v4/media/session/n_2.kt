package android.support.v4.media.session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The app's lifecycle helpers, under the name its callers use. */
object n_2 {
    /** Launches [block] in the owner's lifecycle scope. */
    @JvmStatic
    fun E(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = block)

    /** Collects [flow] in the owner's lifecycle scope while it is at least [state]. */
    @JvmStatic
    fun <T> o(owner: LifecycleOwner, flow: Flow<T>, state: Lifecycle.State, block: suspend (T) -> Unit): Job =
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(state) { flow.collect { block(it) } } }
}
