/*
 * Records the event as the view model's current event before emitting it, so anything that reads
 * currentEvent while handling the emission sees the new value.
 */
package app.ui.activityhooks

import app.ui.activityhooks.BaseViewModel
import events.BaseEvent

internal class TrackedStateUpdateJob(
    private val viewModel: BaseViewModel,
    private val event: BaseEvent,
) {
    suspend fun update() {
        viewModel.currentEvent = event
        viewModel.events.emit(event)
    }
}
