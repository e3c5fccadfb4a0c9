package app.introduction2;

/**
 * Declares no members; the fragment component is typed as it.
 */
public interface PhraseMarker {
}
