/*
 * Implements the three SerializerRegistry lookups for a registry built with 0. It keeps five G_2
 * serializers as public properties that none of the overrides reads.
 */
package app.serialization

import G7.G_2
import Z7.I_2
import Z7.d_2
import w9.a_2

class PolymorphicModuleCollector(
    val contextualSerializer: G_2,
    val polymorphicSerializer: G_2,
    val polymorphicFallback: G_2,
    val defaultSerializer: G_2,
    val defaultDeserializer: G_2,
) : SerializerRegistry(0) {

    // Every lookup in this collector resolves to no serializer.
    override fun contextual(kClass: d_2, typeArgumentsSerializers: List<*>): a_2? {
        return null
    }

    /**
     * The result is null whether or not value is an instance of baseClass.
     */
    override fun polymorphic(baseClass: d_2, value: Any): a_2? {
        if (!I_2.v(baseClass).isInstance(value)) {
            return null
        }
        return null
    }

    override fun polymorphicDeserializer(baseClass: d_2, className: String?): a_2? {
        return null
    }
}
