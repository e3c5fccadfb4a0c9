package app.resources;

import com.elnetra.android.R;

/**
 * Dimension and size resource ids, as the practices screen reads them.
 */
public final class DimenIds {
    /**
     * A dimension id; pers_span_count below is an integer resource, not a dimen.
     */
    public static final int _20dp = R.dimen._20dp;
    /** The column count of the practices grid (an integer resource). */
    public static final int pers_span_count = R.integer.practices_grid_columns;

    /**
     * Private so the class is never instantiated.
     */
    private DimenIds() {
    }
}
