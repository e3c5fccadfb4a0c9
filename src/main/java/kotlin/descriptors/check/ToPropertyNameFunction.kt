/*
 * A stateless function object that returns the containing declaration of any declaration
 * descriptor.
 */
package kotlin.descriptors.check

import descriptors.DeclarationDescriptor

object ToPropertyNameFunction : (DeclarationDescriptor) -> Any? {
    override fun invoke(p1: DeclarationDescriptor): Any? = p1.getContainingDeclaration()
}
