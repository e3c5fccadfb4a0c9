/*
 * Collects a shared flow with collector index 3, passing each value to the activity as a
 * BaseEvent. start suspends until its coroutine is cancelled.
 */
package app.ui.activityhooks

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

internal class CreatedStateCollectorJob(
    private val holder: SharedFlow<Any?>,
    private val activity: BaseFeatureActivity<*, *>,
) {
    suspend fun start() {
        holder.collect(ActivityStateCollector(activity, 3))
    }
}
