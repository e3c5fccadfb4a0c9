/*
 * Holds no state and no methods; the public int constructor ignores its argument and chains to the
 * private one.
 */
package app.ui.activityhooks;

public final class ScreenUtils {
    public ScreenUtils(int i) {
        this();
    }

    private ScreenUtils() {}
}
