/*
 * Exposes declaresDefaultValue as an arity-one function reference. Its name, owner and signature
 * describe the member, and invoking it casts the parameter to ParameterDescriptorImpl and asks
 * that.
 */
package kotlin.descriptors.check

import descriptors.ParameterDescriptor
import impl.ParameterDescriptorImpl
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

class DeclaresDefaultValueFunction : FunctionReference(1), (ParameterDescriptor) -> Boolean {

    override val name: String
        get() = "declaresDefaultValue"

    override fun getOwner(): KDeclarationContainer = ParameterDescriptor::class

    override fun getSignature(): String = "declaresDefaultValue()Z"

    /**
     * Throws ClassCastException for any ParameterDescriptor that is not a ParameterDescriptorImpl.
     */
    override fun invoke(p0: ParameterDescriptor): Boolean =
        (p0 as ParameterDescriptorImpl).declaresDefaultValue()

    companion object {
        // One shared reference that callers can use instead of allocating their own.
        @JvmField
        val INSTANCE = DeclaresDefaultValueFunction()
    }
}
