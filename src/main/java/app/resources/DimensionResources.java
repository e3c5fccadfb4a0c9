package app.resources;

import com.elnetra.android.R;

/**
 * Dimension resource ids, as the screens read them.
 */
public final class DimensionResources {
    public static final int _12dp = R.dimen._12dp;

    /**
     * Private so the class is never instantiated; ids are read statically.
     */
    private DimensionResources() {
    }
}
