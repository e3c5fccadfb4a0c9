/*
 * Exposes the binding's static bind as a plain function from a root view to the binding.
 */
package app.practice

import android.view.View
import ui.binding.DualRecyclerBinding as FragmentPracticesBinding

val FragmentPracticesBindingFactory: (View) -> FragmentPracticesBinding =
    FragmentPracticesBinding::bind
