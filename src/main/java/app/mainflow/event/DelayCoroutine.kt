/*
 * Suspends the calling coroutine for 200 milliseconds without blocking its thread.
 */
package app.mainflow.event

import kotlinx.coroutines.delay

class DelayCoroutine {
    suspend fun execute() {
        delay(200)
    }
}
