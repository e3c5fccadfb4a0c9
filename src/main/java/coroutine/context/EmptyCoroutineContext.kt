/*
 * The context with no elements. Lookups return null, folds return the initial value untouched, and
 * adding a context yields that context. Removing any key returns this same object, which
 * CombinedContext and ContextCombiner compare by identity.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

public object EmptyCoroutineContext : CoroutineContext, Serializable {
    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    
    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    
    public override fun hashCode(): Int = 0
    
    public override fun toString(): String = "EmptyCoroutineContext"
}
