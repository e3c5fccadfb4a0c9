/*
 * Application-wide singleton component. It holds the three modules and sixteen providers, each a
 * SwitchingProvider with its own index wrapped in DoubleCheck.provider. Each dependency is built
 * on the first get() and then shared by every activity, fragment and view model that reaches it.
 * The providers call back into this component's fields to resolve their own dependencies, so the
 * graph is built on demand in dependency order. It also injects the App instance, returns the ad
 * controller through the AdsHelper entry point, and creates the retained-component builder with
 * itself as parent.
 */
package app.di2;

import ads.AdController;
import ads.AdsHelper;
import com.elnetra.android.App;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Set;
import modules.AppModule;
import notification.NotificationHelper;
import modules.NetworkModule;

/** Singleton component for app-wide infrastructure and shared dependencies. */
public final class SettingComponent extends ActivityComponentBase implements AdsHelper.AdsEntryPoint {
    public final SettingComponent self;
    public final ApplicationContextModule applicationContext;
    public final AppModule appModule;
    public final NetworkModule networkModule;
    public final Provider httpClientProvider;
    public final Provider appPreferencesProvider;
    public final Provider analyticsProvider;
    public final Provider configProvider;
    public final Provider pipelineProvider;
    public final Provider remoteConfigProvider;
    public final Provider adControllerProvider;
    public final Provider cacheProvider;
    public final Provider networkProvider;
    public final Provider loggerProvider;
    public final Provider storageProvider;
    public final Provider schedulerProvider;
    public final Provider dispatcherProvider;
    public final Provider threadPoolProvider;
    public final Provider executorProvider;
    public final Provider notificationHelperProvider;

    public SettingComponent(
            AppModule appModule,
            ApplicationContextModule applicationContextModule,
            NetworkModule networkModule) {
        this.self = this;
        this.applicationContext = applicationContextModule;
        this.appModule = appModule;
        this.networkModule = networkModule;
        // Each provider receives this before the constructor finishes. get() must not run until
        // every field below is set, because several cases read other providers.
        this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        // Assignment order does not follow index order and need not: analyticsProvider is index 4
        // but is set third. Since no get() runs here, the order of these lines has no effect.
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.configProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
        this.pipelineProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
        // Worked chain for the first get() here: index 2 calls remoteConfigProvider (index 3).
        // Index 3 needs analytics (index 4, which needs appPreferences, index 1) and pipeline
        // (index 5, which needs config, index 6). Objects built along the way are cached, so the
        // later analytics call in index 2 returns the instance already built for the repository.
        this.adControllerProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.cacheProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
        this.networkProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
        this.loggerProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));
        this.storageProvider = DoubleCheck.provider(new SwitchingProvider(this, 10));
        this.schedulerProvider = DoubleCheck.provider(new SwitchingProvider(this, 11));
        this.dispatcherProvider = DoubleCheck.provider(new SwitchingProvider(this, 12));
        this.threadPoolProvider = DoubleCheck.provider(new SwitchingProvider(this, 13));
        this.executorProvider = DoubleCheck.provider(new SwitchingProvider(this, 14));
        this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider(this, 15));
    }

    @Override
    public void injectApp(App app) {
        // Calling get() here builds the NotificationHelper at once during App injection, unlike
        // the lazies handed to activities and fragments.
        app.notificationHelper = (NotificationHelper) notificationHelperProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on every call, given this component.
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public AdController adController() {
        // Returns the one object adControllerProvider caches, built by SwitchingProvider index 2.
        return (AdController) adControllerProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Always empty, so no value is contributed for this flag.
        return Collections.emptySet();
    }
}
