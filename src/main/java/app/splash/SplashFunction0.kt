package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import x6.LayoutSplashLoadingViewBinding

/**
 * Lazily builds the loading view binding; the layout is inflated with no parent and is not
 * attached.
 */
class SplashFunction0(private val activity: SplashActivity) : () -> LayoutSplashLoadingViewBinding {
    override fun invoke(): LayoutSplashLoadingViewBinding {
        val from = activity.getLayoutInflater()
        val type = null
        val root = from.inflate(v6.R.layout.layout_splash_loading_view, type, false)
        return LayoutSplashLoadingViewBinding.bind(root)
    }
}
