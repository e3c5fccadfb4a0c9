package P6;

/**
 * Declares no members; the fragment component is typed as it.
 */
public interface SoundsNavigation {
}
