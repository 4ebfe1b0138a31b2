/*
 * Reads userid from a route Uri and opens that user's friend-details screen through
 * Navigator.startFriendDetails.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.Navigator;

public class OpenUserPageAction extends BaseAction {

    private String userId;

    private OpenUserPageAction(Activity activity, String userId) {
        super(activity);
        this.userId = userId;
    }

    public static OpenUserPageAction create(Activity activity, Uri uri) {
        String userId = uri.getQueryParameter("userid");
        return new OpenUserPageAction(activity, userId);
    }

    @Override
    public void execute() {
        // Navigation is skipped when the Activity is null or already finishing, so nothing is
        // started from a closed screen.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Navigator.startFriendDetails(activity, userId);
    }
}
