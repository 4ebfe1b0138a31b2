// Stand-in for the TRTC calling layer's interface (a modified fork, not in the tree), with the
// members the app calls, the fork's own ones included (call with a room, snapshotVideo ...).
package com.tencent.liteav.model;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface ITRTCAVCall {
    int TYPE_AUDIO_CALL = 1;
    int TYPE_VIDEO_CALL = 2;

    void addListener(TRTCAVCallListener listener);

    void removeListener(TRTCAVCallListener listener);

    /** Invites userId into the room that the server gave (roomId); type 1 audio, 2 video. */
    void call(String userId, int roomId, int type, String extraData, String extraInfo);

    void accept();

    void reject();

    void hangup();

    /** The room of the call as a string, or null when there is no call. */
    String getCurRoomId();

    void onCallExitRoom();

    void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView);

    void closeCamera();

    void switchCamera(boolean isFrontCamera);

    void startRemoteView(String userId, TXCloudVideoView txCloudVideoView);

    void stopRemoteView(String userId);

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);

    /** Takes a picture of the remote video; it arrives in onSnapshotVideo. */
    void snapshotVideo();
}
