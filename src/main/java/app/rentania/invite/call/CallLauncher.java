/*
 * Starts the audio and video call screens, both as the caller and as the callee, and starts or
 * stops the floating ball service. It also holds a call type and an in-call flag that other code
 * sets and reads. Each launch builds an Intent whose type extra is 2 for outgoing calls, with the
 * peer under user_model, or 1 for incoming calls, with the peer under beingcall_user_model.
 * launchCallWithPermission first asks for camera and microphone, and only then starts an outgoing
 * screen.
 */
package app.rentania.invite.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.AppContext;
import app.log.AppLog;
import app.permission.PermissionHelper;

import cn.valtaren.tim_lib.avchat.AudioCallActivity;
import cn.valtaren.tim_lib.avchat.VideoCallActivity;

import com.rallarix.lm.module.rentania.FastFloatWindowService;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class CallLauncher {
    /**
     * Created once through double-checked locking in getInstance.
     */
    private static CallLauncher instance;
    /**
     * Only stored and returned here; this class gives it no meaning.
     */
    private int callType;// 当前通话类型
    /**
     * Stays false until some caller uses setInCall, since no launch method sets it.
     */
    private boolean inCall = false;// 是否在语音或视频通话中

    public static CallLauncher getInstance() {
        if (instance == null) {
            synchronized (CallLauncher.class) {
                if (instance == null) {
                    instance = new CallLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * 启动语音通话页面（主动发起）
     *
     * @param context 上下文
     * @param model   对方信息
     */
    private void startAudioInvite(Context context, UserModel model) {
        Intent intent = new Intent(context, AudioCallActivity.class);
        // Type 2 tells the call screen the call is outgoing, and the peer goes under user_model.
        intent.putExtra("type", 2);
        intent.putExtra("user_model", model);
        // NEW_TASK lets the activity start from a non-activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动视频通话页面（主动发起）
     *
     * @param context 上下文
     * @param model   对方信息
     */
    private void startVideoInvite(Context context, UserModel model) {
        // Only the video launches record tracking events; the audio launches record none.
        AppLog.track("startVideoCall");
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("user_model", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void startAudioBeingCall(Context context, UserModel model) {
        Intent intent = new Intent(context, AudioCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startAudioBeingCallById(Context context, String userId) {
        Intent intent = new Intent(context, AudioCallActivity.class);
        intent.putExtra("type", 1);
        // Same as startAudioBeingCall, except the model is built from the id with the current user
        // sig.
        intent.putExtra("beingcall_user_model", buildUserModel(userId));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startVideoBeingCall(Context context, UserModel model) {
        AppLog.track("beingVideoCall");
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike startVideoBeingCall, this records no tracking event.
     */
    public void startVideoBeingCallById(Context context, String userId) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("beingcall_user_model", buildUserModel(userId));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 权限判定逻辑
     * 获得权限后跳转到相应的通话页面
     *
     * @param activity 当前页面
     * @param type     邀请请求类型(1 语音、2 视频)
     * @param userId   对方id
     */
    public void launchCallWithPermission(Activity activity, int type, String userId) {
        final Activity activity1 = activity;
        // The model, and so its sig, is built when permission is requested, not when it is
        // granted.
        final UserModel userModel = buildUserModel(userId);
        PermissionHelper.requestCameraAndMic(activity, new PermissionHelper.PermissionGrantedListener() {
            @Override
            public void onRequestSuccess() {
                // Only 1 or 2 starts a screen; any other type asks for the permissions and then
                // does nothing.
                if (type == 1) {
                    startAudioInvite(activity1, userModel);
                } else if (type == 2) {
                    startVideoInvite(activity1, userModel);
                }
            }
        });
    }

    public UserModel buildUserModel(String userId) {
        UserModel user = new UserModel();
        user.userId = userId;
        // The sig is read from TUIKit's general config on each call, so it reflects whatever that
        // config holds at that moment.
        user.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        return user;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }


    /**
     * 启动悬浮球服务
     */
    public void startFloatService() {
        // The application context keeps the service start from depending on any caller activity.
        Intent intent = new Intent(AppContext.getContext(), FastFloatWindowService.class);
        AppContext.getContext().startService(intent);
    }

    /**
     * 停止悬浮球服务
     */
    public void stopFloatService() {
        // An intent naming the same service component stops the service that startFloatService
        // started.
        Intent intent = new Intent(AppContext.getContext(), FastFloatWindowService.class);
        AppContext.getContext().stopService(intent);
    }

}
