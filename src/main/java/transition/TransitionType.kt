package transition

/**
 * How a screen enters: DETAIL fades in over the one below, MODAL slides in from the side.
 */
enum class TransitionType {
    DETAIL,
    MODAL
}
