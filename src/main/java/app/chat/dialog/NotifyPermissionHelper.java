/*
 * Decides whether an incoming message may raise a notification. shouldNotify needs the current
 * chat not to be an av_team one, the session to differ from the target set by setTarget, and push,
 * notify and overlay permission all to allow it. notifyEnabled is read once, at construction, from
 * a per-user JSON setting; pushEnabled starts true and changes only through its setter.
 * getInstance lazily creates one shared instance and returns it on later calls.
 */
package app.chat.dialog;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.rallarix.baselibs.utils.PropertiesUtil;

import app.AppContext;
import app.util.GsonUtils;
import app.call.api.UserRepository2;
import app.data.model.NotifySettings;

public class NotifyPermissionHelper {


    public interface ChatType {
        String NONE = "none";
        String P2P = "p2p";
        String AV_TEAM = "av_team";
    }

    private static NotifyPermissionHelper instance;

    public static NotifyPermissionHelper getInstance() {
        if (instance == null) {
            instance = new NotifyPermissionHelper();
        }
        return instance;
    }

    private String targetId = null;
    /**
     * Starts as "none" with a null target, which makes isSameTarget false for any id.
     */
    private String chatType = ChatType.NONE;
    private boolean notifyEnabled = true;
    private boolean pushEnabled = true;

    public NotifyPermissionHelper() {
        loadConfig();
    }

    /**
     * Without a current user nothing is read and both flags stay true. The key is USER_NOTIFY
     * followed by the user id; a null parse result falls back to a new NotifySettings.
     */
    private void loadConfig() {
        if (UserRepository2.getCurrentUser() == null) {
            return;
        }

        String notifyKey = String.format("%s%s", PropertiesUtil.SpKey.USER_NOTIFY, UserRepository2.getCurrentUser().userid);
        String cacheValue = PropertiesUtil.getInstance().getStringByName(notifyKey, "");
        NotifySettings settings = GsonUtils.fromJson(cacheValue, NotifySettings.class);
        if (settings == null) {
            settings = new NotifySettings();
        }
        notifyEnabled = settings.msgFloatEnabled;
    }


    public boolean isNotifyAllowed() {
        return pushEnabled && notifyEnabled && canDrawOverlays();
    }

    public boolean shouldNotify(String sessionId) {
        return !isAvTeamChat() && !isSameTarget(sessionId) && isNotifyAllowed();
    }

    /**
     * Below API 23 there is no runtime overlay permission, so it counts as granted; from 23 on
     * Settings.canDrawOverlays is asked with the app context.
     */
    public boolean canDrawOverlays() {
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        if (sdkVersion < 23) {
            return true;
        } else if (sdkVersion >= 23) {
            Context context = AppContext.getContext();
            return Settings.canDrawOverlays(context);
        }
        return false;
    }


    public boolean isAvTeamChat() {
        return ChatType.AV_TEAM.equals(chatType);
    }

    /**
     * Example: after setTarget("p2p", "u1"), "u1" matches and "u2" does not, so shouldNotify("u1")
     * is false; an empty id never matches.
     */
    public boolean isSameTarget(String targetId) {
        return !TextUtils.isEmpty(targetId) && !ChatType.NONE.equals(chatType) && targetId.equals(this.targetId);
    }


    public void setTarget(String chatType, String targetId) {
        this.targetId = targetId;
        this.chatType = chatType;
    }

    public void setNotifyEnabled(boolean enabled) {
        this.notifyEnabled = enabled;
    }

    public void setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
    }
}
