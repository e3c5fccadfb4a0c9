/*
 * Collects the three modules for SettingComponent and builds it. Any module left null gets a
 * default, except ApplicationContextModule, which the caller must assign before build().
 */
package app.di2;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import modules.AppModule;
import modules.NetworkModule;

public final class ModulesBuilder {
    public AppModule appModule;

    public ApplicationContextModule applicationContextModule;

    public NetworkModule networkModule;

    /**
     * The int argument is not read; this only runs the private no-argument constructor.
     */
    public ModulesBuilder(int i) {
        this();
    }

    private ModulesBuilder() {}

    /** Modules left unset get their defaults; the application context module must be set. */
    public SettingComponent build() {
        if (appModule == null) {
            appModule = new AppModule();
        }
        if (applicationContextModule == null) {
            // Thrown before the component is created, although a default AppModule may already
            // have been stored in the field above.
            throw new IllegalStateException("ApplicationContextModule must be set");
        }
        if (networkModule == null) {
            networkModule = new NetworkModule();
        }
        return new SettingComponent(appModule, applicationContextModule, networkModule);
    }
}
