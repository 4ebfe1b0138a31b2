/*
 * Process-wide static holder for a Context, a SparseArray of Notification objects keyed by int, a
 * current tag and an enabled flag. enabled starts false and the tag stays null until set.
 */
package app.chat.dialog;

import android.app.Notification;
import android.content.Context;
import android.util.SparseArray;

public class NotificationCache {
    private static Context context;
    private static SparseArray<Notification> notifications = new SparseArray<>();
    private static String currentTag;

    private static boolean enabled;

    public static void clearCurrentTag() {
        currentTag = null;
    }

    public static String getCurrentTag() {
        return currentTag;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Returns the shared array itself, so changes made by callers are seen by every other user.
     */
    public static SparseArray<Notification> getNotifications() {
        return notifications;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setCurrentTag(String currentTag) {
        NotificationCache.currentTag = currentTag;
    }

    public static void setContext(Context context) {
        NotificationCache.context = context;
    }

    public static void setEnabled(boolean enabled) {
        NotificationCache.enabled = enabled;
    }
}
