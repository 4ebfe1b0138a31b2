/*
 * Opens the edit-info screen through Navigator.startEditInfo from the stored Activity. It neither
 * reads nor stores any route parameters.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;

/**
 * 设置信息
 */
public class OpenLoginAction extends BaseAction {
    public OpenLoginAction(Activity activity) {
        super(activity);
    }

    public static OpenLoginAction create(Activity activity) {
        return new OpenLoginAction(activity);
    }

    @Override
    public void execute() {
        Navigator.startEditInfo(activity);
    }
}
