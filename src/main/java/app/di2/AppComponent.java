package app.di2;

import A6.SplashModule_ProvideFactory;

import B6.OnboardingModule_ProvideFactory;

import G6.MainFlowModule_ProvideFactory;

import I6.MainFlowEventModule_ProvideFactory;

import J6.FallbackFlagModule_ProvideFlagFactory;

import L6.PracticeModule_ProvideFactory;

import P6.SoundsModule_ProvideFactory;

import Q6.FlagModule_ProvideEnabledFactory;

import R6.RewardsModule_ProvideFactory;

import S6.TranslateResultModule_ProvideFactory;

import T6.TranslateRootModule_ProvideFactory;

import U6.TranslateModule_ProvideFactory;

import e3.M_2;
import e3.w_2;

import factory.ScopedFactory;

import app.language.BooleanModule_ProvideTrueFactory;

import app.introduction.IntroductionModule_ProvideFactory;

import app.introduction2.IntroductionViewModelModule_ProvideFactory;

/**
 * Top component, built from the singleton and scoped components handed in.
 */
public final class AppComponent extends ComponentBase {
    public final AppComponent selfComponent;
    public final ScopedComponent scopedComponent;
    public final SettingComponent singletonComponent;

    public AppComponent(SettingComponent singletonComponent, ScopedComponent scopedComponent) {
        // selfComponent always refers to this same instance.
        this.selfComponent = this;
        this.singletonComponent = singletonComponent;
        this.scopedComponent = scopedComponent;
    }

    /**
     * Builds a new map and factory on every call; nothing here is kept between calls.
     */
    public final p7.c_2 a() {
        // The expected size of 17 equals the entries added below; keep the two in step when adding
        // an entry.
        e3.e_2.a(17, "expectedSize");
        // Keys are the class names of the provided entries.
        w_2 mapBuilder = new w_2(17);
        // Entry order matches FeatureProvider indices 0 to 16: J6.m is case 0, z6.B is case 3, and
        // B6.s is case 16. Moving an entry here without moving its case there breaks that pairing.
        mapBuilder.b("J6.m", J6.FlagModule_ProvideFlagFactory.provideFlag());
        mapBuilder.b("J6.s", FallbackFlagModule_ProvideFlagFactory.provideFlag());
        mapBuilder.b("w6.m", BooleanModule_ProvideTrueFactory.provideTrue());
        mapBuilder.b("z6.B", IntroductionViewModelModule_ProvideFactory.provide());
        mapBuilder.b("y6.z", IntroductionModule_ProvideFactory.provide());
        mapBuilder.b("I6.z", MainFlowEventModule_ProvideFactory.provide());
        mapBuilder.b("G6.r", MainFlowModule_ProvideFactory.provide());
        mapBuilder.b("L6.p", PracticeModule_ProvideFactory.provide());
        mapBuilder.b("Q6.F", FlagModule_ProvideEnabledFactory.provideEnabled());
        mapBuilder.b("P6.x", SoundsModule_ProvideFactory.provide());
        mapBuilder.b("A6.O", SplashModule_ProvideFactory.provide());
        mapBuilder.b("S6.p", TranslateResultModule_ProvideFactory.provide());
        mapBuilder.b("R6.n", RewardsModule_ProvideFactory.provide());
        mapBuilder.b("U6.q", TranslateModule_ProvideFactory.provide());
        mapBuilder.b("V6.z", V6.FlagModule_ProvideFlagFactory.provideFlag());
        mapBuilder.b("T6.d", TranslateRootModule_ProvideFactory.provide());
        mapBuilder.b("B6.s", OnboardingModule_ProvideFactory.provide());
        M_2 keyMap = mapBuilder.a();
        t7.b_2 keys = new t7.b_2(keyMap);
        ScopedComponent scopedComponent = this.scopedComponent;
        SettingComponent singletonComponent = this.singletonComponent;
        // The singleton component is passed first and the scoped component second.
        ScopedFactory scopedFactory = new ScopedFactory(23, singletonComponent, scopedComponent);
        return new p7.c_2(keys, scopedFactory);
    }
}
