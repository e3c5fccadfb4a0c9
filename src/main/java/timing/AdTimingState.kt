package timing

/** When the last interstitial was dismissed, and the least seconds between two interstitials. */
object AdTimingState {
    /**
     * Held only in process memory, so both values restart at zero in a new process.
     */
    var lastInterDismissTime = 0L
    var interMinInterval = 0L
}
