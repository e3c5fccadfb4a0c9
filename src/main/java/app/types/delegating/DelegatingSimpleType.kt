/*
 * Wraps a SimpleType and forwards to its delegate, reporting the type as denotable and without
 * flexible nullability. Attribute replacement and createDelegate wrap their results again, so the
 * wrapper is kept. Asking for a nullable type returns the delegate's nullable form unwrapped,
 * while asking for non-null returns this unchanged. unwrapReplacement normalises a substituted
 * type: ordinary types pass through, while dynamic or definitely-not-null types are made
 * non-nullable. Flexible types are handled one bound at a time.
 */
package app.types.delegating

import com.google.android.play.core.appupdate.d_2
import types.DelegatingSimpleTypeBase
import types.MarkedType
import types.SimpleType
import types.TypeAttributes
import types.TypeSubstitution
import types.TypeUtils
import types.FlexibleType
import types.KotlinTypeFactory
import types.UnwrappedType

class DelegatingSimpleType(
    override val delegate: SimpleType,
) : DelegatingSimpleTypeBase(), MarkedType {
    override val isDenotable: Boolean
        get() = true

    override fun replaceAttributes(newAttributes: TypeAttributes): UnwrappedType =
        DelegatingSimpleType(delegate.replaceAttributesSimple(newAttributes))

    override val hasFlexibleNullability: Boolean
        get() = false

    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType =
        if (newNullability) {
            delegate.makeNullableAsSpecified(true)
        } else {
            this
        }

    override fun replaceAttributesSimple(newAttributes: TypeAttributes): SimpleType =
        DelegatingSimpleType(delegate.replaceAttributesSimple(newAttributes))

    override fun createDelegate(delegate: SimpleType): DelegatingSimpleTypeBase =
        DelegatingSimpleType(delegate)

    override fun unwrapReplacement(replacement: TypeSubstitution): UnwrappedType {
        val unwrappedType = replacement.unwrap()
        // A type that is neither dynamic nor definitely-not-null is returned exactly as unwrapped.
        if (!TypeUtils.isDynamic(unwrappedType) && !TypeUtils.isDefinitelyNotNullType(unwrappedType)) {
            return unwrappedType
        }
        if (unwrappedType is SimpleType) {
            val result = unwrappedType.makeNullableAsSpecified(false)
            // A definitely-not-null simple type comes back bare, and only a dynamic one is wrapped
            // again.
            return if (TypeUtils.isDynamic(unwrappedType)) DelegatingSimpleType(result) else result
        }
        // Anything that is neither SimpleType nor FlexibleType fails this check with
        // IllegalStateException.
        check(unwrappedType is FlexibleType) { "Incorrect type: $unwrappedType" }
        // Each bound uses its own dynamic flag, so the lower bound can be wrapped while the upper
        // one is not.
        val lowerResult = unwrappedType.lowerBound.makeNullableAsSpecified(false).let {
            if (TypeUtils.isDynamic(unwrappedType.lowerBound))
                DelegatingSimpleType(it)
            else
                it
        }
        val upperResult = unwrappedType.upperBound.makeNullableAsSpecified(false).let {
            if (TypeUtils.isDynamic(unwrappedType.upperBound))
                DelegatingSimpleType(it)
            else
                it
        }
        return d_2.i0(
            KotlinTypeFactory.flexibleType(lowerResult, upperResult),
            d_2.E(unwrappedType),
        )
    }
}
