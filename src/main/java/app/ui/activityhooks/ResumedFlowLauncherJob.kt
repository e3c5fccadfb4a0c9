/*
 * Calling launch suspends until the host is destroyed. Each time the host resumes, a fresh
 * ResumedFlowCollectorJob starts, and it is cancelled when the host pauses, so checks run only
 * while resumed.
 */
package app.ui.activityhooks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

/** Bootstraps the RESUMED flow collector, wrapped inside `repeatOnLifecycle(RESUMED)`. */
internal class ResumedFlowLauncherJob(
    private val hostActivity: BaseFeatureActivity<*, *>,
    private val stateFlow: SharedFlow<Any?>,
    private val collectActivity: BaseFeatureActivity<*, *>,
) {
    suspend fun launch() {
        hostActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedFlowCollectorJob(stateFlow, collectActivity).start()
        }
    }
}
