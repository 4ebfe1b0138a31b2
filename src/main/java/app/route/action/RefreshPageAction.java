/*
 * Opens the main screen again through Navigator.startMain from the stored Activity. No route
 * parameters are read.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;

public class RefreshPageAction extends BaseAction {
    public RefreshPageAction(Activity activity) {
        super(activity);
    }

    public static RefreshPageAction create(Activity activity) {
        return new RefreshPageAction(activity);
    }

    @Override
    public void execute() {
        Navigator.startMain(activity);
    }
}
