/*
 * Carries the two injected inputs a HiltViewModelFactory2 needs: a map whose keys mark the classes
 * given assisted creation, and the component builder for them.
 */
package app.injection;

import java.util.Map;

import javax.inject.Inject;

public final class ViewModelDependencies {
    public final Map bindings;
    public final o7.a_2 factoryProvider;

    @Inject
    public ViewModelDependencies(Map<Class<?>, Boolean> bindings, o7.a_2 factoryProvider) {
        this.bindings = bindings;
        this.factoryProvider = factoryProvider;
    }
}
