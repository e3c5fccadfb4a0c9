/*
 * Hilt passes the activity through activity, then build creates an AppComponent from the singleton
 * and retained components given at construction.
 */
package app.di2;

import android.app.Activity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builds the activity component (AppComponent) for one activity. */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SettingComponent singletonComponent;
    public final ScopedComponent scopedComponent;
    public Activity activity;

    public ActivityCBuilder(SettingComponent singletonComponent, ScopedComponent scopedComponent) {
        this.singletonComponent = singletonComponent;
        this.scopedComponent = scopedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Returns this so the call can be chained before build.
        this.activity = activity;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        // Each call makes a new AppComponent.
        return new AppComponent(singletonComponent, scopedComponent);
    }
}
