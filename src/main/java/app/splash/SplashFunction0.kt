/*
 * Inflates the splash loading layout and wraps it in its view binding, as a callable function
 * object.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import databinding.SplashLoadingBinding as LayoutSplashLoadingViewBinding

class SplashFunction0(private val activity: SplashActivity) : () -> LayoutSplashLoadingViewBinding {
    override fun invoke(): LayoutSplashLoadingViewBinding {
        val from = activity.getLayoutInflater()
        val type = null
        // With a null parent and attachToRoot false, the view is returned unattached.
        val root = from.inflate(com.elnetra.featurefirst.R.layout.layout_splash_loading_view, type, false)
        return LayoutSplashLoadingViewBinding.bind(root)
    }
}
