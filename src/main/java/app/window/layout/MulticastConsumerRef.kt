/*
 * Adapts a MulticastConsumer to a Kotlin function type, forwarding each WindowLayoutInfo it
 * receives to accept.
 */
package app.window.layout

import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer

class MulticastConsumerRef(
    private val consumer: MulticastConsumer,
) : (WindowLayoutInfo) -> Unit {
    override fun invoke(layoutInfo: WindowLayoutInfo) {
        consumer.accept(layoutInfo)
    }
}
