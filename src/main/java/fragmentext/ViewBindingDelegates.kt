/*
 * Exposes the app.binding.viewBinding extension as a plain function that takes the fragment as an
 * argument.
 */
package fragmentext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.viewBinding
import kotlin.properties.ReadOnlyProperty

object ViewBindingDelegates {
    /**
     * Forwards to the fragment's viewBinding extension unchanged and returns its delegate.
     */
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        fragment.viewBinding(bind)
}
