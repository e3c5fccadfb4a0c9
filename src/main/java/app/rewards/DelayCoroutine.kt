/*
 * Suspends the calling coroutine for 1700 milliseconds without blocking a thread.
 */
package app.rewards

import kotlinx.coroutines.delay

suspend fun delayCoroutine() {
    delay(1700L)
}
