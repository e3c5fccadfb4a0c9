package app.di2;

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
    public final p7.c_2 a() {
        return appComponent.a();
    }
}
