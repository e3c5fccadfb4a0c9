/*
 * Supplies one of the intro activity's view model parts by type code: 0 gives the factory, 1 the
 * store, and any other code the creation extras.
 */
package app.introduction2

import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity

internal class ActivityViewModelAccess(private val activity: IntroductionV2Activity, private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
