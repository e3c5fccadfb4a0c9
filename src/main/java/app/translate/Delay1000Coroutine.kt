/*
 * Suspends the caller for one second, the recording clock's tick.
 */
package app.translate

import kotlinx.coroutines.delay

suspend fun delay1000() {
    delay(1000L)
}
