/*
 * Pushes a non-immediate trigger onto ioScope with the delay cut to whole seconds, so 2500 ms
 * becomes 2.
 */
package app.soundplayer

internal suspend fun FlashAlertViewModel.emitDelayedTrigger(delayMs: Long) {
    ioScope.emit(false to delayMs / 1000)
}
