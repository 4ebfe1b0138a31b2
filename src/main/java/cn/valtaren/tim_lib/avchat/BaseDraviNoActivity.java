/*
 * Base activity for one-to-one audio/video call screens, covering both the ringing side and the
 * inviting side. canStartActivity must run first to set isReady; init then starts ringing or
 * vibration, registers as listener on the shared TRTCAVCallImpl, and asks RoomJoinPresenter to
 * join a room or load the peer. onJoinSuccess stores the room data that startInviting later passes
 * to draviNo.call. Call callbacks and errors route into finish, which hangs up, stops sound,
 * reopens the main activity if needed and marks the shared call instance as waiting. onDestroy
 * releases the chat manager, listener, flags, floating window and sound state.
 */
package cn.valtaren.tim_lib.avchat;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.Ringtone;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.base.BaseApplication;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import app.chat.dialog.NotifyPermissionHelper;
import app.chat.presenter.RoomJoinPresenter;
import app.chat.presenter.RoomJoinView;

import app.dravino.CallControl;
import app.dravino.CallManager;
import app.dravino.ui.CallStateManager;

import app.base.widget.dialog.ConfirmDialog;
import app.core.router.handler.ChatActionFactory;

import app.ui.ActivityStack;
import app.util.PermissionUtil;
import app.util.StatusBarUtils;
import app.util.ToastUtil2;
import app.log.AppLog;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;

import java.util.List;

import org.json.JSONObject;

/**
 * 音视频页面基类
 */
public abstract class BaseDraviNoActivity extends BaseActivity<RoomJoinPresenter> implements RoomJoinView, TRTCAVCallListener, CallControl {


    /**
     * Intent extra for the call type; canStartActivity defaults it to TYPE_CALLING when missing.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_CALLING = 1;
    public static final int TYPE_CALLED = 2;
    public static final String EXTRA_USER_MODEL = "user_model";
    public static final String EXTRA_BEINGCALL_USER_MODEL = "beingcall_user_model";
    public static final String TAG = BaseDraviNoActivity.class.getSimpleName();
    public ITRTCAVCall draviNo;
    public String peerUserId;
    public UserInfo2 selfInfo;
    public UserInfo2 peerInfo;
    /**
     * Set in init as callType == TYPE_CALLING; when true the model comes from
     * EXTRA_BEINGCALL_USER_MODEL and the device vibrates and rings.
     */
    public boolean isBeingCalled; //true 表示受邀者，false 表示邀请者
    // 1表示被呼叫，其他值表示主动呼叫
    public int callType;
    public Vibrator vibrator;
    public Ringtone ringtone;
    /**
     * Only checked in onDestroy, where true stops the floating window.
     */
    public boolean isFloatingWindowShown;
    public C2CChatManagerKit chatManager;
    public boolean isCallConnected;
    // 是否通话中，包括等待响应与接通后的两个阶段
    public boolean isCallActive;
    // 界面是否可以继续启动
    public boolean isReady;


