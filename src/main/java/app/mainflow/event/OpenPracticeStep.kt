/*
 * Flow event requesting the practice step named by practiceKey.
 */
package app.mainflow.event

data class OpenPracticeStep(val practiceKey: String) : FlowEvent()
