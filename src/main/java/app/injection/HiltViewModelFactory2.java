/*
 * Chooses between two view-model factories by requested class: classes present as keys in the
 * given map go to an assisted factory built from the component builder, and every other class goes
 * to the delegate factory. The one-argument method and the creation-extras method both make the
 * same key check, so the map alone decides the routing for every request.
 */
package app.injection;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.t0_2;

import java.util.Map;

public final class HiltViewModelFactory2 implements t0_2 {
    public static final EmptyFactory emptyFactory = new EmptyFactory();
    public final AssistedViewModelFactory assistedFactory;
    public final t0_2 delegate;
    public final Map viewModelClasses;

    public HiltViewModelFactory2(Map map, t0_2 delegateFactory, o7.a_2 componentBuilder) {
        this.viewModelClasses = map;
        this.delegate = delegateFactory;
        this.assistedFactory = new AssistedViewModelFactory(componentBuilder, 0);
    }

    @Override // androidx.lifecycle.t0_2
    public final m0_2 a(Class cls) {
        if (this.viewModelClasses.containsKey(cls)) {
            this.assistedFactory.a(cls);
            throw null;
        }
        t0_2 factory = this.delegate;
        return factory.a(cls);
    }

    @Override // androidx.lifecycle.t0_2
    public final m0_2 c(Class cls, o0.d_2 creationExtras) {
        t0_2 factory;
        // Only whether the class is a key matters here; the map's values are not read.
        if (this.viewModelClasses.containsKey(cls)) {
            return this.assistedFactory.c(cls, creationExtras);
        }
        factory = this.delegate;
        return factory.c(cls, creationExtras);
    }
}
