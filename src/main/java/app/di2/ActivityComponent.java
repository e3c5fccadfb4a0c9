/*
 * Builds the dependency scope for view models. It keeps one SavedStateHandle and seventeen
 * FeatureProvider instances, indices 0 to 16, and each provider constructs one view model on
 * demand. The constructor only records state and creates the providers. Nothing is built until a
 * caller looks up a class in the map from getHiltViewModelMap and calls get() on the provider it
 * finds. Each provider holds a reference back to this component, so it can read the
 * SavedStateHandle while it runs. The assisted map is always empty.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import javax.inject.Provider;

/** Holds one entry provider per index of the view model component. */
public final class ActivityComponent extends FragmentComponentBase {
    /**
     * Named applicationContext but holds the SavedStateHandle passed in. Every view model built
     * here that takes a SavedStateHandle receives this same object.
     */
    public final SavedStateHandle applicationContext;
    public final FeatureProvider providerOne;
    public final FeatureProvider providerTwo;
    public final FeatureProvider providerThree;
    public final FeatureProvider providerFour;
    public final FeatureProvider providerFive;
    public final FeatureProvider providerSix;
    public final FeatureProvider providerSeven;
    public final FeatureProvider providerEight;
    public final FeatureProvider providerNine;
    public final FeatureProvider providerTen;
    public final FeatureProvider providerEleven;
    public final FeatureProvider providerTwelve;
    public final FeatureProvider providerThirteen;
    public final FeatureProvider providerFourteen;
    public final FeatureProvider providerFifteen;
    public final FeatureProvider providerSixteen;
    public final FeatureProvider providerSeventeen;

    public ActivityComponent(
            SettingComponent singletonComponent,
            ScopedComponent componentBase,
            SavedStateHandle applicationContext) {
        this.applicationContext = applicationContext;
        // Constants.DEFAULT_INDEX is 0, so this is the same as passing 0; the index picks the
        // switch case that FeatureProvider.get() runs.
        this.providerOne =
                new FeatureProvider(singletonComponent, this, Constants.DEFAULT_INDEX);
        // Passing this from the constructor works because FeatureProvider only stores the
        // reference here. It reads the component inside get(), and get() runs after construction
        // has finished.
        this.providerTwo = new FeatureProvider(singletonComponent, this, 1);
        this.providerThree = new FeatureProvider(singletonComponent, this, 2);
        this.providerFour = new FeatureProvider(singletonComponent, this, 3);
        this.providerFive = new FeatureProvider(singletonComponent, this, 4);
        this.providerSix = new FeatureProvider(singletonComponent, this, 5);
        this.providerSeven = new FeatureProvider(singletonComponent, this, 6);
        this.providerEight = new FeatureProvider(singletonComponent, this, 7);
        this.providerNine = new FeatureProvider(singletonComponent, this, 8);
        this.providerTen = new FeatureProvider(singletonComponent, this, 9);
        this.providerEleven = new FeatureProvider(singletonComponent, this, 10);
        this.providerTwelve = new FeatureProvider(singletonComponent, this, 11);
        this.providerThirteen = new FeatureProvider(singletonComponent, this, 12);
        this.providerFourteen = new FeatureProvider(singletonComponent, this, 13);
        this.providerFifteen = new FeatureProvider(singletonComponent, this, 14);
        this.providerSixteen = new FeatureProvider(singletonComponent, this, 15);
        this.providerSeventeen = new FeatureProvider(singletonComponent, this, 16);
    }

    /** The view-model providers keyed by class name, in the order of the key set in AppComponent. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A class name is paired with its view model by the provider on the same put line, not by
        // the order. For example, providerFour carries index 3, so a lookup of
        // app.introduction2.IntroductionViewModel runs case 3.
        ImmutableMap.Builder<String, Provider<ViewModel>> map = ImmutableMap.builderWithExpectedSize(17);
        // The raw Provider cast is needed because FeatureProvider implements the raw Provider type
        // and its get() returns Object.
        map.put("bellevio.BelleVioViewModel", (Provider) providerOne);
        map.put("bellevio.BreedListViewModel", (Provider) providerTwo);
        map.put("app.language.ChangeLanguageViewModel", (Provider) providerThree);
        map.put("app.introduction2.IntroductionViewModel", (Provider) providerFour);
        map.put("app.introduction.IntroductionViewModel", (Provider) providerFive);
        map.put("app.mainflow.event.PracticeViewModel", (Provider) providerSix);
        map.put("mainflow.actions.SettingViewModel", (Provider) providerSeven);
        map.put("app.practice.PracticeViewModel", (Provider) providerEight);
        map.put("app.soundplayer.FlashAlertViewModel", (Provider) providerNine);
        map.put("app.sounds.SoundsViewModel", (Provider) providerTen);
        map.put("app.splash.SplashViewModel", (Provider) providerEleven);
        map.put("app.translate.result.SoundPlayerViewModel", (Provider) providerTwelve);
        map.put("app.rewards.SoundViewModel", (Provider) providerThirteen);
        map.put("app.translate.RecordViewModel", (Provider) providerFourteen);
        map.put("app.caldato.PhraseRepository", (Provider) providerFifteen);
        map.put("translate.TranslateViewModel", (Provider) providerSixteen);
        map.put("ui.onboarding.UninstallViewModel", (Provider) providerSeventeen);
        // buildOrThrow throws IllegalArgumentException if a class name is put twice.
        // LazyClassKeyMap lets callers look entries up by Class while the keys stay class-name
        // strings.
        return LazyClassKeyMap.of(map.buildOrThrow());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here uses assisted injection, so this map has no entries.
        return ImmutableMap.of();
    }
}
