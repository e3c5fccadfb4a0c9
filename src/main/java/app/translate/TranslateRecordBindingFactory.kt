/*
 * A stateless function object that binds an already inflated root view to its generated binding.
 */
package app.translate

import android.view.View
import ui.binding.FragmentTranslateRecordBinding

/**
 * Binds an inflated view to [FragmentTranslateRecordBinding].
 */
object TranslateRecordBindingFactory : (View) -> FragmentTranslateRecordBinding {
    override fun invoke(view: View): FragmentTranslateRecordBinding = FragmentTranslateRecordBinding.bind(
        view
    )
}
