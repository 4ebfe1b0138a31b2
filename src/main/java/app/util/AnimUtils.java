/*
 * Builds property animators and returns them without starting them, so callers can start them or
 * combine them further. It offers single float properties, a two-axis scale and a timed slide
 * across the screen.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Property animations shared by the floating views and the gift and entry banners.
 */
public class AnimUtils {

    public interface AnimCallback {
        void onAnimStart(int index);

        void onAnimEnd(int index);
    }

    /**
     * The property name is resolved on the view by reflection, so it must name a float property
     * such as alpha or translationY.
     */
    public static ObjectAnimator animate(View view, String property, float from, float to, long duration, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator createFloatAnimator(View view, String property, float from, float to, long duration, TimeInterpolator interpolator) {
        return animate(view, property, from, to, duration, interpolator);
    }

    /** Scales the view in both directions through the given values. */
    public static Animator createScaleAnim(View view, long duration, float... values) {
        AnimatorSet set = new AnimatorSet();
        // Both axes get the same values, so the view keeps its proportions. The set's duration
        // overrides the durations of both children.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", values), ObjectAnimator.ofFloat(view, "scaleY", values));
        set.setDuration(duration);
        return set;
    }

    /** Slides the view in from the right edge, holds it, then slides it out past the left edge. */
    public static AnimatorSet createSlideAnimator(int viewWidth, View view) {
        // The slide starts shifted right by the full screen width from ScreenUtils, whatever the
        // view's own width.
        ObjectAnimator in = ObjectAnimator.ofFloat(view, "translationX", ScreenUtils.screenWidth, 0);
        in.setDuration(500);
        // The slide ends shifted left by viewWidth pixels from the view's laid-out position.
        ObjectAnimator out = ObjectAnimator.ofFloat(view, "translationX", 0, -viewWidth);
        out.setDuration(500);
        // In a sequential set this delay counts from the end of the slide in, so the whole run is
        // 500 + 2000 + 500 = 3000 ms.
        out.setStartDelay(2000);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        return set;
    }
}
