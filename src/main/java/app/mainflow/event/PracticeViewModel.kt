package app.mainflow.event

import androidx.lifecycle.SavedStateHandle
import app.dashboard.RemoteConfigRepository
import app.ui.activityhooks.BaseViewModel
import dagger.Lazy
import events.BaseEvent
import javax.inject.Inject

/**
 * View model of [MainHostFragment].
 */
class PracticeViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>, handle: SavedStateHandle
) : BaseViewModel(remoteConfigRepository.get(), handle) {

  var started = false

    /** The flow event that the host handles last. */
    var pendingEvent: FlowEvent? = null

    /** The host gates the rating prompt itself (network, open count, rated). */
    var canShowDialog = true

    /** Set when a translation waits for the rewarded top-up; the record screen resumes it. */
    var shouldResumeTranslation = false

    /**
     * Wraps the event in an [ActionBack] and sends it.
     *
     * @see [MainHostFragment.handleEvent]
     */
    override fun handleEvent(viewEvent: BaseEvent) {
        // Every event goes out wrapped in ActionBack, so the host pops the current screen before
        // handling it.
        sendEvent(ActionBack(viewEvent as FlowEvent))
    }

    /** Leaves the current screen, then opens [event] when one is given. */
    fun setNextEvent(event: FlowEvent?) = sendEvent(ActionBack(event))
}
