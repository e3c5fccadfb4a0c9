package android.support.v4.media.session

import androidx.lifecycle.LifecycleOwner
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
}
