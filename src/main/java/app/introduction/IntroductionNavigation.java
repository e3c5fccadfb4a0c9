package app.introduction;

/** Injects PageOneFragment, the v1 introduction page; the fragment component implements it. */
public interface IntroductionNavigation {
    /**
     * Reached by casting the fragment component to this interface.
     */
    void injectPageOneFragment(PageOneFragment fragment);
}
