package app.di2;

import A6.SplashComponent;
import B6.OnboardingComponent;
import G6.MainFlowComponent;
import app.language.ChangeLanguageComponent;
import app.introduction.IntroductionComponent;
import app.introduction2.IntroductionFlowComponent;

/**
 * AppComponent extends this, so it is typed as every interface listed here at once.
 */
public abstract class ComponentBase
    implements ChangeLanguageComponent,
        IntroductionComponent,
        IntroductionFlowComponent,
        SplashComponent,
        OnboardingComponent,
        MainFlowComponent,
        p7.a_2,
        q7.i_2,
        s7.a_2 {}
