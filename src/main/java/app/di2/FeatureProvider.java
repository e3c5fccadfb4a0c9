/*
 * Builds the view models for one view model component, one provider per index. Each
 * FeatureProvider stores the shared SettingComponent and the ActivityComponent that created it.
 * Its get() switches on the stored index and calls the matching constructor. Singleton
 * dependencies are passed either as DoubleCheck.lazy wrappers over SettingComponent's cached
 * providers or as the application context from ModuleProviders. With the lazy wrappers, a view
 * model triggers construction of a dependency only when it first uses it. The index never changes,
 * so one instance always builds the same class.
 */
package app.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import modules.ModuleProviders;

/** Creates the entry for the given index of the view model component. */
public final class FeatureProvider implements Provider {
    /**
     * Source of the shared singleton providers and of the application context module.
     */
    public final SettingComponent singletonComponent;
    /**
     * The creating view model component; read only for its SavedStateHandle.
     */
    public final ActivityComponent componentBase;
    /**
     * ActivityComponent passes 0 to 16. Any other value is accepted here and only fails with an
     * AssertionError when get() runs.
     */
    public final int index;

    public FeatureProvider(
            SettingComponent singletonComponent, ActivityComponent componentBase, int index) {
        this.singletonComponent = singletonComponent;
        this.componentBase = componentBase;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Indices 0 to 16 follow the key order in AppComponent.getHiltInternalFactoryFactory(), so
        // case 3 builds app.introduction2.IntroductionViewModel; changing a case means changing both places. A new object is built on every
        // get(), and nothing is reused between calls.
        switch (index) {
            case Constants.DEFAULT_INDEX:
                // Each view model gets a new Lazy, but its get() returns the single
                // RemoteConfigRepository that remoteConfigProvider caches. Every view model
                // therefore sees the same repository.
                return new bellevio.BelleVioViewModel(
                        DoubleCheck.lazy(singletonComponent.remoteConfigProvider),
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 1:
                // The application context is resolved right away during get(), unlike the
                // dependencies wrapped in DoubleCheck.lazy.
                return new bellevio.BreedListViewModel(
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 2:
                // Singleton dependencies come from SettingComponent. The SavedStateHandle comes from
                // componentBase, which cases 2 to 6 and 16 read.
                return new app.language.ChangeLanguageViewModel(
                        DoubleCheck.lazy(singletonComponent.remoteConfigProvider),
                        componentBase.applicationContext);

            case 3:
                return new app.introduction2.IntroductionViewModel(
                        DoubleCheck.lazy(singletonComponent.remoteConfigProvider),
                        componentBase.applicationContext);

            case 4:
                return new app.introduction.IntroductionViewModel(
                        DoubleCheck.lazy(singletonComponent.remoteConfigProvider),
                        componentBase.applicationContext);

            case 5:
                return new app.mainflow.event.PracticeViewModel(
                        DoubleCheck.lazy(singletonComponent.remoteConfigProvider),
                        componentBase.applicationContext);

            case 6:
                return new mainflow.actions.SettingViewModel(
                        DoubleCheck.lazy(singletonComponent.remoteConfigProvider),
                        componentBase.applicationContext);

            case 7:
                // Cases 7 to 14 take no SavedStateHandle; all their inputs come from
                // SettingComponent.
                return new app.practice.PracticeViewModel(
                        DoubleCheck.lazy(singletonComponent.appPreferencesProvider),
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 8:
                // threadPoolProvider and executorProvider are SwitchingProvider indices 13 and 14,
                // which build SoundDownloader and TorchController.
                return new app.soundplayer.FlashAlertViewModel(
                        DoubleCheck.lazy(singletonComponent.threadPoolProvider),
                        DoubleCheck.lazy(singletonComponent.executorProvider),
                        DoubleCheck.lazy(singletonComponent.appPreferencesProvider),
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 9:
                return new app.sounds.SoundsViewModel(
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 10:
                // Takes only lazies, so constructing it triggers no singleton construction at all.
                return new app.splash.SplashViewModel(
                        DoubleCheck.lazy(singletonComponent.appPreferencesProvider),
                        DoubleCheck.lazy(singletonComponent.analyticsProvider));

            case 11:
                return new app.translate.result.SoundPlayerViewModel(
                        DoubleCheck.lazy(singletonComponent.threadPoolProvider),
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 12:
                return new app.rewards.SoundViewModel(
                        DoubleCheck.lazy(singletonComponent.appPreferencesProvider));

            case 13:
                return new app.translate.RecordViewModel(
                        ModuleProviders.provideContext(singletonComponent.applicationContext),
                        DoubleCheck.lazy(singletonComponent.appPreferencesProvider));

            case 14:
                // Index 14 pairs with the app.caldato.PhraseRepository key in both maps, so a
                // lookup of that class lands here.
                return new app.caldato.PhraseRepository(
                        DoubleCheck.lazy(singletonComponent.threadPoolProvider),
                        DoubleCheck.lazy(singletonComponent.appPreferencesProvider),
                        ModuleProviders.provideContext(singletonComponent.applicationContext));

            case 15:
                // Needs no dependencies.
                return new translate.TranslateViewModel();

            case 16:
                return new ui.onboarding.UninstallViewModel(
                        DoubleCheck.lazy(singletonComponent.remoteConfigProvider),
                        componentBase.applicationContext);

            default:
                // Reached only for indices outside 0 to 16, and ActivityComponent creates no such
                // provider. The bad index is carried in the error.
                throw new AssertionError(index);
        }
    }
}
