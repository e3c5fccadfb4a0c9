/*
 * Handles each value from one of the flows BaseScreenFragment collects, and the number given at
 * construction picks the handling. Events (0) go to the host's handleEvent when it is visible;
 * otherwise isActive is set so the host replays its current event later. Other numbers wait and
 * check the network, log, or do nothing.
 */
package app.screens

import android.util.Log
import events.BaseEvent
import app.mainflow.event.FlowEvent
import app.mainflow.event.MainHostFragment
import app.ui.activityhooks.ScreenBase
import app.ui.activityhooks.SuccessResult
import app.util.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentObserver(
    private val fragment: BaseScreenFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // Both casts throw ClassCastException if the fragment is not a MainHostFragment or
                // the value is not a BaseEvent.
                fragment as MainHostFragment
                val event = (data as BaseEvent)
                if (fragment.viewModel.isVisible) {
                    fragment.handleEvent(event as FlowEvent)
                } else {
                    fragment.viewModel.isActive = true
                }
            }

            1 -> {

            }

            2 -> {
                // The one-second delay runs on the IO dispatcher, and the check after it is
                // skipped if the fragment was detached meanwhile.
                CoroutineScope(fragment.coroutineContext).launch {
                    withContext(Dispatchers.IO) {
                        delay(1000L)
                    }
                    if (fragment.isAdded && fragment.context != null) {
                        fragment.requireContext()
                        fragment.requireActivity().isNetworkAvailable()
                    }
                }
            }

            3 -> {
                val resource = data as ScreenBase?
                if (resource is SuccessResult<*>) {
                    Log.i("FragmentScreen", "${fragment::class.java.simpleName} windowInfoTracker")
                }
            }

            4 -> {

            }

            else -> {

            }
        }
    }
}
