/*
 * Posts and clears the chat message notification, and a call notification slot, through the system
 * NotificationManager, and mirrors each posted notification in a static SparseArray keyed by
 * notification id. showNewMessage is the entry point: it obtains the manager and notification
 * channel, then looks up the sender's profile asynchronously. In either callback, when start is
 * set and this instance has built no notification yet, it builds one that opens ChatActivity for
 * the sender. The update methods do nothing until showNewMessage has stored the manager in the
 * static field shared by all instances.
 */
package app.chat.dialog;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;

import app.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理通知栏显示
 */
public class NotificationHelper {

    /**
     * Fixed ids mean each new message notification replaces the previous one instead of stacking.
     */
    private static final int MSG_NOTIFY_ID = 110;
    private static final int MSG_REQUEST_CODE = 111;
    private static final int CALL_NOTIFY_ID = 112;

    /**
     * Static and set only in showNewMessage; while it is null the update methods and both lookup
     * callbacks do nothing.
     */
    private static NotificationManager notificationManager;
    /**
     * Tracks notifications posted by this class, keyed by the ids above; an entry is removed when
     * the matching notification is cancelled.
     */
    private static SparseArray<Notification> notificationCache = new SparseArray<>();

    /**
     * Holds the last profile fetched; until a lookup returns at least one entry it is an empty
     * default, and its nickname becomes the notification title.
     */
    private V2TIMUserFullInfo userInfo = new V2TIMUserFullInfo();
    private String peerId;
    private String title;
    /**
     * Kept per instance: once built, a later start request on the same helper cancels the
     * notification instead of building a new one.
     */
    private Notification msgNotification;
    private Notification callNotification;
    private Context context;
    private Notification incomingNotification;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public static SparseArray<Notification> getNotificationCache() {
        return notificationCache;
    }

    /**
     * setAutoCancel is always true here; the autoCancel argument only decides whether default
     * sound is added. Example: vibrate false and autoCancel false, as both callers pass, give
     * DEFAULT_LIGHTS only and an explicitly silent notification; true and true give vibrate,
     * lights and sound.
     */
    private Notification buildNotificationInstance(PendingIntent pi, String title, String content,
                                                   String ticker, int iconId, boolean autoCancel, boolean vibrate) {
        // The channel id comes from NotificationChannelHelper; showNewMessage creates that channel
        // before any notification is built.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                NotificationChannelHelper.getChannelId(context));
        builder.setContentTitle(title) //title
                .setContentText(content) //content
                .setAutoCancel(true) //auto cancel notification
                .setContentIntent(pi) //pending intent
                .setTicker(ticker)
                .setSmallIcon(iconId); //notification icon
        int defaultValue = 0;
        if (vibrate) {
            defaultValue |= Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        } else {
            defaultValue |= Notification.DEFAULT_LIGHTS;
        }
        if (autoCancel) {
            defaultValue |= Notification.DEFAULT_SOUND;
        } else {
            builder.setSound(null);
        }
        builder.setDefaults(defaultValue);

        Notification notification = builder.build();
        return notification;
    }

    private void prepareMessageAlert(V2TIMMessage v2TIMMessage) {
    }

    private void prepareUserAlert(String peerId) {
    }

    private void prepareCallAlert() {

    }

    public static NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * With start, posts incomingNotification under the call id and stores callNotification in the
     * cache; otherwise cancels that id and removes its cache entry.
     */
    public void updateCallNotification(boolean start) {
        if (notificationManager != null) {
            if (start) {
                prepareCallAlert();
                notificationManager.notify(CALL_NOTIFY_ID, incomingNotification);
                NotificationHelper.getNotificationCache().put(CALL_NOTIFY_ID, callNotification);
            } else {
                notificationManager.cancel(CALL_NOTIFY_ID);
                NotificationHelper.getNotificationCache().remove(CALL_NOTIFY_ID);
            }
        }
    }

    /**
     * Same pattern as the call variant for the message id, posting whatever msgNotification
     * currently holds.
     */
    public void updateMessageNotification(V2TIMMessage message, boolean start) {
        if (notificationManager != null) {
            if (start) {
                prepareMessageAlert(message);
                notificationManager.notify(MSG_NOTIFY_ID, msgNotification);
                NotificationHelper.getNotificationCache().put(MSG_NOTIFY_ID, msgNotification);
            } else {
                notificationManager.cancel(MSG_NOTIFY_ID);
                NotificationHelper.getNotificationCache().remove(MSG_NOTIFY_ID);
            }
        }
    }

