/*
 * Collects a shared flow with collector index 1, so each Boolean emission launches a delayed
 * network connection check on the activity.
 */
package app.ui.activityhooks

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

internal class ResumedFlowCollectorJob(
    private val flow: SharedFlow<Any?>,
    private val activity: BaseFeatureActivity<*, *>,
) {
    suspend fun start() {
        flow.collect(ActivityStateCollector(activity, 1))
    }
}
