package events

/**
 * The event type of the activities that extend BaseCommonActivity.
 */
interface CommonEvent : BaseEvent
