/*
 * Builds each singleton dependency of SettingComponent, chosen by the index given at construction.
 * get() itself does not cache. SettingComponent wraps each instance in DoubleCheck.provider, which
 * keeps the first result returned. When one dependency needs another, the case reads it through
 * the matching SettingComponent provider instead of building it, so shared objects such as
 * AppPreferences and AnalyticsManager exist only once. Most cases take the application context
 * from the ApplicationContextModule through Hilt's context factory method.
 */
package app.di2;

import analytics.AnalyticsManager;
import app.dashboard.RemoteConfigRepository;
import app.ads2.AdmobManager;
import app.ads2.AdSettings;
import app.sounds2.SoundDownloader;
import app.sounds2.TorchController;
import app.util.NetworkConnectionManager;
import app.util.TimeFormatter;
import app.util2.AppPreferences;
import config.AppConfig;
import localdata.LocalDataSource;
import modules.ModuleProviders;
import remoteconfig.RemoteConfigReader;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
import notification.NotificationHelper;
import storage.StorageHelper;
import util.InAppReviewManager;

/** Creates the singleton-scoped dependencies by index. */
public final class SwitchingProvider implements Provider {

    /**
     * Gives each case access to the modules and to the other cached providers.
     */
    public final SettingComponent singletonComponent;

    /**
     * Fixed at construction. SettingComponent passes 0 to 15, one per provider field, with no
     * index used twice.
     */
    public final int index;

    public SwitchingProvider(SettingComponent singletonComponent, int index) {
        this.singletonComponent = singletonComponent;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Each index must match the provider field that SettingComponent assigns to it. For
        // example, index 3 builds RemoteConfigRepository and is read through remoteConfigProvider.
        switch (index) {
            case Constants.DEFAULT_INDEX:
                // Index 0 builds the InAppReviewManager that SettingComponent exposes through
                // httpClientProvider. The instances AppComponent and ComponentHolder create with
                // new are separate objects.
                return new InAppReviewManager();

            case 1:
                return new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContext));

            case 2:
                // Three of the four arguments come from sibling providers. Building the ad
                // controller first builds, or reuses, the remote config repository, the analytics
                // manager and the preferences.
                return new AdmobManager(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContext),
                        (RemoteConfigRepository) singletonComponent.remoteConfigProvider.get(),
                        (AnalyticsManager) singletonComponent.analyticsProvider.get(),
                        (AppPreferences) singletonComponent.appPreferencesProvider.get());

            case 3:
                // Needs index 4 and index 5, and index 5 needs index 6, so this chain ends at
                // AppModule.provideConfig().
                return new RemoteConfigRepository(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContext),
                        (AnalyticsManager) singletonComponent.analyticsProvider.get(),
                        (RemoteConfigReader) singletonComponent.pipelineProvider.get());

            case 4:
                // Depends only on AppPreferences (index 1), so it can be built before remote
                // config and ads.
                return new AnalyticsManager((AppPreferences) singletonComponent.appPreferencesProvider.get());

            case 5:
                return new RemoteConfigReader((AppConfig) singletonComponent.configProvider.get());

            case 6:
                {
                    AppConfig config = singletonComponent.appModule.provideConfig();
                    // A null from AppModule.provideConfig() becomes a NullPointerException with
                    // this message, so RemoteConfigReader (index 5) never receives a null config.
                    if (config == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return config;
                }

            case 7:
                return new NetworkConnectionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContext));

            case 8:
                // Delegates to ModuleProviders with the NetworkModule that ModulesBuilder supplied
                // or defaulted.
                return ModuleProviders.provideNetwork(singletonComponent.networkModule);

            case 9:
                return new LocalDataSource();

            case 10:
                // Has the widest fan-in. Through the ad controller and remote config providers,
                // its first get() may build indices 1 to 6, or reuse them if they already exist.
                return new AdSettings(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContext),
                        (RemoteConfigRepository) singletonComponent.remoteConfigProvider.get(),
                        (AnalyticsManager) singletonComponent.analyticsProvider.get(),
                        (AdmobManager) singletonComponent.adControllerProvider.get(),
                        (AppPreferences) singletonComponent.appPreferencesProvider.get());

            case 11:
                return new TimeFormatter();

            case 12:
                return new StorageHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContext));

            case 13:
                return new SoundDownloader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContext));

            case 14:
                // Reads AppPreferences through its cached provider, so it shares one preferences
                // object with the other cases.
                return new TorchController(
                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContext),
                        (AppPreferences) singletonComponent.appPreferencesProvider.get());

            case 15:
                return new NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContext));

            default:
                // Any index outside 0 to 15 fails only when get() runs, not at construction.
                throw new AssertionError(index);
        }
    }
}
