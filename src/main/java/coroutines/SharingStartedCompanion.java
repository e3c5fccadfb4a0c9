/*
 * Singleton holding one shared Eagerly and one shared Lazily instance, created when the class
 * initialises and reached through SharingStarted.Companion.
 */
package coroutines;

public final class SharingStartedCompanion {
    public static final SharingStartedCompanion INSTANCE = new SharingStartedCompanion();
    public static final Eagerly EAGERLY = new Eagerly();
    public static final Lazily LAZILY = new Lazily();

    private SharingStartedCompanion() {}
}
