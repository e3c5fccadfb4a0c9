package app.ads2

import kotlinx.coroutines.delay

/**
 * Suspends for whole seconds; for example, 3 becomes delay(3000) milliseconds.
 */
suspend fun delayCoroutine(seconds: Long) {
    delay(seconds * 1000)
}
