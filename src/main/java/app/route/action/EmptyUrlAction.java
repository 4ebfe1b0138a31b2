/*
 * Builds an action from the url query parameter of a route Uri. Its execute body is empty, so
 * running it changes nothing and shows nothing.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

public class EmptyUrlAction extends BaseAction {

    private String url;

    private EmptyUrlAction(Activity activity, String url) {
        super(activity);
        this.url = url;
    }

    public static EmptyUrlAction create(Activity activity, Uri uri) {
        String url = uri.getQueryParameter("url");
        return new EmptyUrlAction(activity, url);
    }

    @Override
    public void execute() {
    }
}
