/*
 * Collects a shared flow with collector index 0, so each Boolean emission makes the activity
 * refresh its ad state.
 */
package app.ui.activityhooks

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

internal class StartedFlowCollectorJob(
    private val flow: SharedFlow<Any?>,
    private val activity: BaseFeatureActivity<*, *>,
) {
    suspend fun start() {
        flow.collect(ActivityStateCollector(activity, 0))
    }
}
