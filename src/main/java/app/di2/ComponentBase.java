/*
 * Abstract base that lists what AppComponent must satisfy: the per-feature activity injector
 * interfaces, Hilt's activity component, the view model factory entry point and the fragment
 * builder entry point. It has no body, so AppComponent supplies every method they declare.
 */
package app.di2;

import A6.SplashComponent;
import B6.OnboardingComponent;
import G6.MainFlowComponent;
import app.language.ChangeLanguageComponent;
import app.introduction.IntroductionComponent;
import app.introduction2.IntroductionFlowComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase
    implements ChangeLanguageComponent,
        IntroductionComponent,
        IntroductionFlowComponent,
        SplashComponent,
        OnboardingComponent,
        MainFlowComponent,
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {}
