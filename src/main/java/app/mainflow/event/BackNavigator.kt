package app.mainflow.event

/**
 * A screen that handles the back press itself.
 */
interface BackNavigator {
    /**
     * Takes no arguments; each implementation decides where back leads.
     */
    fun navigateBack()
}
