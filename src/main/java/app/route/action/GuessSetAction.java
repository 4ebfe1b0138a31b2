/*
 * Route action that reads the guess_set query parameter when it is built. On execute it writes
 * that text into the setting of the cached InitConfig and saves the config back through DataCache.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.call.model.delete.DataCache;
import app.data.model.InitConfig;

/**
 * 设置猜拳文案
 */
public class GuessSetAction extends BaseAction {

    private String guessSet;

    public GuessSetAction(Activity activity, Uri uri) {
        super(activity);
        guessSet = uri.getQueryParameter("guess_set");
    }

    public static GuessSetAction create(Activity activity, Uri uri) {
        return new GuessSetAction(activity, uri);
    }

    @Override
    public void execute() {
        InitConfig msgIconInfo = DataCache.getInstance().getMsgIconInfo();
        // Skips the update when no config is cached or guess_set is null or empty, so the stored
        // text is kept in those cases.
        if (msgIconInfo != null && !TextUtils.isEmpty(guessSet)) {
            msgIconInfo.realmGet$setting().realmSet$setting_guess(guessSet);
            DataCache.getInstance().saveMsgIconInfo(msgIconInfo);
        }
    }
}
