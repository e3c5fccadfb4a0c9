/*
 * Draws concentric RippleCircleView children centred in this RelativeLayout, which grow and fade
 * in a staggered, endlessly repeating pulse. The constructor reads colour, stroke, radius, timing,
 * count, scale and type from XML attributes, builds one Paint and adds the circles. It also queues
 * three animators per circle into one AnimatorSet. startRippleAnimation shows the circles and
 * starts the set, stopRippleAnimation ends it, and the running flag keeps repeated calls from
 * redoing that work.
 */
package com.elnetra.featuremain.ui.customview;

import app.resources.StyleableResources;

import androidx.core.content.ContextCompat;

import ripple.RippleCircleView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import values.ColorRes;
import values.DimensionResources;

public class RippleBackground extends RelativeLayout {

    /**
     * Base radius in pixels; together with strokeWidth it sets each circle's layout width and
     * height.
     */
    public float radius;
    /**
     * Stroke width in pixels, forced to 0 for the filled type so it adds nothing to the circle
     * size.
     */
    public float strokeWidth;
    public Paint paint;
    public AnimatorSet animatorSet;
    /**
     * Guards startRippleAnimation() so repeated calls do not restart an already running set.
     */
    public boolean running = false;
    /**
     * Keeps every added circle so startRippleAnimation can make them all visible.
     */
    public final ArrayList<RippleCircleView> rippleViews = new ArrayList<>();

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor preview nothing below runs, so paint and animatorSet stay null and
        // no circles are added.
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableResources.RippleBackground);
            int rippleColor = typedArray.getColor(StyleableResources.RippleBackground_rb_color, ContextCompat.getColor(context, ColorRes.colorPrimary));
            strokeWidth = typedArray.getDimension(StyleableResources.RippleBackground_rb_strokeWidth, getResources().getDimension(DimensionResources._3dp));
            radius = typedArray.getDimension(StyleableResources.RippleBackground_rb_radius, getResources().getDimension(DimensionResources._65dp));
            // Defaults: 3000 ms per pulse, 3000 ms between circle starts, 6 circles, growth to 2.0
            // times size, type 0.
            final int rippleDuration = typedArray.getInt(StyleableResources.RippleBackground_rb_duration, 3000);
            final int rippleDelay = typedArray.getInt(StyleableResources.RippleBackground_rb_delay, 3000);
            final int rippleAmount = typedArray.getInt(StyleableResources.RippleBackground_rb_rippleAmount, 6);
            final float rippleScale = typedArray.getFloat(StyleableResources.RippleBackground_rb_scale, 2.0f);
            final int rippleType = typedArray.getInt(StyleableResources.RippleBackground_rb_type, 0);
            // Recycled only after every value has been read, since a recycled TypedArray must not
            // be used.
            typedArray.recycle();

            paint = new Paint();
            paint.setAntiAlias(true);

            // Type 0 draws filled discs with no stroke; any other value draws outlined rings.
            if (rippleType == 0) {
                strokeWidth = 0;
                paint.setStyle(Paint.Style.FILL);
            } else paint.setStyle(Paint.Style.STROKE);

            paint.setColor(rippleColor);

            // With the defaults, type 0 zeroes the stroke, so the size is 65dp * 2 = 130dp; a ring
            // type gives (65dp + 3dp) * 2 = 136dp, in pixels truncated to int.
            int rippleSize = (int) ((radius + strokeWidth) * 2);
            // This one LayoutParams object is reused for every circle, so all share the same size
            // and centring rule.
            LayoutParams rippleParams = new LayoutParams(rippleSize, rippleSize);
            rippleParams.addRule(CENTER_IN_PARENT, TRUE);

            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

            ArrayList<Animator> animatorList = new ArrayList<>();
            // Each pass adds one circle plus its X scale, Y scale and alpha animators, so the set
            // holds 3 * rippleAmount animators; a count of 0 leaves it empty.
            for (int i = 0; i < rippleAmount; i++) {
                RippleCircleView rippleView = new RippleCircleView(RippleBackground.this, context);
                addView(rippleView, rippleParams);
                rippleViews.add(rippleView);

                final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, View.SCALE_X, 1.0f, rippleScale);
                // Infinite RESTART repetition snaps each circle back to scale 1.0 and loops until
                // the set is ended.
                scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
                // Staggers the circles: with the default 3000 ms delay, circle i starts at i *
                // 3000 ms, so six circles start at 0, 3000, ... 15000 ms; the long cast stops
                // large products overflowing int.
                scaleXAnimator.setStartDelay((long) i * rippleDelay);
                scaleXAnimator.setDuration(rippleDuration);
                scaleXAnimator.setInterpolator(new AccelerateInterpolator());
                animatorList.add(scaleXAnimator);

                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, View.SCALE_Y, 1.0f, rippleScale);
                scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
                scaleYAnimator.setStartDelay((long) i * rippleDelay);
                scaleYAnimator.setDuration(rippleDuration);
                scaleXAnimator.setInterpolator(new AccelerateInterpolator());
                animatorList.add(scaleYAnimator);

                // Fades each circle from opaque to transparent over the same duration, so it
                // vanishes as it reaches full scale.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, View.ALPHA, 1.0f, 0f);
                alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                alphaAnimator.setStartDelay((long) i * rippleDelay);
                alphaAnimator.setDuration(rippleDuration);
                scaleXAnimator.setInterpolator(new AccelerateInterpolator());
                animatorList.add(alphaAnimator);
            }

            // playTogether starts all animators at once; only their start delays make the circles
            // appear one after another.
            animatorSet.playTogether(animatorList);
        }
    }

    public final void startRippleAnimation() {
        if (!running) {
            // Circles are made visible right before the set starts.
            for (RippleCircleView rippleView : rippleViews)
                rippleView.setVisibility(VISIBLE);

            // Depends on the constructor having built animatorSet, which happens only outside edit
            // mode.
            animatorSet.start();
            running = true;
        }
    }

    public final boolean isRippleAnimationRunning() {
        return running;
    }

    /**
     * Changes only the flag, without starting or ending animatorSet, so later start and stop calls
     * decide by this value alone.
     */
    public final void setRippleAnimationRunning(boolean running) {
        this.running = running;
    }

    /** Ends a running animation; the next start plays it from the beginning. */
    public final void stopRippleAnimation() {
        if (running) {
            // Reached only while running is true, so a second stop call does nothing.
            animatorSet.end();
            running = false;
        }
    }

}
