/*
 * Within repeatOnLifecycle(CREATED) on the host, runs a CreatedNetworkCollectorJob for the target
 * activity. Messages are collected while the host is at least created, and collection is cancelled
 * below that.
 */
package app.ui.activityhooks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

internal class CreatedNetworkLauncherJob(
    private val hostActivity: BaseFeatureActivity<*, *>,
    private val flow: SharedFlow<Any?>,
    private val collectActivity: BaseFeatureActivity<*, *>,
) {
    suspend fun launch() {
        hostActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CreatedNetworkCollectorJob(flow, collectActivity).start()
        }
    }
}
