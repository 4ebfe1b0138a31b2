/*
 * Runs one side of a one-to-one video call, for the user placing it or the user receiving it, on
 * top of a shared call activity base. Once the peer's profile arrives, getUserSuccess builds the
 * waiting screen and adds this user's tile to the TRTC layout manager; on the calling side it also
 * sends the invite. The peer's tile is added when the peer enters the room, and later call events
 * switch between the waiting and in-call views and show or hide video. Going to the floating
 * window hands the peer tile's video view to CallStateManager, and onRestart puts it back. The
 * peer tile can be built in either order relative to the profile load, which remoteReady and
 * userVideoLayout track.
 */
package cn.valtaren.tim_lib.avchat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.ui.ActivityStack;
import app.util.ImageLoader2;
import app.util.ToastUtil2;
import app.call.api.CallRepository;
import app.call.model.delete.DataCache;
import app.data.model.InitConfig;
import app.data.model.UserInfo2;

import cn.valtaren.tim_lib.avchat.floatwindow.AvFloatWindowService;
import cn.valtaren.tim_lib.avchat.view.DraviNoWaitingView;
import cn.valtaren.tim_lib.avchat.view.AvChatControlView;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.baselibs.base.BaseApplication;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dalretec.torvatix.data.model.Guardian;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import io.reactivex.observers.ResourceSingleObserver;

import java.io.File;
import java.util.Map;

import app.chat.dialog.NotifyPermissionHelper;
import app.dravino.CallManager;
import app.dravino.ui.CallStateManager;

/**
 * 视频通话 calling /beCalled
 */
public class VideoCallActivity extends BaseDraviNoActivity {

    private static final String TAG2 = VideoCallActivity.class.getSimpleName();

    /**
     * Peer tile created by bindUserLayout. Once it is set, a later bindUserLayout call only fills
     * in the name and avatar and does not allocate another tile.
     */
    private TRTCVideoLayout userVideoLayout;

    @BindView(R2.id.trtc_layout_manager)
    public TRTCVideoLayoutManager mLayoutManagerTrtc;

    @BindView(R2.id.v_waiting)
    public DraviNoWaitingView vWaiting;

    @BindView(R2.id.v_control)
    public AvChatControlView v_control;

    /**
     * Set when the peer enters the room before their profile has loaded, so that getUserSuccess on
     * the receiving side can then complete the placeholder tile.
     */
    private boolean remoteReady=false;

    @Override
    public int getCallType() {
        return ITRTCAVCall.TYPE_VIDEO_CALL;
    }

    @Override
    public int getContentViewId() {
        return canStartActivity() ? R.layout.activity_video_call : 0;
    }

    @Override
    public void getUserSuccess(UserInfo2 baseUser) {
        if (baseUser != null) {
            // peerInfo is stored first because showWaitingResponseView reads it to fill the
            // waiting and control views.
            this.peerInfo = baseUser;
            showWaitingResponseView();
            // Only the caller sends the invite. The receiving side instead completes the peer
            // tile, if the peer already entered without a profile.
            if (!isBeingCalled) {
                startInviting();
            } else if (remoteReady){
                bindUserLayout(peerInfo,true);
            }
            // Registers the peer as the current one-to-one conversation with the chat manager.
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(peerInfo.userid);
            chatInfo.setChatName(peerInfo.nickname);
            chatManager.setCurrentChatInfo(chatInfo);
        } else {
            // A null profile is treated like a failed lookup and ends in the same onCallConnected
            // call as getUserFailed.
            ToastUtil2.show("获取用户信息失败，请稍后重试");
            onCallConnected();
        }
    }

    @Override
    public void getUserFailed(String errorMsg) {
        ToastUtil2.show(errorMsg);
        onCallConnected();
    }

