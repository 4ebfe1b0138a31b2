/*
 * Opens the fast video room only when type is exactly video. Any other type, including a missing
 * one, does nothing.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.Navigator;

public class VideoTypeAction extends BaseAction {

    private String type;

    private VideoTypeAction(Activity activity, String type) {
        super(activity);
        this.type = type;
    }

    public static VideoTypeAction create(Activity activity, Uri uri) {
        String type = uri.getQueryParameter("type");
        return new VideoTypeAction(activity, type);
    }

    @Override
    public void execute() {
        if ("video".equals(type)) {
            // The Activity is checked only inside the video branch. startFastVideoRoom receives
            // null for both remaining arguments.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Navigator.startFastVideoRoom(activity,null,null);
        }
    }
}
