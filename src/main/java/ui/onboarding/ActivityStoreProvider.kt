/*
 * Hands back the host activity's view-model store for kind 0, its default creation extras for kind
 * 1, or its default factory otherwise, looking the activity up on every call.
 */
package ui.onboarding

class ActivityStoreProvider(@JvmField val fragment: UninstallReasonFragment, @JvmField val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
