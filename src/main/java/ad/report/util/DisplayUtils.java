package ad.report.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * Convert dp to px,according to the current screen
     *
     * @param context used for the display density
     * @param dpValue amount to convert
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // A non-positive density is treated as 1.
        scale = scale <= 0 ? 1 : scale;
        // Adding 0.5 rounds positive values to nearest. Example: 100dp at density 2.625 is 262.5 +
        // 0.5, giving 263px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Real screen size in px, or {0, 0} if the context is null
     *
     * @param context used to get the window service
     */
    public static int[] getRealScreenSize(Context context) {
        int[] wh = {0, 0};
        if (context == null) return wh;
        WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = mgr.getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // From API 17 the real size includes system bars; earlier versions use the app-visible
        // size.
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(displayMetrics);
        } else {
            defaultDisplay.getMetrics(displayMetrics);
        }
        wh[0] = displayMetrics.widthPixels;
        wh[1] = displayMetrics.heightPixels;
        return wh;
    }

    /**
     * Screen size in dp, from the display metrics of the application context
     *
     * @param context used to get the application context
     */
    public static int[] getScreenSizeDp(Context context) {
        Context appContext = context.getApplicationContext();
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        // Pixel counts come from the application context, but density comes from the given
        // context.
        int[] size = {pxToDp(context, metrics.widthPixels), pxToDp(context, metrics.heightPixels)};
        return size;
    }

    /**
     * Screen size in px, from the display metrics of the application context; null if the context is null
     *
     * @param context used to get the application context
     */
    public static int[] getScreenSizePx(Context context) {
        // Returns null here, unlike getRealScreenSize's {0, 0}.
        if (context == null) return null;
        Context appContext = context.getApplicationContext();
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        int[] size = {metrics.widthPixels, metrics.heightPixels};
        return size;
    }

    /**
     * Convert px to dp, according to the current screen
     *
     * @param context used for the display density
     * @param pxValue amount to convert
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        scale = scale <= 0 ? 1 : scale;
        // Example: 263px at density 2.625 is 100.19 + 0.5, giving 100dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void removeFromParent(View child) {
        // Any failure during removal is swallowed. A parent that is not a ViewGroup is left
        // untouched.
        try {
            if (child == null) return;
            ViewParent parent = child.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(child);
            }
        } catch (Throwable ignored) {
        }
    }
}
