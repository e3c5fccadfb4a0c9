/*
 * Binds an already inflated view to the full-screen native ad page binding, without inflating
 * anything itself.
 */
package app.introduction2

import android.view.View
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2NativeFullAdBinding

internal object NativeFullAdBindingFunction : (View) -> FragmentIntroductionV2NativeFullAdBinding {
    override fun invoke(rootView: View): FragmentIntroductionV2NativeFullAdBinding {
        return FragmentIntroductionV2NativeFullAdBinding.bind(rootView)
    }
}
