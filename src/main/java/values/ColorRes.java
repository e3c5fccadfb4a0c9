package values;

import com.elnetra.android.R;

/**
 * Colour resource ids, as the custom views read them.
 */
public final class ColorRes {
    public static final int colorPrimary = R.color.colorPrimary;

    /**
     * Holds constants only and is never instantiated.
     */
    private ColorRes() {}
}
