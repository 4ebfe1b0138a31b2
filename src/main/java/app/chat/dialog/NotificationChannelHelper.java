/*
 * getChannelId always returns one fixed id whatever the context, so notifications posted with it
 * land on the channel that createChannel makes.
 */
package app.chat.dialog;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** The notification channel that new-message notifications are posted on. */
public class NotificationChannelHelper {
    private static final String CHANNEL_ID = "new_message";

    public static String getChannelId(Context context) {
        return CHANNEL_ID;
    }

    /** Creates the channel once (Android 8 and later); creating it again changes nothing. */
    public static void createChannel(Context context) {
        // Channels exist only from Android 8; earlier versions post notifications without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Checking first leaves an existing channel untouched, so its name and high importance are
        // set only when it is first made.
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(com.rallarix.lm.R.string.new_message_channel), NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
