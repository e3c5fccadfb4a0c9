/*
 * Holds no state. The int constructor ignores its argument and delegates to the private
 * no-argument one.
 */
package app.soundplayer;

public final class UtilityHolder {
    public UtilityHolder(int i) {
        this();
    }

    private UtilityHolder() {}
}
