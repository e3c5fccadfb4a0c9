/*
 * Returns one of the UninstallActivity's ViewModel objects, chosen by the type code fixed at
 * construction.
 */
package ui.onboarding

import com.elnetra.featurefirst.uninstall.UninstallActivity

class ActivityStoreLambda(
    private val type: Int,
    private val activity: UninstallActivity
) : Function0<Any> {

    override fun invoke(): Any {
        // Any code other than 0 or 1, such as 5, gives the creation extras.
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
