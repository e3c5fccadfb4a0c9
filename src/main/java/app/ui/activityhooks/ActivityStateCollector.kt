/*
 * Routes each value from a collected flow to an action on a BaseFeatureActivity, picked by the
 * fixed index: 0 refreshes ad state, 1 starts a delayed connection check, 2 publishes window
 * layout info, 3 forwards an event, and any other index passes a String to handleMessage. The
 * launcher and collector jobs in this package each build one of these with their own index.
 */
package app.ui.activityhooks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowLayoutInfo
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import events.BaseEvent

/** Per-index collector dispatching shared-flow emissions to `BaseFeatureActivity` handlers. */
internal class ActivityStateCollector(
    private val activity: BaseFeatureActivity<*, *>,
    private val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // The cast only checks the type. It throws if the value is not a Boolean, and the
                // value itself is not used.
                value as Boolean
                activity.updateAdState()
            }
            1 -> {
                value as Boolean
                // Re-checks the connection a second after the change is reported.
                activity.lifecycleScope.launch {
                    NetworkConnectionCheckJob(activity).check()
                }
            }
            2 -> {
                val layoutInfo = value as WindowLayoutInfo
                Log.i("AppScreen", activity.javaClass.simpleName + " windowInfoTracker")
                activity.viewModel.mutableFlow.value = SuccessResult(layoutInfo)
            }
            3 -> {
                val event = value as BaseEvent
                // Events reach handleEvent only while the view model reports visible. Otherwise
                // the event is not handled here and isActive is set to true instead.
                if (activity.viewModel.isVisible) {
                    @Suppress("UNCHECKED_CAST")
                    (activity as BaseFeatureActivity<BaseEvent, *>).handleEvent(event)
                } else activity.viewModel.isActive = true
            }
            else -> activity.handleMessage((value as String))
        }
    }
}
