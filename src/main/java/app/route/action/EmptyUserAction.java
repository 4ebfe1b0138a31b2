/*
 * Builds an action that holds the userid query parameter from a route Uri. Its execute body is
 * empty, so running it leaves the screen and all state as they were.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

public class EmptyUserAction extends BaseAction {

    private String userId;

    private EmptyUserAction(Activity activity, String userId) {
        super(activity);
        this.userId = userId;
    }

    public static EmptyUserAction create(Activity activity, Uri uri) {
        String userId = uri.getQueryParameter("userid");
        return new EmptyUserAction(activity, userId);
    }

    @Override
    public void execute() {
    }
}
