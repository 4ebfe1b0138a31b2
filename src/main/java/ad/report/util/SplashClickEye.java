/*
 * Keeps one process-wide record of a splash ad's view and animates that view from its place on
 * screen down into a small corner window. attach must run first: it stores the ad softly, the
 * view, the anchor image size and the window size. show checks that state and hands off to
 * animateInto. animateInto scales and moves the view inside root and, when the animation ends,
 * rehosts it in a new frame added to target. reset drops the view and the ad.
 */
package ad.report.util;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEye {
    /**
     * Written once under the class lock in getInstance, and volatile so other threads see the
     * finished object.
     */
    public static volatile SplashClickEye instance;
    public View view;
    public int anchorWidth, anchorHeight;
    /**
     * Soft, so the ad can be reclaimed under memory pressure, after which show returns null.
     */
    public SoftReference<CSJSplashAd> splashAdRef;
    //left or right margin: px
    public int marginX;
    //bottom margin: px
    public int marginY;
    //alignment        [0: left 1: right]
    public int alignment;
    //animation duration
    public int animDuration;
    //window width and height: px
    public int width, height;
    //absolute coordinate of the starting point
    public int[] location = new int[2];
    /**
     * Only changed through setShowing; nothing in this class sets it on its own.
     */
    public boolean showing = false;


    /**
     * splashAdRef is still null here, so updateSize takes the screen-ratio branch. With density 3
     * the margins come to 48 px and 300 px, and alignment 1 puts the window on the right.
     */
    public SplashClickEye(Context context) {
        updateSize(context);
        marginX = DisplayUtils.dpToPx(context, 16);
        marginY = DisplayUtils.dpToPx(context, 100);
        alignment = 1;
        animDuration = 300;
    }

    /**
     * The context of the first call alone builds the instance; contexts passed in later calls are
     * ignored.
     */
    public static SplashClickEye getInstance(Context context) {
        if (instance == null) {
            synchronized (SplashClickEye.class) {
                if (instance == null) instance = new SplashClickEye(context);
            }
        }
        return instance;
    }

    public void reset() {
        splashAdRef = null;
        view = null;
    }

    public CSJSplashAd getSplashAd() {
        return (splashAdRef != null) ? splashAdRef.get() : null;
    }

    public boolean isShowing() {
        return showing;
    }

    public void attach(final CSJSplashAd splashAd, final View view, final View imageView, final Context context) {
        splashAdRef = new SoftReference<>(splashAd);
        this.view = view;
        // Records the start position in location, but animateInto reads a fresh start position of
        // its own.
        view.getLocationOnScreen(location);
        anchorWidth = imageView.getWidth();
        anchorHeight = imageView.getHeight();
        // Runs after splashAdRef is set so that the ad's own dp size, when it gives one, replaces
        // the default.
        updateSize(context);
    }

    public void setShowing(boolean value) {
        showing = value;
    }

    /**
     * Calculation height and width
     */
    public final void updateSize(final Context context) {
        int[] sz = DisplayUtils.getScreenSizePx(context);
        final int smallerSize = Math.min(sz[0], sz[1]);
        // Any missing link (no reference, a reclaimed ad, or no size from the ad) falls back to
        // the screen ratio.
        if (splashAdRef == null || splashAdRef.get() == null || splashAdRef.get().getSplashClickEyeSizeToDp() == null) {
            width = Math.round(smallerSize * 0.3f);
            // For a 1080x1920 screen, width = round(1080 × 0.3) = 324 and height = 324 × 16 / 9 =
            // 576; this is int arithmetic, so the division truncates before the round.
            height = Math.round(width * 16 / 9);
        } else {
            width = DisplayUtils.dpToPx(context, splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
            height = DisplayUtils.dpToPx(context, splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
        }
    }

    public ViewGroup show(final ViewGroup root, final ViewGroup target, final AnimationCallback callback) {
        if (null == root || null == target) return null;
        // Needs a prior attach that has not been reset and whose ad is still reachable.
        if (null == splashAdRef || null == splashAdRef.get() || null == view) return null;
        return animateInto(view, root, target, callback);
    }

    public ViewGroup animateInto(final View view, final ViewGroup root, final ViewGroup target, final AnimationCallback callback) {
        if (null == view || null == target) return null;

        final int[] startLocation = new int[2];
        view.getLocationOnScreen(startLocation);

        final Context context = target.getContext();

        //cmp view w/h
        int vw = view.getWidth();//start w
        int vh = view.getHeight();//start h

        int sw = root.getWidth();//end w
        int sh = root.getHeight();//end h

        if (sw == 0) {
            //failure to obtain root size, using the anchor size
            sw = anchorWidth;
        }
        // Same fallback for the height, using the anchor image size recorded by attach.
        if (sh == 0) {
            sh = anchorHeight;
        }

        //using the final view width and height to proportion view proportion
        float scaleX = (float) width / (float) vw;
        float scaleY = (float) height / (float) vh;

        //end position of the small window
        final float offsetX = alignment == 0
                ? marginX
                : sw - marginX - width;
        // End top-left in root coordinates. With sw 1080, marginX 48 and width 324, right
        // alignment puts x at 708. With sh 1920, marginY 300 and height 576, y is 1044.
        final float offsetY = sh - marginY - height;

        //dis parent
        DisplayUtils.removeFromParent(view);
        //set layout param
        root.addView(view, new FrameLayout.LayoutParams(vw, vh));

        // Returned at once, still empty and without a parent; it gets the view and joins target
        // only in onAnimationEnd.
        final FrameLayout frameLayout = new FrameLayout(context);

        float pivotX;
        float pivotY;

        // The pivot is at the top-left corner, so scaling shrinks toward that corner and the x/y
        // targets place the shrunken view's corner exactly at the offset.
        pivotX = 0;
        pivotY = 0;

        //transition
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);

        // With tension 0 the overshoot interpolator becomes a plain ease-out that stops at the
        // target without passing it.
        ViewPropertyAnimator animator = view.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                //target position
                .x(offsetX)
                .y(offsetY)
                //interpolator
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Passes the duration so the caller can time its own transition to this one.
                if (callback != null) callback.onStart(animDuration);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //dis parent
                DisplayUtils.removeFromParent(view);
                //restore the transition
                view.setScaleX(1);
                view.setScaleY(1);
                // Clears the animated scale and position so the view fills the frame normally once
                // rehosted.
                view.setX(0);
                view.setY(0);
                //refresh target location
                int[] locationEnd = new int[2];
                target.getLocationOnScreen(locationEnd);

                // Turns the root-relative end point into target coordinates by subtracting
                // target's screen origin and adding the view's start screen origin; with both
                // origins at 0 the frame lands at 708, 1044.
                float toX = offsetX - locationEnd[0];
                float toY = offsetY - locationEnd[1];
                toX += startLocation[0];
                toY += startLocation[1];
                frameLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // The frame, not the view, takes the small window size; the view fills it through
                // MATCH_PARENT.
                ViewGroup.LayoutParams layout = new FrameLayout.LayoutParams(width, height);
                target.addView(frameLayout, layout);
                frameLayout.setTranslationX(toX);
                frameLayout.setTranslationY(toY);

                // Runs only after the frame is in target; a cancelled animation never attaches the
                // frame or calls onEnd.
                if (callback != null) callback.onEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        return frameLayout;
    }

    /**
     * Lets the caller follow the start and end of the shrink animation.
     */
    public interface AnimationCallback {
        void onStart(int duration);

        void onEnd();
    }
}
