package app.introduction2

import events.BaseEvent

/**
 * An event that an introduction v2 page sends to IntroductionViewModel.
 */
interface IntroEvent : BaseEvent
