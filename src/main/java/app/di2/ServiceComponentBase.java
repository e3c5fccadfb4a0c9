/*
 * Abstract base for the fragment component ComponentHolder. It gathers many per-screen injector
 * interfaces, imported from the introduction, onboarding, practice, sounds, rewards, translate and
 * other packages, together with Hilt's FragmentComponent, the fragment view model factory entry
 * point and GeneratedComponent. It has no body of its own. ComponentHolder is final and concrete,
 * so it must implement every abstract method these interfaces declare. Any new interface added to
 * this list therefore needs a matching method in ComponentHolder. The FragmentEntryPoint is served
 * by ComponentHolder.getHiltInternalFactoryFactory, which forwards to the activity component.
 */
package app.di2;

import app.rating.ui.RatingComponent;
import app.permission.micro.PermissionComponent;
import app.introduction.IntroductionNavigation;
import app.introduction.IntroductionPager;
import app.introduction.IntroductionState;
import app.introduction2.IntroductionFragmentInjector;
import app.introduction2.IntroductionPage2Fragment_GeneratedInjector;
import app.introduction2.IntroductionPage3Fragment_GeneratedInjector;
import app.introduction2.PhraseComponent;
import app.introduction2.PhraseMarker;
import app.introduction2.PhraseFlow;
import app.introduction2.PhraseState;
import B6.OnboardingFlow;
import B6.OnboardingNavigation;
import I6.EventSource;
import J6.BreedFlow;
import bellevio.BreedMarker;
import app.mainpager.MainPagerComponent;
import L6.PracticeComponent;
import practice.PracticeNavigation;
import practice.PracticeState;
import practice.PracticeAction;
import ui.permission.PermissionRequestComponent;
import app.setting.SettingsScreenComponent;
import P6.SoundsComponent;
import P6.SoundsNavigation;
import Q6.PlayerComponent;
import app.soundplayer.MarkerInterface;
import R6.RewardsComponent;
import R6.RewardsState;
import R6.RewardsFlow;
import S6.TranslateResultComponent;
import T6.TranslateComponent;
import T6.TranslateFlow;
import T6.TranslateState;
import U6.TranslateRecordComponent;
import V6.CaldaToComponent;
import app.caldato.Marker;
import app.caldato.TranslateNoConnectionDialogInjector;
import theme.ThemeComponent;
import theme.StorageComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase
    implements RatingComponent,
        PermissionComponent,
        ThemeComponent,
        StorageComponent,
        IntroductionNavigation,
        IntroductionPager,
        IntroductionState,
        IntroductionFragmentInjector,
        IntroductionPage2Fragment_GeneratedInjector,
        IntroductionPage3Fragment_GeneratedInjector,
        PhraseComponent,
        PhraseMarker,
        PhraseFlow,
        PhraseState,
        OnboardingFlow,
        OnboardingNavigation,
        EventSource,
        BreedFlow,
        BreedMarker,
        MainPagerComponent,
        PracticeComponent,
        PracticeNavigation,
        PracticeState,
        PracticeAction,
        PermissionRequestComponent,
        SettingsScreenComponent,
        SoundsComponent,
        SoundsNavigation,
        PlayerComponent,
        MarkerInterface,
        app.soundplayer.TimerDialogFragmentInjector,
        RewardsComponent,
        RewardsState,
        RewardsFlow,
        TranslateResultComponent,
        TranslateComponent,
        TranslateFlow,
        TranslateState,
        TranslateRecordComponent,
        CaldaToComponent,
        Marker,
        TranslateNoConnectionDialogInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {}
