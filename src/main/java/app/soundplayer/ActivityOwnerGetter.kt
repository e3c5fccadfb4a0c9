/*
 * Supplies, by kind code, the host activity's view-model store, creation extras or provider
 * factory, or for any other code the fragment itself.
 */
package app.soundplayer

class ActivityOwnerGetter(
    private val fragment: SoundPlayerFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
