package events

/**
 * The answer UninstallViewModel sends for every DefaultEvent.
 */
object DefaultIntent : BaseEvent
