/*
 * Screen state for a failure; its toString always prints data as null.
 */
package app.ui.activityhooks

internal data class ErrorResult(val message: String = "") : ScreenBase() {
    override fun toString(): String = "Error(data=null, message=$message)"
}
