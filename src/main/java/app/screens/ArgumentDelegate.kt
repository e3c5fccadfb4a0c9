/*
 * Property delegate that stores a Fragment property in the fragment's arguments Bundle under the
 * property's name, creating and attaching the Bundle on first write. Reading a missing or null
 * entry throws IllegalStateException.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import kotlin.reflect.KProperty

class ArgumentDelegate<T> {
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val key = property.name
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        return thisRef.arguments?.get(key) as T
            ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments
            ?: Bundle().also(thisRef::setArguments)

        val key = property.name
        args.putAll(bundleOf(key to value))
    }
}
