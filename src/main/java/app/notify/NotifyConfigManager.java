/*
 * Lazily created singleton that, when constructed, reads the user's stored notification settings
 * JSON under USER_NOTIFY through PropertiesUtil and parses it into a NotifySettings.
 */
package app.notify;

import com.rallarix.baselibs.utils.PropertiesUtil;

import app.data.model.NotifySettings;
import app.util.GsonUtils;

public class NotifyConfigManager {

    private static NotifyConfigManager instance;

    public NotifyConfigManager() {

        final String str = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.USER_NOTIFY, "");

        userNotifyConfig = GsonUtils.fromJson(str, NotifySettings.class);
    }

    /**
     * Declared after the constructor but assigned inside it, from the stored JSON.
     */
    private NotifySettings userNotifyConfig;

    // 找不到就新建返回
    public static NotifyConfigManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check, made under the
        // class lock, keeps two threads from both constructing one.
        if (null == instance) {
            synchronized (NotifyConfigManager.class) {
                if (null == instance) {
                    instance = new NotifyConfigManager();
                }
            }
        }
        return instance;
    }
}
