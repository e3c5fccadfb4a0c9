/*
 * Sharing-start policy marker whose only behaviour is returning the fixed string
 * "SharingStarted.Eagerly".
 */
package coroutines;

public final class Eagerly implements SharingStarted {
    @Override
    public final String toString() {
        return "SharingStarted.Eagerly";
    }
}
