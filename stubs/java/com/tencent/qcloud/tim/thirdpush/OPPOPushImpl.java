/*
 * Stand-in for the push helpers of the app's TUIKit fork (not in the tree). Written from its
 * callers, only the members they use. There is no vendor push on this device.
 */
package com.tencent.qcloud.tim.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** The OPPO push callback handed to the OPPO push SDK; it makes the notification channel. */
public class OPPOPushImpl implements com.heytap.msp.push.callback.ICallBackResultService {
    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel("tuikit", "tuikit", NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }
}
