/*
 * Activity-retained component. It keeps the singleton component, returns a new activity component
 * builder on each call, and supplies the retained lifecycle. The lifecycle comes from a
 * DefaultProvider wrapped in DoubleCheck.provider, so the first call creates it and every later
 * call on this instance returns that same object.
 */
package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/** Holds the singleton component and a cached default provider. */
public final class ScopedComponent extends ScopedComponentBase {
    public final SettingComponent singletonComponent;
    public final ScopedComponent component;
    public final Provider defaultProvider;

    public ScopedComponent(SettingComponent singletonComponent) {
        this.component = this;
        this.singletonComponent = singletonComponent;
        this.defaultProvider = DoubleCheck.provider(new DefaultProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(singletonComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) defaultProvider.get();
    }
}
