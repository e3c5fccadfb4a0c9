/*
 * Wraps a lookup as a function object that returns getOverridden's result for the given callable
 * descriptor.
 */
package kotlin.descriptors.check

import descriptors.CallableDescriptor

class ContainingDeclarationFunction : (CallableDescriptor) -> Any? {
    override fun invoke(p1: CallableDescriptor): Any? = getOverridden(p1)
}
