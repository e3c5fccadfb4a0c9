/*
 * Hilt passes the fragment through fragment, then build creates a ComponentHolder from the
 * singleton component and the activity's AppComponent given at construction.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Builds the fragment component (ComponentHolder) for one fragment. */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SettingComponent singletonComponent;
    public final AppComponent appComponent;
    public Fragment fragment;

    public FragmentCBuilder(SettingComponent singletonComponent, AppComponent appComponent) {
        this.singletonComponent = singletonComponent;
        this.appComponent = appComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // Returns this so the call can be chained before build.
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each call makes a new ComponentHolder.
        return new ComponentHolder(singletonComponent, appComponent);
    }
}
