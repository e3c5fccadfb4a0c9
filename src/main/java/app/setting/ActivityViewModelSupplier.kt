package app.setting

// Supplies the activity's view model store, creation extras and factory for the settings view model
class ActivityViewModelSupplier(
    val fragment: SettingFragment,
    val id: Int
) : Function0<Any> {

    /**
     * Ids 0, 1 and other map to store, creation extras and factory, all from the activity.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
