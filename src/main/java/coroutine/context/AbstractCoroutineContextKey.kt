/*
 * Key for elements that can be looked up through a base key. safeCast narrows an element to E, and
 * topmostKey follows nested keys of this type down to the first plain base key.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext

public abstract class AbstractCoroutineContextKey<
    B : CoroutineContext.Element, 
    out E : B
>(baseKey: CoroutineContext.Key<B>, public val safeCast: (CoroutineContext.Element) -> E?) : CoroutineContext.Key<E> {
    
    public val topmostKey: CoroutineContext.Key<*> = 
        if (baseKey is AbstractCoroutineContextKey<*, *>) {
            baseKey.topmostKey
        } else {
            baseKey
        }
}
