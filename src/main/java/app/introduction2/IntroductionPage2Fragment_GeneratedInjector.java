package app.introduction2;

/** Injects IntroductionPage2Fragment; the fragment component implements it. */
public interface IntroductionPage2Fragment_GeneratedInjector {
    /**
     * Reached by casting the fragment component to this interface.
     */
    void injectIntroductionPage2Fragment(IntroductionPage2Fragment fragment);
}
