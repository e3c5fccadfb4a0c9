/*
 * Screen state for a success, holding an optional result of type T.
 */
package app.ui.activityhooks

internal data class SuccessResult<T>(val data: T?) : ScreenBase() {
    override fun toString(): String = "Success(data=$data)"
}
