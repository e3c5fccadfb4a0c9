package app.introduction2;

/** Injects IntroductionPage3Fragment; the fragment component implements it. */
public interface IntroductionPage3Fragment_GeneratedInjector {
    /**
     * Reached by casting the fragment component to this interface.
     */
    void injectIntroductionPage3Fragment(IntroductionPage3Fragment fragment);
}
