/*
 * Empty class whose int constructor ignores its argument and calls the private one.
 */
package app.ads2;

public final class InternalConstants {
    public InternalConstants(int i) {
        this();
    }

    private InternalConstants() {
    }
}
