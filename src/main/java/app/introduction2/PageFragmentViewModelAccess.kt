/*
 * Supplies one of the host activity's view model parts to the ad page by type code: 0 gives the
 * store, 1 the creation extras, and any other code the factory.
 */
package app.introduction2

internal class PageFragmentViewModelAccess(private val fragment: IntroductionFirstPageFragment, private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
