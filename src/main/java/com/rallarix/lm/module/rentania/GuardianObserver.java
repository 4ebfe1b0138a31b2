/*
 * Receives the guardian lookup started by FastVideoActivity.showUserInfo. On success it switches
 * the screen from the preview to the live call: it records the peer, sets the chat target, opens
 * the local camera, stops the heartbeat, clears the preview and posts LayoutUpdateTask to build
 * the peer's view.
 */
package com.rallarix.lm.module.rentania;

import cn.valtaren.tim_lib.avchat.AVChatSoundPlayer;

import com.dalretec.torvatix.data.model.Guardian;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import app.dravino.CallManager;
import app.data.model.UserInfo2;

import io.reactivex.observers.ResourceSingleObserver;

public class GuardianObserver extends ResourceSingleObserver<Guardian> {
    public final UserInfo2 user;
    public final FastVideoActivity activity;

    public GuardianObserver(FastVideoActivity activity, UserInfo2 user) {
        this.activity = activity;
        this.user = user;
    }

    /**
     * Errors are dropped, so a failed lookup leaves the preview and the heartbeat running.
     */
    @Override
    public void onError(Throwable e) {
    }

    /**
     * 获取守护信息成功后进入通话界面
     *
     * @param guardian
     */
    @Override
    public void onSuccess(Guardian guardian) {
        FastVideoActivity.getCallInfo(activity).otherUserInfo = user;

        // 停止提示音
        AVChatSoundPlayer.getInstance().stop();

        ChatInfo chatInfo = new ChatInfo();// 单聊实体
        chatInfo.setType(1);
        chatInfo.setId(user.realmGet$userid());
        chatInfo.setChatName(user.realmGet$nickname());
        FastVideoActivity.getChatManager(activity).setCurrentChatInfo(chatInfo);
        // 设置我自己Id
        activity.mLayoutManagerTrtc.setMySelfUserId(FastVideoActivity.getCallInfo(activity).userInfo.realmGet$userid());
        TRTCVideoLayout videoLayout = FastVideoActivity.allocLayoutFor(activity, FastVideoActivity.getCallInfo(activity).userInfo, false);
        // Without a local layout it returns early: the camera stays closed and the heartbeat keeps
        // running.
        if (videoLayout == null) {
            return;
        }

        // 停止心跳
        FastVideoActivity.getMainHandler(activity).removeCallbacks(FastVideoActivity.getCallTimeoutTask(activity));

        videoLayout.setVideoAvailable(true, true, null);
        if (FastVideoActivity.getTrtcCall(activity) != null) {
            FastVideoActivity.getTrtcCall(activity).openCamera(true, videoLayout.getVideoView());
        }

        //移除预览
        activity.fl_content.removeAllViews();

        activity.runOnUiThread(new LayoutUpdateTask(this));
        CallManager.getInstance().setFloatShown(true);
        // Setting the paused flag also stops the heartbeat's match requests, and it makes
        // onDestroy clear both float flags.
        CallManager.getInstance().setFloatPaused(true);

        activity.v_control.bindData(user, FastVideoActivity.isVideoConnected(activity), guardian);
        activity.v_control.setChatType(FastVideoActivity.getCallType(activity));
    }
}
