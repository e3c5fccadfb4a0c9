package app.ui.activityhooks

/**
 * The screen state before the first window layout arrives.
 */
internal class InitialState : ScreenBase() {
    /**
     * A fixed name, so logs show the state rather than an object hash.
     */
    override fun toString(): String = "Initial"
}
