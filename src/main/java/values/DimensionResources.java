package values;

import com.elnetra.android.R;

/**
 * Dimension resource ids, as the custom views read them.
 */
public final class DimensionResources {
    public static final int _3dp = R.dimen._3dp;
    public static final int _65dp = R.dimen._65dp;

    /**
     * Holds constants only and is never instantiated.
     */
    private DimensionResources() {}
}
