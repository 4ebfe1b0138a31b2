/*
 * Reads userid and preview from a route Uri and passes both, unchanged as strings, to
 * Navigator.startFriendVideo.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.Navigator;

public class PreviewUserAction extends BaseAction {

    private String userId;
    private String  preview;

    private PreviewUserAction(Activity activity, String userId, String preview) {
        super(activity);
        this.userId = userId;
        this.preview = preview;
    }

    public static PreviewUserAction create(Activity activity, Uri uri) {
        String userId = uri.getQueryParameter("userid");
        String preview = uri.getQueryParameter("preview");
        return new PreviewUserAction(activity, userId ,preview);
    }

    @Override
    public void execute() {
        // A null or finishing Activity ends the action before any navigation, so nothing is opened
        // from a closed screen.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Navigator.startFriendVideo(activity, userId,preview);
    }
}
