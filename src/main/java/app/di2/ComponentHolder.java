package app.di2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ComponentHolder extends ServiceComponentBase {
    public final AppComponent appComponent;
    public final SettingComponent singletonComponent;

    public ComponentHolder(SettingComponent singletonComponent, AppComponent appComponent) {
        this.singletonComponent = singletonComponent;
        this.appComponent = appComponent;
    }

    /**
     * Delegates to AppComponent, so each call builds a fresh key map and factory.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return appComponent.getHiltInternalFactoryFactory();
    }
}
