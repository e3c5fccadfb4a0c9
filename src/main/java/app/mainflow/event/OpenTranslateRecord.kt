/*
 * Flow event requesting a translate recording of the given type.
 */
package app.mainflow.event

data class OpenTranslateRecord(val translateType: String) : FlowEvent()
