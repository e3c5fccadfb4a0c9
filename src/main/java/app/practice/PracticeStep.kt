/*
 * Pairs a step's icon, held as a string, with an integer description resource.
 */
package app.practice

data class PracticeStep(val resIcon: String, val resDescription: Int)
