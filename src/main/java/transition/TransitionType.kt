package transition

/**
 * How a screen enters: DETAIL fades in over the one below.
 */
enum class TransitionType {
    DETAIL
}
