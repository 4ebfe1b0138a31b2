/*
 * Opens the ID-card binding screen through Navigator.startIdCardBind on the stored Activity. It
 * reads no route parameters.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;

/**
 * 实名认证
 */
public class MainPageAction extends BaseAction {
    public MainPageAction(Activity activity) {
        super(activity);
    }

    public static MainPageAction create(Activity activity) {
        return new MainPageAction(activity);
    }

    @Override
    public void execute() {
        Navigator.startIdCardBind(activity);
    }
}
