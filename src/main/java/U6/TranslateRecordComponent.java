package U6;

/**
 * Declares no members; the fragment component is typed as it.
 */
public interface TranslateRecordComponent {
}