    @Override
    public void showWaitingResponseView() {
        super.showWaitingResponseView();
        // Tells the layout manager which user id is the local one before any tile is allocated.
        mLayoutManagerTrtc.setMySelfUserId(selfInfo.userid);
        UserModel self = new UserModel();
        self.userId = selfInfo.userid;
        self.phone = "";
        self.userName = selfInfo.nickname;
        self.userAvatar = selfInfo.avatar;
        // The guardian lookup always takes the caller's id first and the callee's id second, so
        // the two arguments swap depending on which side this is.
        if (isBeingCalled){//被叫
            loadGuardian(peerUserId,self.userId,draviNo.getCurRoomId());
        }else {
            loadGuardian(self.userId,peerUserId,draviNo.getCurRoomId());
        }
        // The self tile is allocated with show set to false, so the layout manager's flag is false
        // for it even on the receiving side.
        TRTCVideoLayout layout = addUserToLayout(selfInfo, false);
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true, true, null);
        if (isCallConnected) {
            draviNo.openCamera(true, layout.getVideoView());
        }
        vWaiting.updateCallInfo(peerInfo, isBeingCalled);
        v_control.bindRemoteUser(peerInfo, isBeingCalled);
    }

    @Override
    public void init() {
        super.init();
        // Returns early when the base setup did not complete, which leaves the callbacks and views
        // below unset.
        if(!isReady){
            return;
        }
        // True only when both camera and microphone permission are granted.
        // showWaitingResponseView relies on it to decide whether to start the camera preview.
        isCallConnected = PermissionUtils.checkPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});
        vWaiting.setOptionCallback(this);
        v_control.setAvChatUICallback(this);
        // Call type 2 marks a video call, the same value getCallType returns.
        CallManager.getInstance().setCallType(ITRTCAVCall.TYPE_VIDEO_CALL);
        // Volume bars are hidden for every tile, and onUserVoiceVolume does nothing.
        mLayoutManagerTrtc.hideAllAudioVolumeProgressBar();
    }


    public void loadGuardian(String userId,String toUserId,String roomId){
        // Errors are ignored, which leaves the control view without a session.
        CallRepository.getGuardian(userId,toUserId,roomId).subscribe(new ResourceSingleObserver<Guardian>() {

            @Override
            public void onSuccess(Guardian guardian) {
                v_control.setSession(guardian);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    private TRTCVideoLayout addUserToLayout(UserInfo2 user,boolean show) {
        // The second argument is true only on the receiving side and only when show is set. For
        // example, the self tile, added with show false, always gets false.
        TRTCVideoLayout layout = mLayoutManagerTrtc.allocCloudVideoView(user.userid, isBeingCalled && show );
        TUIKitLog.d(TAG2, "addUserToManager userId:" + user.userid);
        if (layout == null) {
            return null;
        }
        layout.getUserNameTv().setText(user.nickname);
        // An empty avatar skips image loading and leaves the head image as the layout provides it.
        if(!TextUtils.isEmpty(user.avatar)){
            ImageLoader2.getInstance().loadWithTransform(user.avatar, layout.getHeadImg(), new CropCircleTransformation());
        }
        return layout;
    }

    private void bindUserLayout(UserInfo2 user,boolean show){
        // A profile missing its id or nickname gets a bare tile with video marked unavailable, and
        // the tile is stored. A later call with the full profile then reaches the branch below and
        // fills in the name.
        if(  user.userid == null || user.nickname==null) {
            userVideoLayout = mLayoutManagerTrtc.allocCloudVideoView(user.userid, isBeingCalled && show);
            TUIKitLog.d(TAG2, "addUserToManager userId:" + user.userid);
            if (userVideoLayout == null) {
                return;
            }
            userVideoLayout.setVideoAvailable(false, false, null);
            return;
        }

        // When a tile is already stored, only the name and avatar are updated, and no second tile
        // is allocated.
        if(userVideoLayout!=null){
            userVideoLayout.getUserNameTv().setText(user.nickname);
            if(!TextUtils.isEmpty(user.avatar)){
                ImageLoader2.getInstance().loadWithTransform(user.avatar, userVideoLayout.getHeadImg(), new CropCircleTransformation());
            }
            return;
        }

        // On the first call with a complete profile, the tile is allocated and filled in one pass.
        userVideoLayout = mLayoutManagerTrtc.allocCloudVideoView(user.userid, isBeingCalled && show );
        TUIKitLog.d(TAG2, "addUserToManager userId:" + user.userid);
        if (userVideoLayout == null) {
            return ;
        }

        userVideoLayout.getUserNameTv().setText(user.nickname);
        if(!TextUtils.isEmpty(user.avatar)){
            ImageLoader2.getInstance().loadWithTransform(user.avatar, userVideoLayout.getHeadImg(), new CropCircleTransformation());
        }
        userVideoLayout.setVideoAvailable(false, false, null);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Registers this activity with ActivityStack while it is stopped. onCallReady removes it
        // again when switching to the floating window.
        ActivityStack.getInstance().addSecondaryActivity(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs only on return from the floating window. The video view handed to CallStateManager
        // is moved back under the peer's tile.
        if (isFloatingWindowShown) {
            RelativeLayout areaView = mLayoutManagerTrtc.findCloudViewView(peerUserId);
            FrameLayout view = CallStateManager.getInstance().getLocalView();
            if (null != view) {
                // The view must leave its current parent first, because Android does not allow
                // adding a view that already has a parent.
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
            if (null != view && null != areaView) {
                // Index 0 makes the video the tile's first child, so it is drawn below the other
                // children.
                areaView.addView(view, 0);
            }
            isFloatingWindowShown = false;
            // The secure flags set for the floating window are cleared, and the float window is
            // stopped last.
            BaseApplication.getInstance().setSecureFlag(false);
            ActivityStack.getInstance().clearSecureFlags();
            CallManager.getInstance().stopFloatWindow();
        }
    }

    @Override
    public void onCallReady() {
        // Without overlay permission, the permission dialog is shown and the activity stays in
        // front.
        boolean canDrawOverlays = NotifyPermissionHelper.getInstance().canDrawOverlays();
        if (!canDrawOverlays) {//检测悬浮框权限
            showFloatingPermissionDialog();
            return;
        }
        ActivityStack.getInstance().removeSecondaryActivity(this);
        isFloatingWindowShown = true;
        // The task goes to the background before the view is handed over, so the float window
        // shows the video instead of the activity.
        moveTaskToBack(true);
        CallStateManager.getInstance().setChatProvider(peerInfo);
        // If the peer has no tile, the same onCallConnected path as a failed profile lookup runs
        // instead of opening the float window.
        TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(peerUserId);
        if (layout == null) {
            onCallConnected();
            return;
        }
        TXCloudVideoView videoView = layout.getVideoView();
        // The ready state follows whether the peer tile is showing its mask. If the tile has no
        // video view, a fresh one is allocated and ready is forced to false.
        CallStateManager.getInstance().setReady(layout.isShowingMask());
        if (videoView == null) {
            videoView = mLayoutManagerTrtc.allocCloudVideoView(peerUserId).getVideoView();
            CallStateManager.getInstance().setReady(false);
        }
        CallStateManager.getInstance().setLocalView(videoView);
        BaseApplication.getInstance().setSecureFlag(true);
        CallManager.getInstance().startFloatWindow();
    }


    @Override
    public void onNewCmdMsg(BaseCustomMsg msg) {

    }


    @Override
    public void onUserEnter(String userId) {
        // Call-engine callbacks are moved to the UI thread before they touch any views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starting the timer, switching to the in-call view and stopping the call sound
                // happen on every entry, before the peer tile is built.
                CallStateManager.getInstance().startTimer();
                showCallingView();
                AVChatSoundPlayer.getInstance().stop();
                // With a loaded profile, the peer tile is added directly. Otherwise a placeholder
                // is bound from the id alone, and remoteReady lets getUserSuccess finish it later.
                if(peerInfo!=null&&peerInfo.userid!=null) {
                    TRTCVideoLayout layout = addUserToLayout(peerInfo,true);
                    if (layout == null) {
                        return;
                    }
                    layout.setVideoAvailable(false, false, null);
                }else {
                    remoteReady=true;
                    UserInfo2 userInfo2=new UserInfo2();
                    userInfo2.userid=userId;
                    bindUserLayout(userInfo2,true);
                }
            }
        });
    }

    @Override
    public void showCallingView() {
        vWaiting.setVisibility(View.GONE);
        v_control.setVisibility(View.VISIBLE);
        // FLAG_SECURE keeps the window content out of screenshots and screen recordings while the
        // call is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onUserLeave(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The leaving user's tile is recycled. Reject, no answer and busy do the same,
                // each followed by its own message.
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
            }
        });
    }

    @Override
    public void onReject(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                ToastUtil.toastLongMessage("对方拒绝通话");
            }
        });
    }

    @Override
    public void onNoResp(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                ToastUtil.toastLongMessage("对方无应答");
            }
        });
    }

    @Override
    public void onLineBusy(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutManagerTrtc.recyclerCloudViewView(userId);
                ToastUtil.toastLongMessage("对方正在通话中");
            }
        });
    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        // Only a user who already has a tile is handled. Remote rendering is started or stopped
        // together with the mask text and CallStateManager's enabled state.
        TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(userId);
        if (layout != null) {
            layout.setVideoAvailable(available, false, available ? null : "对方摄像头已关闭");
            CallStateManager.getInstance().setEnabled(available);
            if (available) {
                draviNo.startRemoteView(userId, layout.getVideoView());
            } else {
                draviNo.stopRemoteView(userId);
            }
        }
    }

    /**
     * 打开本地摄像头预览
     */
    @Override
    public void hangUp() {
        // Does nothing when this user's tile has not been allocated. Otherwise the tile is
        // unmasked before the camera renders into its video view.
        TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(selfInfo.userid);
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true, true, null);
        draviNo.openCamera(true, layout.getVideoView());
    }

    @Override
    public void closeCamera() {
        TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(selfInfo.userid);
        if (layout == null) {
            return;
        }
        // The tile keeps its place but shows the closed-camera text while the engine stops
        // capture.
        layout.setVideoAvailable(false, true, "摄像头已关闭");
        draviNo.closeCamera();
    }

    @Override
    public void onSnapshotVideo(Bitmap bmp) {
        // Skipped when the bitmap is missing, the activity is finishing, or there is no local
        // profile to name the folder.
        if (bmp == null || isFinishing() || selfInfo == null) {
            return;
        }
        File file = saveSnapshot(bmp);
        if (file == null) {
            return;
        }
        // The upload needs the cached config's pron.addr. If the cache or its config is missing,
        // the snapshot has already been saved but is not sent.
        InitConfig session = DataCache.getInstance().getMsgIconInfo();
        if (session == null) {
            return;
        }
        if (session.config == null) {
            return;
        }
        // The room id is passed as text through String.valueOf.
        presenter.updateRecord(session.config.pron.addr, file.getAbsolutePath(), String.valueOf(draviNo.getCurRoomId()));
    }

    private File saveSnapshot(Bitmap bmp) {
        // Stays null if anything throws before the file path is built. For example,
        // getExternalFilesDir returns null when external storage is unavailable, and the resulting
        // exception is caught.
        File path = null;
        try {
            File dir = getExternalFilesDir("snapshot");
            // The folder name is the Base64 of the user id without line breaks; for example, id
            // "ab" gives "YWI=". The folder is placed beside the snapshot folder, under its
            // parent.
            String userKey = Base64.encodeToString(selfInfo.userid.getBytes(), Base64.NO_WRAP);
            File userDir = new File(dir.getParentFile(), userKey);
            if (userDir.exists()) {
                userDir.delete();
            }
            userDir.mkdirs();
            // The file name is the current time in milliseconds followed by .jpg.
            path = new File(userDir.getAbsolutePath(), System.currentTimeMillis() + ".jpg");
            PictureFileUtils.saveBitmapFile(bmp, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    @Override
    public void notifyStatus(boolean muted, String userId) {
        // The mask follows the mute state on any user's tile, but the float window is updated only
        // for the peer.
        TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(userId);
        if (layout != null) {
            layout.setMaskShow(muted);
        }
        AvFloatWindowService floatWindowService = CallManager.getInstance().getFloatService();
        if (floatWindowService != null && userId.equals(peerInfo.userid)) {
            floatWindowService.setVideoMuted(muted);
        }
    }

    @Override
    public void onCallingCancel() {
        // The room is exited only when the in-call controls are visible, that is, after
        // showCallingView. While the call is still waiting, only the base cancel runs.
        if (v_control != null && v_control.getVisibility() == View.VISIBLE && draviNo != null) {
            draviNo.onCallExitRoom();
        }
        super.onCallingCancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 11 is handled. If its first result is granted, hangUp starts the
        // camera; otherwise a dialog asks the user to enable the permission manually.
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hangUp();
            } else {
                PermissionUtils.showPermissionDialog(this, "权限被禁用，当前功能无法正常使用，请手动设置");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After the base teardown, the waiting view's callback is cleared and the control view is
        // released.
        if (vWaiting != null) {
            vWaiting.setOptionCallback(null);
        }
        if (v_control != null) {
            v_control.release();
        }
    }
}
