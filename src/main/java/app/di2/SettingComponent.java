package app.di2;

import modules.AppModule;
import modules.NetworkModule;

/** Singleton component for app-wide infrastructure and shared dependencies. */
public final class SettingComponent extends ActivityComponentBase {
    public final SettingComponent self;
    public final r7.a_2 applicationContext;
    public final AppModule appModule;
    public final NetworkModule networkModule;
    public final t7.d_2 httpClientProvider;
    public final t7.d_2 okHttpProvider;
    public final t7.d_2 audioServiceProvider;
    public final t7.d_2 configProvider;
    public final t7.d_2 pipelineProvider;
    public final t7.d_2 repositoryProvider;
    public final t7.d_2 sessionProvider;
    public final t7.d_2 cacheProvider;
    public final t7.d_2 analyticsProvider;
    public final t7.d_2 loggerProvider;
    public final t7.d_2 storageProvider;
    public final t7.d_2 schedulerProvider;
    public final t7.d_2 dispatcherProvider;
    public final t7.d_2 threadPoolProvider;
    public final t7.d_2 executorProvider;

    /**
     * The modules are stored without null checks. appModule is first used in SwitchingProvider
     * case 6 and networkModule in case 8.
     */
    public SettingComponent(
            AppModule appModule,
            r7.a_2 applicationContextModule,
            NetworkModule networkModule) {
        this.self = this;
        this.applicationContext = applicationContextModule;
        this.appModule = appModule;
        this.networkModule = networkModule;
        // Each provider receives this before the constructor finishes. get() must not run until
        // every field below is set, because several cases read other providers. Names do not
        // follow content: httpClientProvider is index 0 and yields ReviewManager.
        this.httpClientProvider = t7.a_2.b(new SwitchingProvider(this, 0));
        this.okHttpProvider = t7.a_2.b(new SwitchingProvider(this, 1));
        this.audioServiceProvider = t7.a_2.b(new SwitchingProvider(this, 4));
        this.configProvider = t7.a_2.b(new SwitchingProvider(this, 6));
        this.pipelineProvider = t7.a_2.b(new SwitchingProvider(this, 5));
        this.repositoryProvider = t7.a_2.b(new SwitchingProvider(this, 3));
        this.sessionProvider = t7.a_2.b(new SwitchingProvider(this, 2));
        this.cacheProvider = t7.a_2.b(new SwitchingProvider(this, 8));
        this.analyticsProvider = t7.a_2.b(new SwitchingProvider(this, 7));
        this.loggerProvider = t7.a_2.b(new SwitchingProvider(this, 9));
        this.storageProvider = t7.a_2.b(new SwitchingProvider(this, 10));
        this.schedulerProvider = t7.a_2.b(new SwitchingProvider(this, 11));
        this.dispatcherProvider = t7.a_2.b(new SwitchingProvider(this, 12));
        this.threadPoolProvider = t7.a_2.b(new SwitchingProvider(this, 13));
        this.executorProvider = t7.a_2.b(new SwitchingProvider(this, 14));
    }
}
