/*
 * Works as a traversal collector whose mode is fixed by the constructor used. Traversal calls
 * beforeChildren on entering a node, afterChildren on leaving it, and result at the end. Both
 * modes write into a Ref.ObjectRef supplied by the caller, so the caller can also read the
 * outcome. beforeChildren returns false as soon as that ref holds a value.
 */
package kotlin.descriptors.check

import builtins.Visibility
import builtins.VisibilitySets
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import kotlin.jvm.internal.Ref
import signatures.SignatureComponents
import traversal.ResultCollector
import util.buildSignature

// Mode 0 keeps the first callable accepted by the predicate; mode 1 classifies a class member by its signature.
class VisibilityFilter : ResultCollector<Any?, Any?> {

    /**
     * Set to 0 by the predicate constructor and to 1 by the descriptor-string constructor. It
     * never changes afterwards.
     */
    @JvmField
    val mode: Int

    /**
     * Holds a lambda in mode 0 and a JVM descriptor string in mode 1. Each use casts it back to
     * the type its mode expects.
     */
    @JvmField
    val predicate: Any?

    @JvmField
    val result: Ref.ObjectRef<Any?>

    constructor(result: Ref.ObjectRef<Any?>, predicate: (CallableDescriptor) -> Boolean) : super() {
        mode = 0
        this.result = result
        this.predicate = predicate
    }

    @Suppress("UNCHECKED_CAST")
    override fun afterChildren(current: Any?) {
        when (mode) {
            0 -> {
                val callable = current as CallableDescriptor
                // Only the first match is kept. Once element is non-null, later callables are
                // ignored even if they pass the predicate.
                if (result.element == null && (predicate as (CallableDescriptor) -> Boolean)(callable)) {
                    result.element = callable
                }
                return
            }
            else -> return
        }
    }

    override fun beforeChildren(current: Any?): Boolean {
        when (mode) {
            0 -> {
                current as CallableDescriptor
                return result.element == null
            }
            else -> {
                val classDescriptor = current as ClassDescriptor
                val signature = SignatureComponents.buildSignature(classDescriptor, predicate as String)
                // The sets are checked in the order hidden, visible, deprecated list methods,
                // drop, and the first set that contains the signature wins. For example, a
                // signature in both the visible and drop sets becomes VISIBLE, and one in no set
                // leaves the ref null.
                val hidden = VisibilitySets.hiddenSignatures.contains(signature)
                if (hidden) {
                    result.element = Visibility.HIDDEN
                } else if (VisibilitySets.visibleSignatures.contains(signature)) {
                    result.element = Visibility.VISIBLE
                } else if (VisibilitySets.deprecatedListMethods.contains(signature)) {
                    result.element = Visibility.DEPRECATED_LIST_METHODS
                } else if (VisibilitySets.dropSignatures.contains(signature)) {
                    result.element = Visibility.DROP
                }
                return result.element == null
            }
        }
    }

    override fun result(): Any? {
        // Mode 0 can return null when nothing matched. Mode 1 turns a still-empty ref into
        // NOT_CONSIDERED.
        return when (mode) {
            0 -> result.element as CallableDescriptor?
            else -> (result.element as Visibility?) ?: Visibility.NOT_CONSIDERED
        }
    }

    /**
     * The argument order is the reverse of the mode-0 constructor: the descriptor comes first,
     * then the ref.
     */
    constructor(jvmDescriptor: String, result: Ref.ObjectRef<Any?>) : super() {
        mode = 1
        predicate = jvmDescriptor
        this.result = result
    }
}
