/*
 * Hands out one of the activity's view-model pieces chosen by kind: 0 gives the default factory, 1
 * the store, and anything else the default creation extras.
 */
package app.language

import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity

class ChangeLanguageViewModelProvider(
    private val activity: ChangeLanguageActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
