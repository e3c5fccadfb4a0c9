package practice;

/**
 * Declares no members; the fragment component is typed as it.
 */
public interface PracticeNavigation {
}
