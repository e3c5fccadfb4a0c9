/*
 * Uses collectLatest, so a new value cancels any handling still in progress.
 */
package app.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> Flow<T>.collectLatestBlock(block: (T) -> Unit) {
    collectLatest(BlockRunner(block))
}
