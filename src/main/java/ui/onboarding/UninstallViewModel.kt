/*
 * ViewModel for the uninstall screens that answers every event with DefaultIntent.
 */
package ui.onboarding

import androidx.lifecycle.SavedStateHandle
import events.BaseEvent
import events.DefaultEvent
import events.DefaultIntent
import app.dashboard.RemoteConfigRepository
import app.ui.activityhooks.BaseViewModel
import javax.inject.Inject

class UninstallViewModel @Inject constructor(
    remoteConfigRepository: dagger.Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle) {

    override fun handleEvent(event: BaseEvent) {
        // Any event other than a DefaultEvent throws ClassCastException before sendEvent runs.
        event as DefaultEvent
        sendEvent(DefaultIntent)
    }
}
