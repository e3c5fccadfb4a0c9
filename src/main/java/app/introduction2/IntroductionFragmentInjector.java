package app.introduction2;

/** Injects IntroductionFragment; the fragment component implements it. */
public interface IntroductionFragmentInjector {
    /**
     * Reached by casting the fragment component to this interface.
     */
    void injectIntroductionFragment(IntroductionFragment fragment);
}
