package app.introduction2

import events.BaseEvent

/**
 * What the v2 IntroductionViewModel sends back to its screen.
 */
sealed interface IntroEvents : BaseEvent {
    /** Sent for every accepted IntroEvent. */
    object Dismiss : IntroEvents
}
