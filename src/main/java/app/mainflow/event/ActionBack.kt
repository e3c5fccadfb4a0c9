/*
 * Flow event for going back, optionally followed by another event.
 */
package app.mainflow.event

data class ActionBack(val nextEvent: FlowEvent?) : FlowEvent()
