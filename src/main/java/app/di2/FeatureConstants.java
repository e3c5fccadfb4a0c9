/*
 * Non-instantiable holder of another DEFAULT_INDEX, also zero.
 */
package app.di2;

public final class FeatureConstants {
    private FeatureConstants() {}

    public static final int DEFAULT_INDEX = 0;
}
