/*
 * Subclass of ScreenBase that adds a public payload field; both of its constructors end up in
 * ScreenBase's no-argument constructor.
 */
package app.ui.activityhooks;

public final class DefaultScreenHolder extends ScreenBase {
    public Object payload;

    public DefaultScreenHolder() {
        this(0);
    }

    public DefaultScreenHolder(int i) {
        super(0);
    }
}
