package event

import events.BaseEvent

/**
 * What IntroductionViewModel sends back to the introduction screen.
 */
sealed interface IntroductionEvent : BaseEvent {
    /** The one answer to every page event. */
    object Default : IntroductionEvent
}
