/*
 * Builds the peer's side of the call on the UI thread once the guardian lookup succeeds. It starts
 * the call timer; for voice it hides the video area, closes the camera and shows the peer's
 * avatar, and for video it reuses or creates the peer's layout and attaches the remote stream.
 */
package com.rallarix.lm.module.rentania;

import android.text.TextUtils;
import android.view.View;

import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;

import app.dravino.ui.CallStateManager;
import app.util.ImageLoader2;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class LayoutUpdateTask implements Runnable {
    public final GuardianObserver observer;

    public LayoutUpdateTask(GuardianObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        CallStateManager.getInstance().startTimer();

        // Call type 1 is voice, so no video layout is needed for the peer.
        if (FastVideoActivity.getCallType(observer.activity) == 1) {
            observer.activity.mLayoutManagerTrtc.setVisibility(View.GONE);
            observer.activity.closeCamera();
            observer.activity.v_control.setHead(observer.user.realmGet$avatar());
        } else {

            TRTCVideoLayout videoLayout =
                    observer.activity.mLayoutManagerTrtc.findCloudViewView(observer.user.realmGet$userid());
            if (videoLayout == null) {
                // A new layout gets the peer's name and avatar through createVideoLayout but is
                // marked without video. A later onUserVideoAvailable finds this layout and starts
                // the remote view.
                videoLayout = FastVideoActivity.allocLayoutFor(observer.activity, observer.user, true);
                if (videoLayout == null) {
                    return;
                }
                videoLayout.setVideoAvailable(false, false, null);
            } else {
                //视频聊天中
                videoLayout.getUserNameTv().setText(observer.user.realmGet$nickname());

                if (!TextUtils.isEmpty(observer.user.realmGet$avatar())) {
                    ImageLoader2.getInstance().loadWithTransform(observer.user.realmGet$avatar(), videoLayout.getHeadImg(),
                            new CropCircleTransformation());
                }

                // An existing layout means the remote stream is already known, so video is shown
                // and the remote view starts at once.
                videoLayout.setVideoAvailable(true, false, null);
                CallStateManager.getInstance().setEnabled(true);

                if (FastVideoActivity.getTrtcCall(observer.activity) != null
                ) {
                    FastVideoActivity.getTrtcCall(observer.activity).startRemoteView(observer.user.realmGet$userid(),
                            videoLayout.getVideoView());
                }
            }
        }
    }
}
