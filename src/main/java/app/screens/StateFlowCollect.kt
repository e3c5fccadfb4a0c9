/*
 * Sends each state value through a CollectBlock; this never completes, only cancels.
 */
package app.screens

import kotlinx.coroutines.flow.StateFlow

suspend fun <S> StateFlow<S>.collectBlock(block: (S) -> Unit) {
    collect(CollectBlock(block, 0))
}
