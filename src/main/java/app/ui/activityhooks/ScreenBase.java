/*
 * Abstract base with no state; its int constructor ignores its argument and chains to the empty
 * one.
 */
package app.ui.activityhooks;

public abstract class ScreenBase {
    public ScreenBase(int i) {
        this();
    }

    public ScreenBase() {}
}
