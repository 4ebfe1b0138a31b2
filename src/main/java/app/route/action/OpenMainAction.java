/*
 * Opens the settings screen through Navigator.startSettings. create takes a route Uri but reads
 * nothing from it.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.Navigator;

/**
 * 打开设置
 */
public class OpenMainAction extends BaseAction {

    private OpenMainAction(Activity activity) {
        super(activity);
    }

    public static OpenMainAction create(Activity activity, Uri uri) {
        return new OpenMainAction(activity);
    }

    @Override
    public void execute() {
        Navigator.startSettings(activity);
    }
}
