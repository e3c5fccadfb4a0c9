/*
 * Supplies, by kind, the factory, store or creation extras that building an activity-scoped
 * ViewModel needs.
 */
package app.introduction

import com.elnetra.featurefirst.introduction.IntroductionActivity

class IntroViewModelProvider(
    private val kind: Int,
    private val activity: IntroductionActivity
) : () -> Any {
    /**
     * Any kind other than 0 or 1 yields the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
