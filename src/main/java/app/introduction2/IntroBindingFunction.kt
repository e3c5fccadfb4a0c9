/*
 * Binds an already inflated page view to FragmentIntroductionV2Binding, and page one uses it as
 * its binding inflater.
 */
package app.introduction2

import android.view.View
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Binding

internal object IntroBindingFunction : (View) -> FragmentIntroductionV2Binding {
    override fun invoke(rootView: View): FragmentIntroductionV2Binding {
        return FragmentIntroductionV2Binding.bind(rootView)
    }
}
