/*
 * Holds a context of two or more elements as a left-leaning chain, where each node pairs one
 * element with the rest of the context on its left. get walks leftwards from the outermost
 * element, and minusKey rebuilds only the nodes above the removed one. plus folds the argument in
 * through ContextCombiner, and equals and hashCode treat the chain as an unordered set of
 * elements.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    
    /**
     * Folds the left part first, so CombinedContext(b, a) yields operation(operation(initial, a),
     * b).
     */
    public final override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)
    
    public final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current = this
        while (true) {
            val result = current.element.get(key)
            if (result != null) return result
            
            val nextLeft = current.left
            if (nextLeft !is CombinedContext) {
                // The last left is not a chain node, so its own get ends the search.
                return nextLeft.get(key)
            }
            current = nextLeft
        }
    }
    
    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node's element has the key, dropping it leaves exactly the left part.
        element[key]?.let { return left }
        
        val newLeft = left.minusKey(key)
        // Reuses this node when the key was absent, and collapses to the bare element when nothing
        // remains on the left.
        return if (newLeft === left) this
               else if (newLeft === EmptyCoroutineContext || newLeft === kotlin.coroutines.EmptyCoroutineContext) element
               else CombinedContext(element, newLeft)
    }
    
    /**
     * Each element of the argument is added one at a time, replacing any element with the same
     * key.
     */
    public final override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this 
        else context.fold(this, ContextCombiner)
    
    public final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        
        // Contexts of different size cannot hold the same elements
        var leftSize = 2
        var current = other.left
        while (current is CombinedContext) {
            leftSize++
            current = current.left
        }
        
        var rightSize = 2
        current = this.left
        while (current is CombinedContext) {
            rightSize++
            current = current.left
        }
        
        // With equal sizes, finding every element of this in other by key and equality is enough
        // for equality.
        if (rightSize != leftSize) return false
        
        var node: CombinedContext = this
        while (true) {
            val el = node.element
            if (other[el.key] != el) return false
            
            val nextLeft = node.left
            if (nextLeft !is CombinedContext) {
                nextLeft as CoroutineContext.Element
                return other[nextLeft.key] == nextLeft
            }
            node = nextLeft
        }
    }
    
    public final override fun hashCode(): Int {
        // A plain sum, so the hash ignores element order just as equals does.
        return left.hashCode() + element.hashCode()
    }
    
    public final override fun toString(): String {
        return "[" + fold("", ContextToStringAppender) + "]"
    }
}
