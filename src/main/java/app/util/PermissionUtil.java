/*
 * Builds intents for this package's overlay settings page and notification settings page and
 * starts them from the given activity. They are started with startActivity, so no activity result
 * comes back from them.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system settings pages for the permissions a user must grant by hand.
 */
public class PermissionUtil {
    /** Returned by openNotificationSettings: the user was sent to the settings and comes back later. */
    public static final int REQUEST_NOTIFY_SETTINGS = 102;

    public static void openOverlaySettings(Activity activity) {
        // The package: URI opens the page on this app's own entry rather than on the list of all
        // apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** Opens the overlay settings only while the permission is missing. */
    public static void requestOverlayPermission(Activity activity) {
        // Settings.canDrawOverlays exists from API 23 on, so callers need at least that level.
        if (!Settings.canDrawOverlays(activity)) openOverlaySettings(activity);
    }

    public static int openNotificationSettings(Activity activity) {
        Intent intent;
        // From Android 8.0 the app's own notification page is opened; older versions get the app
        // details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivity(intent);
        // The constant is only returned for the caller to keep, because the page was started
        // without a request code.
        return REQUEST_NOTIFY_SETTINGS;
    }
}
