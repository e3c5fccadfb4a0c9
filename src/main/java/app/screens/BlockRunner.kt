package app.screens

/**
 * The action of collectLatest: hands each latest value to block.
 */
class BlockRunner<T>(private val block: (T) -> Unit) : suspend (T) -> Unit {
    /**
     * block does not suspend, so each value is handled completely before the next one arrives.
     */
    override suspend fun invoke(value: T) {
        block(value)
    }
}
