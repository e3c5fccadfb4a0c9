/*
 * Searches Throwable's public methods once, when the object is first used, for addSuppressed
 * taking exactly one Throwable. It stores the first match, or null if there is none. Callers then
 * invoke the cached Method instead of repeating the lookup.
 */
package reflect.suppressed

import java.lang.reflect.Method

object SuppressedMethodHolder {

    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        var should: Method? = null
        for (addSuppressed in throwableMethods) {
            if (addSuppressed.name != "addSuppressed") {
                continue
            }
            val parameterTypes = addSuppressed.parameterTypes
            // Overloads with any other number of parameters give null here, so the type check
            // below skips them.
            val param = if (parameterTypes.size == 1) parameterTypes[0] else null
            if (param != Throwable::class.java) {
                continue
            }
            should = addSuppressed
            break
        }
        addSuppressedMethod = should
        // The getSuppressed lookup result is not kept.
        for (e in throwableMethods) {
            if (e.name == "getSuppressed") {
                break
            }
        }
    }
}
