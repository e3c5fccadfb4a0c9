/*
 * Sets up Hilt's application-level component for App and injects the application with it.
 * componentManager creates the component on first request through ModulesBuilder, giving it the
 * application as its ApplicationContextModule, and generatedComponent hands back that instance.
 * onCreate injects the App through the component's injectApp before BaseApp's onCreate runs.
 */
package com.elnetra.android;

import app.di2.ModulesBuilder;
import app.di2.ViewEvent;
import com.elnetra.base.BaseApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base of App: holds the singleton component and injects the application before onCreate runs. */
public abstract class Hilt_App extends BaseApp implements GeneratedComponentManager<Object> {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> {
                ModulesBuilder builder = new ModulesBuilder(0);
                builder.applicationContextModule = new ApplicationContextModule(Hilt_App.this);
                return builder.build();
            });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes sure the application is injected only once, even if onCreate is called
        // again.
        if (!injected) {
            injected = true;
            ((ViewEvent) generatedComponent()).injectApp((App) this);
        }
        // The superclass runs after injection, so any injected field BaseApp's onCreate reads is
        // already set.
        super.onCreate();
    }
}
