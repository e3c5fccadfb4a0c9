/*
 * Binds an already inflated root view to FragmentUninstallBinding, serving as UninstallFragment's
 * bindingInflater.
 */
package ui.onboarding

import android.view.View
import com.elnetra.featurefirst.databinding.FragmentUninstallBinding

object UninstallViewBinder : Function1<View, FragmentUninstallBinding> {

    override fun invoke(rootView: View): FragmentUninstallBinding {
        return FragmentUninstallBinding.bind(rootView)
    }
}
