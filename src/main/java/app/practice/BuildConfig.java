package app.practice;

/**
 * The build constants that the Android build generates for this module; a Maven build has no
 * generator, so they are written here for the store build: not a debug build, no product flavor,
 * and practices that are unlocked by a rewarded ad.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final boolean SHOULD_UNLOCK_PRACTICE = true;

    private BuildConfig() {
    }
}
