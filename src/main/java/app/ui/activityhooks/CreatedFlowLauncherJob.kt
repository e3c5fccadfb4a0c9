/*
 * Each time the host reaches CREATED, starts a CreatedStateCollectorJob that collects the shared
 * flow with index 3 into the target activity. repeatOnLifecycle cancels it below CREATED and
 * restarts it on return.
 */
package app.ui.activityhooks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

internal class CreatedFlowLauncherJob(
    private val hostActivity: BaseFeatureActivity<*, *>,
    private val flow: SharedFlow<Any?>,
    private val collectActivity: BaseFeatureActivity<*, *>,
) {
    suspend fun launch() {
        hostActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CreatedStateCollectorJob(flow, collectActivity).start()
        }
    }
}
