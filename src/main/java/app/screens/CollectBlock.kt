package app.screens

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected value to block; mode 0 collects a state flow, 1 a shared flow.
 */
class CollectBlock<T>(private val block: (T) -> Unit, private val mode: Int) : FlowCollector<T> {
    /**
     * A throw from block ends the collection.
     */
    override suspend fun emit(value: T) {
        block(value)
    }
}
