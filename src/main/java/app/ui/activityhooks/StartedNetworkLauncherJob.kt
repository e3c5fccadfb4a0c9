/*
 * Each time the host reaches STARTED, collects a plain Flow through CreatedFlowCollectorJob with
 * index 2, publishing window layout info to the target activity. Collection stops when the host
 * stops.
 */
package app.ui.activityhooks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.Flow

internal class StartedNetworkLauncherJob(
    private val hostActivity: BaseFeatureActivity<*, *>,
    private val flow: Flow<Any?>,
    private val collectActivity: BaseFeatureActivity<*, *>,
) {
    suspend fun launch() {
        hostActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CreatedFlowCollectorJob(flow, collectActivity).start()
        }
    }
}
