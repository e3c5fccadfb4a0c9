/*
 * View model for the change-language screen that answers every event with the same
 * ChangeLanguageUiEffect through the base class's sendEvent; the remote config repository is
 * resolved at construction through Lazy.get().
 */
package app.language

import androidx.lifecycle.SavedStateHandle
import app.dashboard.RemoteConfigRepository
import app.language.contract.ChangeLanguageUiEffect
import app.language.contract.ChangeLanguageUiEvent
import app.ui.activityhooks.BaseViewModel
import events.BaseEvent
import dagger.Lazy
import javax.inject.Inject

class ChangeLanguageViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(
    remoteConfigRepository.get(),
    handle,
) {

    override fun handleEvent(event: BaseEvent) {
        // An event that is not a ChangeLanguageUiEvent throws ClassCastException here, so no
        // effect is sent.
        event as ChangeLanguageUiEvent
        sendEvent(ChangeLanguageUiEffect)
    }
}
