/*
 * A Fragment property delegate whose value lasts as long as one view of the fragment. The init
 * block watches the fragment lifecycle, and on the fragment's onCreate starts following
 * viewLifecycleOwnerLiveData. Each new view lifecycle gets an observer that clears the value when
 * that view is destroyed. Reading before the first set, or after a view is destroyed and before
 * the next set, throws IllegalStateException.
 */
package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value that lives as long as the fragment's view: it is dropped when the view is destroyed, and
 * reading it then fails.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so it keeps following view lifecycles while
                // the fragment exists; the null sent after a view is gone is skipped by the safe
                // calls.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Only clears the value; a new view starts empty and must be set again
                            // before any read.
                            value = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Returns the stored value if set, otherwise throws with the property name.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read while the view is not there")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
