/*
 * Wraps one of the activity's providers as a function, chosen by index 0 to 5. Index 6, or any
 * other value, falls through to appOpenStateProvider.
 */
package app.ui.activityhooks

import com.elnetra.base.ui.BaseFeatureActivity

/** Lazily resolves one of `BaseFeatureActivity`'s lazy-injected dependencies by index. */
internal class LazyActivityDependency(
    private val activity: BaseFeatureActivity<*, *>,
    private val index: Int,
) : () -> Any? {

    /**
     * get() is called on every invoke, so the result is whatever the chosen provider returns at
     * that moment.
     */
    override fun invoke(): Any? = when (index) {
        0 -> activity.settingsProvider.get()
        1 -> activity.presenterProvider.get()
        2 -> activity.adsManagerProvider.get()
        3 -> activity.appConfigProvider.get()
        4 -> activity.networkConnectionManagerLazy.get()
        5 -> activity.appExecutorsLazy.get()
        else -> activity.appOpenStateProvider.get()
    }
}
