package app.screens

import p9.h_2

/**
 * Passes every emitted state to block through CollectBlock mode 0.
 */
suspend fun <S> h_2<S>.collectBlock(block: (S) -> Unit) {
    this.r(CollectBlock(block, 0))
}
