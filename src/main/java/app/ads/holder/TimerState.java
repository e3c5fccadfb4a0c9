/*
 * Holds cooldown state as static fields shared across the whole process, plus one eagerly created
 * instance; CooldownTimer resets expiresAt and attempts to zero when it finishes.
 */
package app.ads.holder;

public final class TimerState {
    public static final TimerState instance;
    public static CooldownTimer countdown;
    public static long startedAt;
    public static long expiresAt;
    public static long elapsed;
    public static int attempts;

    private TimerState() {}

    static {
        instance = new TimerState();
    }
}
