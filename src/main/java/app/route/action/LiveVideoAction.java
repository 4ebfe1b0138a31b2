/*
 * Requests capture-media permission through PermissionHelper, using a reason string from
 * resources. Once permission is granted, it opens Navigator.startVideoNameAuth.
 */
package app.route.action;

import android.app.Activity;

import app.core.Navigator;
import app.permission.PermissionHelper;

import com.rallarix.lm.R;

/**
 * 跳转直播
 */
public class LiveVideoAction extends BaseAction {
    public LiveVideoAction(Activity activity) {
        super(activity);
    }

    public static LiveVideoAction create(Activity activity) {
        return new LiveVideoAction(activity);
    }

    @Override
    public void execute() {
        Activity activity = this.activity;
        // Navigation happens only in onRequestSuccess. No other callback is given, so if the
        // request does not succeed, nothing opens.
        PermissionHelper.requestCaptureMedia(activity,activity.getString(R.string.live_video_target)
                ,new PermissionHelper.PermissionGrantedListener() {
            @Override
            public void onRequestSuccess() {
                Navigator.startVideoNameAuth(LiveVideoAction.this.activity);
            }
        });
    }
}
