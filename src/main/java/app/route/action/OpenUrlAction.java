/*
 * Route action that stores the URI's url query parameter and passes it to Navigator.openUrl on
 * execute.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.Navigator;

/**
 * 打开url
 */
public class OpenUrlAction extends BaseAction {

    private String url;

    private OpenUrlAction(Activity activity, String url) {
        super(activity);
        this.url = url;
    }

    public static OpenUrlAction create(Activity activity, Uri uri) {
        // getQueryParameter returns null when url is missing, and that null is passed on
        // unchanged.
        return new OpenUrlAction(activity, uri.getQueryParameter("url"));
    }

    @Override
    public void execute() {
        Navigator.openUrl(activity, url);
    }
}
