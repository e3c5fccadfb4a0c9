/*
 * Holds DEFAULT_INDEX, zero, which FeatureProvider and SwitchingProvider use as their first switch
 * case.
 */
package app.di2;

public final class Constants {
    private Constants() {}

    public static final int DEFAULT_INDEX = 0;
}
