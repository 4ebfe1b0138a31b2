/*
 * Opens the feedback screen through Navigator.startFeedback from the stored Activity. It takes no
 * route parameters.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;

/**
 * 意见反馈
 */
public class OpenSettingAction extends BaseAction {

    private OpenSettingAction(Activity activity) {
        super(activity);
    }

    public static OpenSettingAction create(Activity activity) {
        return new OpenSettingAction(activity);
    }

    @Override
    public void execute() {
        Navigator.startFeedback(activity);
    }
}
