/*
 * Answers every intro event with a dismiss event, and takes the remote config repository out of
 * its lazy wrapper as soon as it is built.
 */
package app.introduction2

import androidx.lifecycle.SavedStateHandle
import events.BaseEvent
import app.dashboard.RemoteConfigRepository
import app.ui.activityhooks.BaseViewModel
import dagger.Lazy
import javax.inject.Inject

class IntroductionViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle
) : BaseViewModel(remoteConfigRepository.get(), handle) {

    override fun handleEvent(event: BaseEvent) {
        event as IntroEvent
        sendEvent(IntroEvents.Dismiss)
    }
}
