package app.screens

import p9.G_2
import p9.K_2

/**
 * Collects with collectLatest semantics through BlockRunner, passing each value to block.
 */
suspend fun <T> G_2<T>.collectLatestBlock(block: (T) -> Unit) {
    K_2.e(this, BlockRunner(block, null))
}
