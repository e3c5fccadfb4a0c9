package app.di2;

/** Holds the singleton component and a cached default provider. */
public final class ScopedComponent extends ScopedComponentBase {
    public final SettingComponent singletonComponent;
    public final ScopedComponent component;
    public final t7.d_2 defaultProvider;

    public ScopedComponent(SettingComponent singletonComponent) {
        this.component = this;
        this.singletonComponent = singletonComponent;
        // The provider is wrapped once here, so every user of this component shares the same
        // provider object.
        this.defaultProvider = t7.a_2.b(new DefaultProvider());
    }
}
