/*
 * Sharing-start policy marker whose only behaviour is returning the fixed string
 * "SharingStarted.Lazily".
 */
package coroutines;

public final class Lazily implements SharingStarted {
    @Override
    public final String toString() {
        return "SharingStarted.Lazily";
    }
}
