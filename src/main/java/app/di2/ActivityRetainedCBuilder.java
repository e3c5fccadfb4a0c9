/*
 * Hilt passes the saved-state holder through savedStateHandleHolder, then build creates a
 * ScopedComponent from the singleton component given at construction.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the retained component (ScopedComponent) that outlives configuration changes. */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SettingComponent singletonComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SettingComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Returns this so Hilt can chain it before build.
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each call makes a new ScopedComponent.
        return new ScopedComponent(singletonComponent);
    }
}
