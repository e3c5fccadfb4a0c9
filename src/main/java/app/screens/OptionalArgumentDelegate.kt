package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.d_2
import kotlin.reflect.KProperty

class OptionalArgumentDelegate {
    /**
     * Returns null when there are no arguments or no entry for this key.
     */
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): Any? {
        val key = property.name
        return thisRef.arguments?.get(key)
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any?) {
        val args = thisRef.arguments
            ?: Bundle().also(thisRef::setArguments)

        val key = property.name

        // Setting null removes the key, so a later read returns null.
        if (value != null) {
            d_2.X(args, key, value)
        } else {
            args.remove(key)
        }
    }
}
