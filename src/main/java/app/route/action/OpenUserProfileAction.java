/*
 * Reads userid from a route Uri and opens a chat with that user through Navigator.startChat,
 * passing null as the second argument.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.Navigator;

public class OpenUserProfileAction extends BaseAction {

    private String userId;

    private OpenUserProfileAction(Activity activity, String userId) {
        super(activity);
        this.userId = userId;
    }

    public static OpenUserProfileAction create(Activity activity, Uri uri) {
        String userId = uri.getQueryParameter("userid");
        return new OpenUserProfileAction(activity, userId);
    }

    @Override
    public void execute() {
        // No Activity null or finishing check is made before navigating, so this still runs when
        // the host is closing.
        Navigator.startChat(userId, null);
    }
}
