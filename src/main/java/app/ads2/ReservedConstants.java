/*
 * Empty class whose int constructor ignores its argument and calls the private one.
 */
package app.ads2;

public final class ReservedConstants {
    public ReservedConstants(int i) {
        this();
    }

    private ReservedConstants() {
    }
}
