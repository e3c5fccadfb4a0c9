package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.d_2
import kotlin.reflect.KProperty

class ArgumentDelegate {
    /**
     * The key is the property name. A missing bundle or key throws IllegalStateException instead
     * of returning null.
     */
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): Any {
        val key = property.name
        return thisRef.arguments?.get(key)
            ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    /**
     * Creates and attaches a Bundle when the fragment has no arguments yet.
     */
    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any) {
        val args = thisRef.arguments
            ?: Bundle().also(thisRef::setArguments)

        val key = property.name
        d_2.X(args, key, value)
    }
}
