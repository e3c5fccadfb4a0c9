package app.di2;

import modules.AppModule;
import modules.NetworkModule;

public final class ModulesBuilder {
    public AppModule appModule;

    public r7.a_2 applicationContextModule;

    public NetworkModule networkModule;

    /**
     * The int argument is ignored, and all fields stay null until assigned.
     */
    public ModulesBuilder(int i) {
        this();
    }

    private ModulesBuilder() {}
}
