/*
 * Pushes an immediate trigger onto ioScope: flag true, zero seconds.
 */
package app.soundplayer

internal suspend fun FlashAlertViewModel.emitImmediateTrigger() {
    ioScope.emit(true to 0L)
}
