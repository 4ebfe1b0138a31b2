/*
 * Route action that takes the userid query parameter and, when executed, shows the guard dialog
 * for that user through GuardMsgHandler.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import guard.launcher.GuardMsgHandler;

public class UserIdAction extends BaseAction {

    private String userId;

    private UserIdAction(Activity activity, String userId) {
        super(activity);
        this.userId = userId;
    }

    public static UserIdAction create(Activity activity, Uri uri) {
        return new UserIdAction(activity, uri.getQueryParameter("userid"));
    }

    @Override
    public void execute() {
        // userId is null when the URI has no userid parameter, and it is passed on unchanged.
        GuardMsgHandler.showGuardDialog(activity, userId);
    }
}
