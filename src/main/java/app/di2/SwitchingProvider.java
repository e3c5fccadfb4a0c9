package app.di2;

import ads.AdController;
import analytics.AnalyticsManager;
import analytics.AnalyticsTracker;
import app.dashboard.RemoteConfigRepository;
import app.ads2.AdmobManager;
import app.ads2.AdSettings;
import app.sounds2.SoundDownloader;
import app.sounds2.TorchController;
import app.util.ConnectivityHelper;
import app.util.TimeFormatter;
import app.util2.AppPreferences;
import config.AppConfig;
import localdata.LocalDataSource;
import modules.ModuleProviders;
import remoteconfig.RemoteConfigReader;
import repository.ConfigRepository;
import review.ReviewManager;
import storage.StorageHelper;

/** Creates the singleton-scoped dependencies by index. */
public final class SwitchingProvider implements t7.d_2 {

    public final SettingComponent singletonComponent;

    public final int index;

    public SwitchingProvider(SettingComponent singletonComponent, int index) {
        this.singletonComponent = singletonComponent;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Each index must match the provider field that SettingComponent assigns to it. For
        // example, index 3 builds RemoteConfigRepository and is read through repositoryProvider.
        // Field names do not describe the result: okHttpProvider is index 1 and yields
        // AppPreferences.
        switch (index) {
            case Constants.DEFAULT_INDEX:
                // Needs only the context, so this case never reads other provider fields.
                return new ReviewManager(r7.b_2.a(singletonComponent.applicationContext));

            case 1:
                return new AppPreferences(r7.b_2.a(singletonComponent.applicationContext));

            case 2:
                // Reads three other providers, so those fields must already be assigned when get()
                // first runs for this index.
                return new AdmobManager(
                        r7.b_2.a(singletonComponent.applicationContext),
                        (ConfigRepository) singletonComponent.repositoryProvider.get(),
                        (AnalyticsManager) singletonComponent.audioServiceProvider.get(),
                        (AppPreferences) singletonComponent.okHttpProvider.get());

            case 3:
                return new RemoteConfigRepository(
                        r7.b_2.a(singletonComponent.applicationContext),
                        (AnalyticsManager) singletonComponent.audioServiceProvider.get(),
                        (RemoteConfigReader) singletonComponent.pipelineProvider.get());

            case 4:
                return new AnalyticsTracker((AppPreferences) singletonComponent.okHttpProvider.get());

            case 5:
                return new RemoteConfigReader((AppConfig) singletonComponent.configProvider.get());

            case 6:
                {
                    // A null config throws here instead of reaching RemoteConfigReader in case 5.
                    AppConfig config = singletonComponent.appModule.provideConfig();
                    if (config == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return config;
                }

            case 7:
                return new ConnectivityHelper(
                        r7.b_2.a(singletonComponent.applicationContext),
                        (m9.A_2) singletonComponent.cacheProvider.get());

            case 8:
                return ModuleProviders.provideNetwork(singletonComponent.networkModule);

            case 9:
                return new LocalDataSource();

            case 10:
                return new AdSettings(
                        r7.b_2.a(singletonComponent.applicationContext),
                        (ConfigRepository) singletonComponent.repositoryProvider.get(),
                        (AnalyticsManager) singletonComponent.audioServiceProvider.get(),
                        (AdController) singletonComponent.sessionProvider.get(),
                        (AppPreferences) singletonComponent.okHttpProvider.get());

            case 11:
                return new TimeFormatter();

            case 12:
                return new StorageHelper(r7.b_2.a(singletonComponent.applicationContext));

            case 13:
                return new SoundDownloader(r7.b_2.a(singletonComponent.applicationContext));

            case 14:
                return new TorchController(
                        r7.b_2.a(singletonComponent.applicationContext),
                        (AppPreferences) singletonComponent.okHttpProvider.get());

            default:
                // Any index outside 0 to 14 fails only when get() runs, not at construction.
                throw new AssertionError(index);
        }
    }
}
