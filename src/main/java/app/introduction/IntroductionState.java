package app.introduction;

/**
 * Declares no members; the fragment component is typed as it.
 */
public interface IntroductionState {
}
