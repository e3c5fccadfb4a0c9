package app.introduction;

/** Injects PageThreeFragment, the v1 introduction page; the fragment component implements it. */
public interface IntroductionState {
    /**
     * Reached by casting the fragment component to this interface.
     */
    void injectPageThreeFragment(PageThreeFragment fragment);
}
