/*
 * Supplies a boolean through a Dagger @Provides method; it is always true.
 */
package app.soundplayer;

import dagger.Provides;

public final class FlagModule {
    private FlagModule() {}

    @Provides
    public static boolean provideEnabled() {
        return true;
    }
}
