/*
 * Builds the view-model component step by step. The two setters store the SavedStateHandle and the
 * ViewModelLifecycle and return this for chaining. build then creates an ActivityComponent from
 * the two components given to the constructor plus the stored handle, so savedStateHandle must be
 * called before build.
 */
package factory;

import androidx.lifecycle.SavedStateHandle;
import app.di2.ActivityComponent;
import app.di2.ComponentBuilder;
import app.di2.ScopedComponent;
import app.di2.SettingComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view-model component (app.di2.ActivityComponent) for one view model's SavedStateHandle. */
public final class ScopedFactory implements ComponentBuilder {
    public final SettingComponent settingComponent;
    public final ScopedComponent scopedComponent;
    /**
     * Mutable and set only by the setters below; it stays null until savedStateHandle is called.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    /** The int argument is ignored. */
    public ScopedFactory(int i, SettingComponent settingComponent, ScopedComponent scopedComponent) {
        this.settingComponent = settingComponent;
        this.scopedComponent = scopedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle owner) {
        // Returns the same builder, so the calls chain and a later call replaces the stored
        // handle.
        this.savedStateHandle = owner;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle dependencies) {
        this.viewModelLifecycle = dependencies;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Reads the handle when build runs: if savedStateHandle was never called, null is passed
        // to ActivityComponent.
        return new ActivityComponent(settingComponent, scopedComponent, savedStateHandle);
    }
}
