package events

/**
 * An event that a screen and its view model hand each other: the screen passes it to
 * BaseViewModel.handleEvent, the view model sends it back through its event flow.
 */
interface BaseEvent
