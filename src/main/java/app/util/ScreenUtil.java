/*
 * Reads size and density from the given context's resources, so the results follow that context's
 * current configuration.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and unit conversions against a given context.
 */
public class ScreenUtil {

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // Adding 0.5 before the cast rounds positive sizes to the nearest pixel: 14 sp at a scale
        // of 2.25 is 31.5, which gives 32.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }
}