    public void showNewMessage(String peerId, final V2TIMMessage v2TIMMessage, boolean start) {
        this.peerId = peerId;
        List<String> imUserList = new ArrayList<>();
        imUserList.add(peerId);
        // Storing the system service in the static field also enables the update methods on every
        // instance.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannelHelper.createChannel(context);
        // The profile lookup is asynchronous; both callbacks re-check the manager and build or
        // clear the notification by the start flag captured here.
        V2TIMManager.getInstance().getUsersInfo(imUserList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (getNotificationManager() == null) {
                    return;
                }
                if (start) {
                    if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
                        // Only the first profile is used, since the request names a single user;
                        // an empty or null list leaves the previous userInfo in place.
                        userInfo = v2TIMUserFullInfos.get(0);
                    }
                    if (msgNotification == null) {
                        //点击后进入相应会话
                        ChatInfo chatinfo = new ChatInfo();
                        // The ChatInfo targets the message sender and is named by the profile
                        // nickname or, if that is empty, by the sender id.
                        chatinfo.setType(1);
                        chatinfo.setId(v2TIMMessage.getSender());
                        Log.d("", "onSuccess: " + v2TIMMessage.getSender());
                        chatinfo.setChatName(TextUtils.isEmpty(userInfo.getNickName()) ?
                                v2TIMMessage.getSender() :
                                userInfo.getNickName());

                        Intent notificationIntent = new Intent(context, ChatActivity.class);
                        notificationIntent.putExtra("chatInfo", chatinfo);
                        notificationIntent.putExtra("from_notification", true); // notification background tag
                        // SINGLE_TOP with CLEAR_TOP reuses an open ChatActivity instead of
                        // stacking a new one; NEW_TASK is needed to start an activity from a
                        // non-activity context.
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        notificationIntent.setAction(Intent.ACTION_VIEW);
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // The same preview text serves as ticker and body; when a
                        // ButtonActionHandler is registered, its styled rendering is flattened
                        // back to a plain string.
                        String ticker = ImMessageUtils.getV2TimMessageSummary(v2TIMMessage);
                        String content = ticker;
                        ButtonActionHandler helper = ChatActionFactory.getHandler();
                        if (helper != null) {
                            CharSequence spannableString = helper.buildStyledText(AppContext.getContext(), content, false, 0xFF000000);
                            content = spannableString.toString();
                        }
                        int icon = R.drawable.ic_stat_notify_msg;
                        // With a fixed request code and FLAG_UPDATE_CURRENT, an existing pending
                        // intent is reused and its extras are replaced by this chat's.
                        PendingIntent intent = PendingIntent.getActivity(context, MSG_REQUEST_CODE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // The title is the profile nickname; both false flags make the
                        // notification silent with lights only.
                        msgNotification = buildNotificationInstance(intent, userInfo.getNickName(), content, content, icon, false, false);

                        notificationManager.notify(MSG_NOTIFY_ID, msgNotification);
                        NotificationHelper.getNotificationCache().put(MSG_NOTIFY_ID, msgNotification);
                    } else {
                        // A notification this instance has already built is cancelled rather than
                        // refreshed.
                        notificationManager.cancel(MSG_NOTIFY_ID);
                        NotificationHelper.getNotificationCache().remove(MSG_NOTIFY_ID);
                    }
                } else {
                    // A false start clears the message notification and its cache entry.
                    notificationManager.cancel(MSG_NOTIFY_ID);
                    NotificationHelper.getNotificationCache().remove(MSG_NOTIFY_ID);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getNotificationManager() == null) {
                    return;
                }
                if (start) {
                    if (msgNotification == null) {
                        ChatInfo chatinfo = new ChatInfo();
                        chatinfo.setType(1);
                        chatinfo.setId(v2TIMMessage.getSender());
                        chatinfo.setChatName(v2TIMMessage.getSender());

                        Intent notificationIntent = new Intent(context, ChatActivity.class);
                        notificationIntent.putExtra("chatInfo", chatinfo);
                        notificationIntent.putExtra("from_notification", true); // notification background tag
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        notificationIntent.setAction(Intent.ACTION_VIEW);
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        String ticker = ImMessageUtils.getV2TimMessageSummary(v2TIMMessage);
                        String content = ticker;
                        ButtonActionHandler helper = ChatActionFactory.getHandler();
                        if (helper != null) {
                            CharSequence spannableString = helper.buildStyledText(AppContext.getContext(), content, false, 0xFF000000);
                            content = spannableString.toString();
                        }
                        int icon = R.drawable.ic_stat_notify_msg;

                        PendingIntent intent = PendingIntent.getActivity(context, MSG_REQUEST_CODE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        msgNotification = buildNotificationInstance(intent, v2TIMMessage.getSender(), content, content, icon, false, false);

                        notificationManager.notify(MSG_NOTIFY_ID, msgNotification);
                        NotificationHelper.getNotificationCache().put(MSG_NOTIFY_ID, msgNotification);
                    } else {
                        notificationManager.cancel(MSG_NOTIFY_ID);
                        NotificationHelper.getNotificationCache().remove(MSG_NOTIFY_ID);
                    }
                } else {
                    notificationManager.cancel(MSG_NOTIFY_ID);
                    NotificationHelper.getNotificationCache().remove(MSG_NOTIFY_ID);
                }
            }
        });
    }

}
