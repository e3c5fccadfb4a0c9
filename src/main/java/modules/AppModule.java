package modules;

import config.AppConfig;

/** Provides the app's build-time configuration. */
public final class AppModule {
    /**
     * Makes a new AppConfig on each call, and nothing is cached here.
     */
    public AppConfig provideConfig() {
        return new AppConfig();
    }
}
