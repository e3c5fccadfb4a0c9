/*
 * Base for an element that is its own single-entry context, so fold applies the operation just to
 * itself.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext

public abstract class AbstractCoroutineContextElement(public override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    public final override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)
}
