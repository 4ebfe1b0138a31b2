/*
 * Reads the system display metrics once, when the class loads, and the sizes and context-free
 * conversions use that snapshot. Later rotations and per-context configuration do not change them,
 * while the context overloads read the current metrics.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversions from the display metrics; callers use several names for the
 * same conversion.
 */
public class ScreenUtils {
    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();
    /**
     * These values are copied at class load. Several names hold the same width or height, and
     * nothing in this class updates them afterwards.
     */
    public static int screenWidth = METRICS.widthPixels;
    public static int screenHeight = METRICS.heightPixels;
    public static int SCREEN_WIDTH = screenWidth;
    public static int SCREEN_HEIGHT = screenHeight;
    public static int width = screenWidth;
    /** Width of a centred dialog: the screen less a 30 dp margin each side. */
    public static int dialogWidth = screenWidth - dp2px(60);

    public static int dp2px(float dp) {
        // Rounds positive values to the nearest pixel: 30 dp at density 2.75 is 82.5, which gives
        // 83. At that density dialogWidth's 60 dp is 165, so a 1080-pixel screen gives 915.
        return (int) (dp * METRICS.density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) { return dp2px(dp); }

    public static int dpToPx(Context context, float dp) { return dp2px(context, dp); }

    public static int dip2px(float dp) { return dp2px(dp); }

    public static int dip2px(Context context, float dp) { return dp2px(context, dp); }

    public static int dp(float dp) { return dp2px(dp); }

    public static int dp(Context context, float dp) { return dp2px(context, dp); }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the platform dimension by name. If the resource is absent the id is 0, and the
        // height returned is 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
