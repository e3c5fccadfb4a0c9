/*
 * Gives back, chosen by first, the host activity's view model store, creation extras or factory,
 * or else the fragment itself; requireActivity throws if the fragment is detached.
 */
package app.practice

class FragmentViewModelSupplier(
    val second: PracticesFragment,
    val first: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (first) {
            0 -> second.requireActivity().viewModelStore

            1 -> second.requireActivity().defaultViewModelCreationExtras
            2 -> second.requireActivity().defaultViewModelProviderFactory
            else -> second
        }
    }
}
