/*
 * Returns one of the activity's view-model inputs by index: 0 gives the factory, 1 the store, and
 * any other value the creation extras.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity

class ViewModelProviderSource(
    private val activity: SplashActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
