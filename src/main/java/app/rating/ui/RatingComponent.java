package app.rating.ui;

/**
 * Declares no members; the fragment component is typed as it.
 */
public interface RatingComponent {
}
