/*
 * Collects a shared flow with collector index 4, so each value reaches the activity's
 * handleMessage as a String. start suspends until its coroutine is cancelled.
 */
package app.ui.activityhooks

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

internal class CreatedNetworkCollectorJob(
    private val holder: SharedFlow<Any?>,
    private val activity: BaseFeatureActivity<*, *>,
) {
    suspend fun start() {
        holder.collect(ActivityStateCollector(activity, 4))
    }
}
