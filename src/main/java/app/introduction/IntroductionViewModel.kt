/*
 * Handles introduction page events. handleEvent casts every event to PageEvent and replies to each
 * one with IntroductionEvent.Default.
 */
package app.introduction

import androidx.lifecycle.SavedStateHandle
import app.ui.activityhooks.BaseViewModel
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import events.BaseEvent
import event.IntroductionEvent
import event.PageEvent
import javax.inject.Inject
import app.dashboard.RemoteConfigRepository

@HiltViewModel
class IntroductionViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle) {
    override fun handleEvent(event: BaseEvent) {
        // An event of any other type throws ClassCastException here.
        event as PageEvent
        sendEvent(IntroductionEvent.Default)
    }
}
