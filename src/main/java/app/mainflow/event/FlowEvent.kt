package app.mainflow.event

import events.BaseEvent

/**
 * An event of the main flow: MainHostFragment opens a child screen for each one.
 */
abstract class FlowEvent : BaseEvent
