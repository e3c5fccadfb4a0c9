package event

import events.BaseEvent

/**
 * An event that an introduction page sends to IntroductionViewModel.
 */
interface PageEvent : BaseEvent
