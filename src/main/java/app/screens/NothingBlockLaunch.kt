/*
 * Sends each shared value through a CollectBlock; this never completes, only cancels.
 */
package app.screens

import kotlinx.coroutines.flow.SharedFlow

suspend fun <T> SharedFlow<T>.collectSharedBlock(block: (T) -> Unit) {
    collect(CollectBlock(block, 1))
}
