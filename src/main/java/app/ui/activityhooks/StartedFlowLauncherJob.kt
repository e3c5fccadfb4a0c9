/*
 * Calling launch suspends until the host is destroyed. Each time the host reaches STARTED, a new
 * StartedFlowCollectorJob collects into the target activity, and it is cancelled when the host
 * stops. Host and target may be different activities.
 */
package app.ui.activityhooks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

/** Bootstraps the STARTED flow collectors, wrapped inside `repeatOnLifecycle(STARTED)`. */
internal class StartedFlowLauncherJob(
    private val hostActivity: BaseFeatureActivity<*, *>,
    private val stateFlow: SharedFlow<Any?>,
    private val collectActivity: BaseFeatureActivity<*, *>,
) {
    suspend fun launch() {
        hostActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StartedFlowCollectorJob(stateFlow, collectActivity).start()
        }
    }
}
