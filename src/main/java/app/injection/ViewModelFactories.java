/*
 * Builds a HiltViewModelFactory2 for an activity or a fragment. Each method resolves an entry
 * point from its host, asks it for ViewModelDependencies, and combines that object's class map and
 * builder with the caller's default factory. The two methods differ only in the entry-point
 * interface they look up and the component type they cast it to.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.t0_2;

import java.util.Map;

import app.di2.AppComponent;
import app.di2.ComponentHolder;

public final class ViewModelFactories {
    private ViewModelFactories() {}

    public static HiltViewModelFactory2 createForActivity(AppCompatActivity activity, t0_2 defaultProvider) {
        ViewModelDependencies deps =
                ((AppComponent) (EntryPoint) k7.a_2.a(activity, EntryPoint.class))
                        .buildFactory();
        o7.a_2 assistedProvider = deps.factoryProvider;
        Map classes = deps.bindings;
        // Calling getClass dereferences the default factory, so a null one fails here with a
        // NullPointerException instead of at the first delegated request.
        defaultProvider.getClass();
        return new HiltViewModelFactory2(classes, defaultProvider, assistedProvider);
    }

    public static HiltViewModelFactory2 createForFragment(Fragment fragment, t0_2 defaultProvider) {
        ViewModelDependencies deps =
                ((ComponentHolder) (FragmentEntryPoint) k7.a_2.a(fragment, FragmentEntryPoint.class))
                        .buildFactory();
        o7.a_2 assistedProvider = deps.factoryProvider;
        Map classes = deps.bindings;
        defaultProvider.getClass();
        return new HiltViewModelFactory2(classes, defaultProvider, assistedProvider);
    }
}