    /**
     * roomId, extraData and extraInfo are filled by onJoinSuccess and only read by startInviting;
     * roomId stays 0 when init goes straight to loadUser.
     */
    private int roomId;
    private String extraData;
    private String extraInfo;
    /**
     * 是否首次启动
     */
    private boolean isFirstStart = true;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Lets the call screen appear and stay lit on a locked device; must run before the window is
     * shown, so it is applied in initView.
     */
    private void setShowOverLockScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD // 解锁
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON  // 点亮屏幕
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持常亮
    }


    @Override
    public void onJoinFailed(String msg) {
        ToastUtil2.show("获取房间信息异常：" + msg);
        // onCallConnected hangs up and finishes, so a join failure ends the screen after the
        // toast.
        onCallConnected();
    }

    /**
     * Returns false, and sets isReady false, while the shared call instance is still waiting for a
     * previous call activity to finish. In that case it opens the main activity and finishes this
     * one through the overridden finish. Any exception is printed and the result is still false.
     * On success it also sets light status-bar text before returning true.
     */
    public boolean canStartActivity() {
        callType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_CALLING);
        if (((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this)).isWaitingLastActivityFinished()) {

            try {
                Class aClass = ChatActionFactory.getHandler().getMainActivityClass();
                Intent intent = new Intent(this, aClass);
                startActivity(intent);

                TUIKitLog.w(TAG, "ignore activity launch");
                finish();// 如果一个 Activity 正在执行 finish() 或 onDestroy 的流程中，等待这个 Activity 执行完成后再继续执行。
            } catch (Exception e) {
                e.printStackTrace();
            }
            isReady = false;
            return false;
        } else {
            isReady = true;
        }

        isStatusBarTextBlack = false;
        StatusBarUtils.apply(this);
        return isReady;
    }

    public void showFloatingPermissionDialog() {
        ConfirmDialog.create(this, null, "缩小画面悬浮展示，需要使用【悬浮窗】权限，是否前往设置？", false, new ConfirmDialog.ConfirmCallback() {
            @Override
            public void doOkAction() {
                PermissionUtil.openOverlaySettings(BaseDraviNoActivity.this);
            }

            @Override
            public void doCancelAction() {
            }
        }).show();
    }

    @Override
    public void finish() {
        // draviNo is null when init stopped early, so the hang-up is guarded.
        if (draviNo != null) {
            draviNo.hangup();
        }
        AVChatSoundPlayer.getInstance().stop();

        // Reopens the main activity only when it is not already in the stack, so closing the call
        // never leaves the task empty.
        if (ChatActionFactory.getHandler() != null) {
            Class aClass = ChatActionFactory.getHandler().getMainActivityClass();
            if (!ActivityStack.getInstance().hasActivity(aClass)) {
                Intent intent = new Intent(this, aClass);
                startActivity(intent);
            }
        }

        AppLog.log("setWaitingLastActivityFinished waiting = ");
        ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(this)).setWaitingLastActivityFinished(true);
        super.finish();
    }

    @Override
    public ITRTCAVCall getDraviNo() {
        return draviNo;
    }

    @Override
    public void init() {
        // isReady false means canStartActivity refused or was never run, so the screen closes at
        // once.
        if (!isReady) {
            finish();
            return;
        }

        isCallActive = true;
        chatManager = new C2CChatManagerKit();
        // getCallType is read here and in startInviting; this base returns 0.
        CallStateManager.getInstance().setMode(getCallType());

        // 取消所有通知
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        selfInfo = UserRepository2.getCurrentUser();
        Intent incomingIntent = getIntent();
        isBeingCalled = callType == TYPE_CALLING;
        final UserModel userModel;
        if (isBeingCalled) { // true 表示受邀者，false 表示邀请者
            userModel = (UserModel) incomingIntent.getSerializableExtra(EXTRA_BEINGCALL_USER_MODEL);
            // Pattern 0 ms delay, 1000 ms on, 1000 ms off, repeating from index 0 until
            // vibrator.cancel in hideCallUI, showCallUI or onDestroy.
            vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
            AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
        } else {
            userModel = (UserModel) incomingIntent.getSerializableExtra(EXTRA_USER_MODEL);
            AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.OUT_CALL);
        }

        if (userModel != null) {

            draviNo = TRTCAVCallImpl.sharedInstance(this);
            draviNo.addListener(this);
            peerUserId = userModel.userId;

            // The inviting side first joins a room, and onJoinSuccess then calls loadUser; the
            // other side loads the peer directly.
            if (isBeingCalled) {
                presenter.loadUser(peerUserId);
            } else {
                presenter.joinRoom(peerUserId);
            }

            // Paired with setInCall(false) in onDestroy.
            CallManager.getInstance().setInCall(true);
            return;
        }

        // No user model in the intent means there is no peer, so the call ends immediately.
        onCallConnected();

    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new RoomJoinPresenter(this);
    }

    @Override
    public void initView() {
        setShowOverLockScreen();
    }

    @Override
    public int getCallType() {
        return 0;
    }

    @Override
    public void onCallConnected() {
        isCallActive = false;
        if (draviNo != null) {
            draviNo.hangup();
        }
        finish();
    }

    @Override
    public void onCallEnd() {
        finish();
    }

    @Override
    public void onCallingCancel() {
        // peerInfo may not have loaded yet, so the toast falls back to an empty name.
        ToastUtil.toastLongMessage((peerInfo != null ? peerInfo.nickname : "") + " 取消了通话");
        finish();
    }

    @Override
    public void onCallingTimeout() {
        ToastUtil.toastLongMessage((peerInfo != null ? peerInfo.nickname : "") + " 通话超时");
        finish();
    }

    /**
     * Teardown order: the chat manager is destroyed, the call hung up, global call state reset,
     * the activity removed from the stack and secure flags cleared, then vibration and sound
     * stopped. The camera is closed and the listener removed last, so no callbacks reach a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (chatManager != null) {
            chatManager.destroyChat();
            chatManager = null;
        }

        if (draviNo != null) {
            isCallActive = false;
            draviNo.hangup();
        }

        Log.d("wwwdd", "onDestroy: 界面销毁");
        CallManager.getInstance().setInCall(false);
        CallStateManager.getInstance().reset();

        ActivityStack.getInstance().removeSecondaryActivity(this);
        BaseApplication.getInstance().setSecureFlag(false);
        ActivityStack.getInstance().clearSecureFlags();

        if (isFloatingWindowShown) {
            CallManager.getInstance().stopFloatWindow();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        AVChatSoundPlayer.getInstance().stop();
        if (draviNo != null) {
            draviNo.closeCamera();
            draviNo.removeListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        // While isCallActive is true, back calls onCallReady, which is empty here, so back does
        // nothing; otherwise it ends the call.
        if (isCallActive) {
            onCallReady();
        } else {
            onCallConnected();
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

        // Only -1301 gets a camera-permission message and leaves the screen open.
        if (errorCode == -1301) {
            ToastUtil.toastLongMessage("打开摄像头失败，请检查摄像头权限是否开启");
        } else if (errorCode >= 120200 && errorCode <= 130000) {
            try {
                JSONObject jsonObject = new JSONObject(errorMsg);
                int code = (int) jsonObject.get("code");
                if (code == 201 || code == 200) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.toastLongMessage("通话错误[" + errorCode + "]:" + errorMsg);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the target is cleared to "none"; onResume points it back at this peer under
        // "av_team".
        NotifyPermissionHelper.getInstance().setTarget("none", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        NotifyPermissionHelper.getInstance().setTarget("av_team", peerUserId);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFirstStart) {
            AppLog.e("addSingleInstanceActivity");
            ActivityStack.getInstance().addSecondaryActivity(this);
            isFirstStart = false;
        }

    }

    public void outsideFinish() {
        onCallConnected();
    }

    /**
     * Needs peerInfo and the room data from onJoinSuccess; without peerInfo the call is abandoned.
     * draviNo must already be set by init.
     */
    public void startInviting() {
        if (peerInfo == null) {
            ToastUtil2.show("获取对方信息异常");
            finish();
            return;
        }
        draviNo.call(peerUserId, roomId, getCallType(), extraData, extraInfo);
    }

    @Override
    public C2CChatManagerKit getChatManager() {
        return chatManager;
    }

    @Override
    public void showCallUI() {
        isCallActive = false;
        vibrator.cancel();
        AVChatSoundPlayer.getInstance().stop();
        draviNo.reject();
        finish();
    }

    @Override
    public void hideCallUI() {
        vibrator.cancel();
        AVChatSoundPlayer.getInstance().stop();
        draviNo.accept();
        showCallingView();

    }

    @Override
    public void hangUp() {

    }

    @Override
    public void closeCamera() {

    }

    public void showWaitingResponseView() {

    }

    public void showCallingView() {

    }

    @Override
    public void onJoinSuccess(int roomId, String extraData, String extraInfo) {

        // roomId 0 counts as failure and ends the call; any other id is stored before the peer is
        // loaded, e.g. 1234 is kept for startInviting.
        if (roomId == 0) {
            ToastUtil2.show("获取房间信息异常，请稍后重试");
            onCallConnected();
            return;
        }
        this.extraData = extraData;
        this.extraInfo = extraInfo;
        this.roomId = roomId;
        presenter.loadUser(peerUserId);
    }

    @Override
    public void onInvited(String inviter, List<String> inviteeList, boolean isFromGroup, int callType) {

    }

    @Override
    public void onGroupCallInviteeListUpdate(List<String> members) {

    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onSnapshotVideo(Bitmap bitmap) {

    }

    @Override
    public void onCallReady() {

    }

}
