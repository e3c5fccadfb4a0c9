package theme;

/**
 * Declares no members; the fragment component is typed as it.
 */
public interface ThemeComponent {
}
