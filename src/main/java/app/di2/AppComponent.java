/*
 * Implements the activity-level component. It injects the splash and feature activities, hands out
 * a fragment component builder, and builds the factory that holds the view model class key set.
 * Singleton objects come from the shared SettingComponent through its cached providers, wrapped in
 * DoubleCheck.lazy so that each activity resolves them only on first use. The ScopedComponent
 * passed in is only forwarded into the view model factory. Each inject method writes fields on an
 * activity that already exists, so it must run before the activity reads those fields.
 */
package app.di2;

import A6.SplashModule_ProvideFactory;

import B6.OnboardingModule_ProvideFactory;

import G6.MainFlowModule_ProvideFactory;

import I6.MainFlowEventModule_ProvideFactory;

import bellevio.FallbackFlagModule;

import L6.PracticeModule_ProvideFactory;

import P6.SoundsModule_ProvideFactory;

import app.soundplayer.FlagModule;

import R6.RewardsModule_ProvideFactory;

import S6.TranslateResultModule_ProvideFactory;

import T6.TranslateRootModule_ProvideFactory;

import U6.TranslateModule_ProvideFactory;

import com.elnetra.base.ui.BaseFeatureActivity;
import com.elnetra.featurefirst.changelanguage.Hilt_ChangeLanguageActivity;
import com.elnetra.featurefirst.introduction.Hilt_IntroductionActivity;
import com.elnetra.featurefirst.introductionv2.Hilt_IntroductionV2Activity;
import com.elnetra.featurefirst.splash.SplashActivity;
import com.elnetra.featurefirst.uninstall.Hilt_UninstallActivity;
import com.elnetra.featuremain.ui.Hilt_MainActivity;
import com.elnetra.featuremain.ui.MainActivity;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import factory.ScopedFactory;

import util.InAppReviewManager;

import app.language.BooleanModule;

import app.introduction.IntroductionModule_ProvideFactory;

import app.introduction2.IntroductionViewModelModule_ProvideFactory;

public final class AppComponent extends ComponentBase {
    public final AppComponent selfComponent;
    /**
     * Activity-retained component; its only use here is being passed into the ScopedFactory for
     * the view model factory.
     */
    public final ScopedComponent scopedComponent;
    /**
     * Shared singleton component. Every lazy field this class injects is backed by one of its
     * DoubleCheck providers, so all activities reach the same underlying instances.
     */
    public final SettingComponent singletonComponent;

    public AppComponent(SettingComponent singletonComponent, ScopedComponent scopedComponent) {
        this.selfComponent = this;
        this.singletonComponent = singletonComponent;
        this.scopedComponent = scopedComponent;
    }

