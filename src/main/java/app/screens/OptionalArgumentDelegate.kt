/*
 * Bundle-backed property delegate keyed by property name that allows null. Reading returns null
 * when the arguments or the key are absent, and writing null removes the key instead of storing
 * it.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import kotlin.reflect.KProperty

class OptionalArgumentDelegate<T> {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val key = property.name
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        return thisRef.arguments?.get(key) as T
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments
            ?: Bundle().also(thisRef::setArguments)

        val key = property.name

        if (value != null) {
            args.putAll(bundleOf(key to value))
        } else {
            args.remove(key)
        }
    }
}
