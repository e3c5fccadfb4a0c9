/*
 * Re-exports the RippleBackground styleable: the attribute array and the index of each attribute
 * within it.
 */
package app.resources;

import com.elnetra.android.R;

/**
 * Styleable resource ids, as the custom views read them.
 */
public final class StyleableResources {
    /**
     * The int fields below are positions in this array, not resource ids; they index the
     * TypedArray obtained with it.
     */
    public static final int[] RippleBackground = R.styleable.RippleBackground;
    public static final int RippleBackground_rb_color = R.styleable.RippleBackground_rb_color;
    public static final int RippleBackground_rb_strokeWidth = R.styleable.RippleBackground_rb_strokeWidth;
    public static final int RippleBackground_rb_radius = R.styleable.RippleBackground_rb_radius;
    public static final int RippleBackground_rb_duration = R.styleable.RippleBackground_rb_duration;
    public static final int RippleBackground_rb_delay = R.styleable.RippleBackground_rb_delay;
    public static final int RippleBackground_rb_rippleAmount = R.styleable.RippleBackground_rb_rippleAmount;
    public static final int RippleBackground_rb_scale = R.styleable.RippleBackground_rb_scale;
    public static final int RippleBackground_rb_type = R.styleable.RippleBackground_rb_type;

    /**
     * Private, so the class stays a holder of static fields.
     */
    private StyleableResources() {}
}
