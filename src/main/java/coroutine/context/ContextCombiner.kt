/*
 * Adds one element to an accumulated context while CombinedContext.plus folds. Any element with
 * the same key is first removed, so the new one replaces it. When nothing else remains, the
 * element alone is returned.
 */
package coroutine.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal object ContextCombiner : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        val removed = acc.minusKey(element.key)
        if (removed === EmptyCoroutineContext) {
            return element
        }
        
        // The interceptor is kept as the outermost element so it is found first
        val interceptor = removed[ContinuationInterceptor]
        
        return if (interceptor == null) {
            CombinedContext(element, removed)
        } else {
            // Takes the interceptor out so it can be wrapped back around the new element and the
            // remaining elements.
            val leftRemoved = removed.minusKey(ContinuationInterceptor)
            if (leftRemoved === EmptyCoroutineContext) {
                CombinedContext(interceptor, element)
            } else {
                CombinedContext(interceptor, CombinedContext(element, leftRemoved))
            }
        }
    }
}
