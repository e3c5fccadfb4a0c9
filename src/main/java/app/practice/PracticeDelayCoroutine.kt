/*
 * Suspends for 1.7 seconds without blocking the thread.
 */
package app.practice

import kotlinx.coroutines.delay

suspend fun practiceDelay() {
    delay(1700)
}
