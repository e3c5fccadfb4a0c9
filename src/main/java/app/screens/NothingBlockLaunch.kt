package app.screens

import p9.V_2

/**
 * Passes every shared emission to block through CollectBlock mode 1.
 */
suspend fun <T> V_2<T>.collectSharedBlock(block: (T) -> Unit) {
    this.r(CollectBlock(block, 1))
}
