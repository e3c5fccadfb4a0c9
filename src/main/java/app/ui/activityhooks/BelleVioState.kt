package app.ui.activityhooks

/**
 * The state of the breed detail screen.
 */
sealed class BelleVioState {
    /**
     * Loading and Error carry no data, so one shared instance of each suffices.
     */
    object Loading : BelleVioState()

    /** The breed has no document in Firestore, or the fetch failed. */
    object Error : BelleVioState()

    /** The detail is ready; data is a BelleVioUiModel. */
    data class Loaded(val data: Any) : BelleVioState()
}
