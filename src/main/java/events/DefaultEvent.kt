package events

/**
 * A plain screen event with no content, as the uninstall screen sends it.
 */
interface DefaultEvent : BaseEvent
