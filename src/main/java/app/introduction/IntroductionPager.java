package app.introduction;

/** Injects IntroductionPageTwoFragment, the v1 introduction page; the fragment component implements it. */
public interface IntroductionPager {
    /**
     * Reached by casting the fragment component to this interface.
     */
    void injectIntroductionPageTwoFragment(IntroductionPageTwoFragment fragment);
}
