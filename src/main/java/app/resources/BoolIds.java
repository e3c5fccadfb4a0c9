package app.resources;

import com.elnetra.android.R;

/**
 * Boolean resource ids, as the screens read them.
 */
public final class BoolIds {
    /** True on screens of 600dp and wider. */
    public static final int is_tablet = R.bool.is_tablet;

    /**
     * Private so the class is never instantiated; ids are read statically.
     */
    private BoolIds() {
    }
}
