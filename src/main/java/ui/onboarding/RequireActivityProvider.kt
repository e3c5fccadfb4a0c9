/*
 * Returns the host activity's ViewModel store, creation extras or factory, chosen by type, in a
 * different order from ActivityStoreLambda.
 */
package ui.onboarding

class RequireActivityProvider(private val type: Int, private val owner: UninstallFragment) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            // requireActivity throws while the fragment is detached.
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
