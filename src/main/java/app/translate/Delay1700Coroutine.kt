/*
 * Suspends the caller 1.7 seconds before the connectivity check.
 */
package app.translate

import kotlinx.coroutines.delay

suspend fun delay1700() {
    delay(1700L)
}
