/*
 * Binds an existing view to DualListBinding as a View-to-binding function object.
 */
package app.rewards

import android.view.View
import ui.binding.DualListBinding as FragmentSoundsBinding

object SoundsBindingAdapter : (View) -> FragmentSoundsBinding {
    override fun invoke(v: View): FragmentSoundsBinding = FragmentSoundsBinding.bind(v)
}
