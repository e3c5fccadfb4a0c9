/*
 * Collects a flow into the activity with collector index 2, so every value is cast to
 * WindowLayoutInfo.
 */
package app.ui.activityhooks

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.Flow

internal class CreatedFlowCollectorJob(
    private val flow: Flow<Any?>,
    private val activity: BaseFeatureActivity<*, *>,
) {
    suspend fun start() {
        flow.collect(ActivityStateCollector(activity, 2))
    }
}
