/*
 * Function object that binds an already-inflated view to FragmentMainHostBinding.
 */
package app.mainflow.event

import android.view.View
import ui.binding.FragmentHostBinding as FragmentMainHostBinding

object MainHostBindingFactory : (View) -> FragmentMainHostBinding {
    override fun invoke(view: View): FragmentMainHostBinding {
        return FragmentMainHostBinding.bind(view)
    }
}
