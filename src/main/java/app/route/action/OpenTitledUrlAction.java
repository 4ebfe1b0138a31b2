/*
 * Route action that takes url and title from the URI's query parameters. On execute it hands both
 * to Navigator.startBrowser.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.Navigator;

/**
 * 打开url
 */
public class OpenTitledUrlAction extends BaseAction {

    private String url;
    private String title;

    private OpenTitledUrlAction(Activity activity, String url, String title) {
        super(activity);
        this.url = url;
        this.title = title;
    }

    public static OpenTitledUrlAction create(Activity activity, Uri uri) {
        return new OpenTitledUrlAction(activity, uri.getQueryParameter("url"), uri.getQueryParameter("title"));
    }

    @Override
    public void execute() {
        // The flag is true on every call. url or title is null when that parameter is absent from
        // the URI.
        Navigator.startBrowser(activity, url, title, true);
    }
}