    /**
     * Builds a new key map and a new ScopedFactory on every call. ComponentHolder delegates here,
     * so fragments get a factory with the same keys as activities.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The expected size of 17 equals the entries added below; keep the two in step when adding
        // an entry.
        // Keys are the class names of the provided entries.
        ImmutableMap.Builder<String, Boolean> mapBuilder = ImmutableMap.builderWithExpectedSize(17);
        // Entry order matches FeatureProvider indices 0 to 16: BelleVioViewModel is case 0,
        // app.introduction2.IntroductionViewModel is case 3, and UninstallViewModel is case 16.
        // Moving an entry here without moving its case there breaks that pairing.
        mapBuilder.put("bellevio.BelleVioViewModel", bellevio.FlagModule.provideFlag());
        // Each value is the Boolean that the named module method returns. The string key is what
        // LazyClassKeyMap compares against a class name.
        mapBuilder.put("bellevio.BreedListViewModel", FallbackFlagModule.provideFlag());
        mapBuilder.put("app.language.ChangeLanguageViewModel", BooleanModule.provideTrue());
        mapBuilder.put("app.introduction2.IntroductionViewModel", IntroductionViewModelModule_ProvideFactory.provide());
        // Both app.introduction2 and app.introduction have an IntroductionViewModel. The full
        // package prefix keeps the two keys distinct, which buildOrThrow requires.
        mapBuilder.put("app.introduction.IntroductionViewModel", IntroductionModule_ProvideFactory.provide());
        mapBuilder.put("app.mainflow.event.PracticeViewModel", MainFlowEventModule_ProvideFactory.provide());
        mapBuilder.put("mainflow.actions.SettingViewModel", MainFlowModule_ProvideFactory.provide());
        mapBuilder.put("app.practice.PracticeViewModel", PracticeModule_ProvideFactory.provide());
        mapBuilder.put("app.soundplayer.FlashAlertViewModel", FlagModule.provideEnabled());
        mapBuilder.put("app.sounds.SoundsViewModel", SoundsModule_ProvideFactory.provide());
        mapBuilder.put("app.splash.SplashViewModel", SplashModule_ProvideFactory.provide());
        mapBuilder.put("app.translate.result.SoundPlayerViewModel", TranslateResultModule_ProvideFactory.provide());
        mapBuilder.put("app.rewards.SoundViewModel", RewardsModule_ProvideFactory.provide());
        mapBuilder.put("app.translate.RecordViewModel", TranslateModule_ProvideFactory.provide());
        mapBuilder.put("app.caldato.PhraseRepository", app.caldato.FlagModule.provideFlag());
        mapBuilder.put("translate.TranslateViewModel", TranslateRootModule_ProvideFactory.provide());
        mapBuilder.put("ui.onboarding.UninstallViewModel", OnboardingModule_ProvideFactory.provide());
        // buildOrThrow throws IllegalArgumentException if two entries share a key, so a duplicated
        // class name fails when this method runs.
        ImmutableMap<String, Boolean> keyMap = mapBuilder.buildOrThrow();
        // Lets the factory query by Class while the keys remain class-name strings.
        java.util.Map<Class<?>, Boolean> keys = LazyClassKeyMap.of(keyMap);
        ScopedComponent scopedComponent = this.scopedComponent;
        SettingComponent singletonComponent = this.singletonComponent;
        // The constant 23 and both components are handed to ScopedFactory unchanged.
        ScopedFactory scopedFactory = new ScopedFactory(23, singletonComponent, scopedComponent);
        // The returned factory pairs the class key set with ScopedFactory; nothing here is cached
        // between calls.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, scopedFactory);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a new builder on each call, given the singleton component and this activity
        // component.
        return new FragmentCBuilder(singletonComponent, this);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
        // Each field gets its own Lazy, but the provider behind it is a DoubleCheck provider.
        // Calling get() on any of them returns the one shared object the rest of the app also
        // receives.
        activity.analyticsManager = DoubleCheck.lazy(singletonComponent.analyticsProvider);
        activity.remoteConfigRepository = DoubleCheck.lazy(singletonComponent.remoteConfigProvider);
        activity.adsManager = DoubleCheck.lazy(singletonComponent.adControllerProvider);
        activity.appOpenAdManager = DoubleCheck.lazy(singletonComponent.storageProvider);
        activity.appPreferences = DoubleCheck.lazy(singletonComponent.appPreferencesProvider);
    }

    @Override
    public void injectUninstallActivity(Hilt_UninstallActivity<?> activity) {
        // This activity needs only the fields that injectBaseFeatureActivity sets.
        injectBaseFeatureActivity(activity);
    }

    @Override
    public void injectMainActivity(Hilt_MainActivity<?, ?> activity) {
        // Base fields are set first, then MainActivity's own field. The cast throws
        // ClassCastException unless the activity really is a MainActivity.
        injectBaseFeatureActivity(activity);
        // MainActivity's own @Inject field: a review holder of its own (the main host has another).
        ((MainActivity) activity).inAppReviewManger = new InAppReviewManager();
    }

    @Override
    public void injectChangeLanguageActivity(Hilt_ChangeLanguageActivity<?> activity) {
        injectBaseFeatureActivity(activity);
    }

    @Override
    public void injectIntroductionActivity(Hilt_IntroductionActivity<?> activity) {
        injectBaseFeatureActivity(activity);
    }

    @Override
    public void injectIntroductionV2Activity(Hilt_IntroductionV2Activity<?> activity) {
        injectBaseFeatureActivity(activity);
    }

    /** The @Inject fields that every feature activity has from BaseFeatureActivity. */
    private void injectBaseFeatureActivity(BaseFeatureActivity<?, ?> activity) {
        // Sets six lazy fields, each a separate Lazy around a shared singleton provider. Nothing
        // is built until the activity first calls get() on one of them.
        activity.settingsProvider = DoubleCheck.lazy(singletonComponent.appPreferencesProvider);
        activity.presenterProvider = DoubleCheck.lazy(singletonComponent.adControllerProvider);
        activity.adsManagerProvider = DoubleCheck.lazy(singletonComponent.analyticsProvider);
        activity.appConfigProvider = DoubleCheck.lazy(singletonComponent.remoteConfigProvider);
        activity.appOpenStateProvider = DoubleCheck.lazy(singletonComponent.storageProvider);
        activity.networkConnectionManagerLazy = DoubleCheck.lazy(singletonComponent.networkProvider);
    }
}
