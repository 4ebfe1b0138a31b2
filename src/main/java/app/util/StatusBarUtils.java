/*
 * Works on the activity's window. setTranslucent lays the content under a transparent status bar,
 * setTextBlack toggles dark bar icons, and setStatusBarColor darkens a colour by an alpha. The
 * other short methods only forward to these three.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.rallarix.baselibs.base.BaseActivity;

/**
 * Status bar colour and text colour. The calls that make the bar transparent also apply the
 * activity's isStatusBarTextBlack flag, so a screen sets that flag first.
 */
public class StatusBarUtils {

    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag brings back the system's own tinted bar and overrides any set
        // colour, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // OR-ing keeps any existing visibility flags. LAYOUT_FULLSCREEN lets the layout run under
        // the bar, so screens must pad their own top edge.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Other activities keep whatever icon colour they already had.
        if (activity instanceof BaseActivity) {
            setTextBlack(((BaseActivity) activity).isStatusBarTextBlack, activity);
        }
    }

    public static void apply(Activity activity) { setTranslucent(activity); }

    public static void applyStatusBar(Activity activity) { setTranslucent(activity); }

    public static void initStatusBar(Activity activity) { setTranslucent(activity); }

    public static void setImmersive(Activity activity) { setTranslucent(activity); }

    public static void setStatusBarTransparent(Activity activity) { setTranslucent(activity); }

    public static void setTextBlack(boolean black, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-bar bit changes, and all other visibility flags are kept. The flag exists
        // from API 23 on and gives dark icons.
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarMode(boolean black, Activity activity) { setTextBlack(black, activity); }

    public static void setStatusBarStyle(boolean black, Activity activity) { setTextBlack(black, activity); }

    /** alpha 0 keeps the colour as given, 255 makes it black. */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // Each channel is scaled by 1 − alpha/255: red 200 with alpha 51 gives 200 × 0.8 = 160.
        // The colour's own alpha is kept.
        float a = 1 - alpha / 255f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.argb(Color.alpha(color),
                (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }

    /**
     * Alpha 0 makes the scale factor 1, so the colour is set unchanged.
     */
    public static void setColor(Activity activity, int color) { setStatusBarColor(activity, color, 0); }
}
