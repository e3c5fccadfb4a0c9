/*
 * Builder contract for the view model component. A caller binds the SavedStateHandle and the
 * ViewModelLifecycle through these two methods before building, and each method returns the
 * builder for chaining.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface ComponentBuilder extends ViewModelComponentBuilder {

    @Override
    ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle owner);

    @Override
    ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle dependencies);
}
