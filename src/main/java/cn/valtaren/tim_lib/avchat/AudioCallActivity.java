/*
 * Drives the audio-call screen on top of BaseDraviNoActivity. Once getUserSuccess receives the
 * peer user, it stores it, fills the waiting view, starts inviting when this side is the caller
 * and registers the peer as the current chat. Call callbacks are posted to the UI thread, and
 * onUserEnter starts the call timer and swaps the waiting view for the control view. onCallReady
 * and onRestart move the call between this screen and a floating window, sharing
 * isFloatingWindowShown and the secure flag between them.
 */
package cn.valtaren.tim_lib.avchat;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.valtaren.tim_lib.avchat.view.DraviNoWaitingView;
import cn.valtaren.tim_lib.avchat.view.AvChatControlView;

import app.chat.dialog.NotifyPermissionHelper;
import app.dravino.CallManager;
import app.dravino.ui.CallStateManager;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.call.api.CallRepository;
import app.data.model.UserInfo2;
import app.ui.ActivityStack;

import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.baselibs.base.BaseApplication;
import com.dalretec.torvatix.data.model.Guardian;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import io.reactivex.observers.ResourceSingleObserver;

import java.util.Map;

/**
 * 语音聊天界面
 */

public class AudioCallActivity extends BaseDraviNoActivity {

    @BindView(R2.id.bg_head)
    public ImageView bgHead;
    @BindView(R2.id.iv_head)
    public ImageView ivHead;
    @BindView(R2.id.tv_nick)
    public TextView tvNick;
    @BindView(R2.id.v_waiting)
    public DraviNoWaitingView vWaiting; //等待ui
    @BindView(R2.id.v_control)
    public AvChatControlView v_control; //通话ui

    /**
     * The first id is whoever placed the call; see showWaitingResponseView for how the order is
     * chosen. A failed request is ignored, so the control view gets no session from it.
     */
    public void loadGuardianSession(String uid, String otherid, String roomid) {
        CallRepository.getGuardian(uid, otherid, roomid).subscribe(new ResourceSingleObserver<Guardian>() {
            @Override
            public void onSuccess(Guardian guardian) {
                v_control.setSession(guardian);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public int getContentViewId() {
        // When canStartActivity is false, 0 is returned in place of the audio-call layout id.
        if (!canStartActivity()) {
            return 0;
        }
        return R.layout.activity_audio_call;
    }

    @Override
    public void getUserSuccess(UserInfo2 userInfo) {
        if (userInfo != null) {
            // The user is stored before the waiting view is shown, because showWaitingResponseView
            // reads peerInfo.avatar and peerInfo.nickname.
            this.peerInfo = userInfo;
            showWaitingResponseView();
            // isBeingCalled is false on the calling side, and only that side sends the invitation.
            if (!isBeingCalled) {//主动呼叫
                startInviting();
            }
            // Registers the peer, by user id and nickname, as the chat manager's current chat.
            ChatInfo info = new ChatInfo();
            info.setType(1);
            info.setId(userInfo.userid);
            info.setChatName(userInfo.nickname);
            chatManager.setCurrentChatInfo(info);

        } else {
            // A null user takes the same path as getUserFailed: a toast, then onCallConnected.
            ToastUtil2.show("获取用户信息失败，请稍后重试");
            onCallConnected();
        }

    }

    @Override
    public void getUserFailed(String msg) {
        ToastUtil2.show(msg);
        onCallConnected();
    }

    @Override
    public void notifyStatus(boolean status, String statusInfo) {

    }

    @Override
    public void init() {
        super.init();
        // If the base init left isReady false, no callbacks are wired and no call type is set.
        if (!isReady) {
            return;
        }
        //录音权限
        isCallConnected = PermissionUtils.checkPermission(this, new String[]{Manifest.permission.RECORD_AUDIO});
        // Both views report user actions back to this activity through their callbacks.
        vWaiting.setOptionCallback(this);
        v_control.setAvChatUICallback(this);

        // Call type 1 is audio, matching the 1 passed for audio calls in DraviNoSelectDialog.
        CallManager.getInstance().setCallType(1);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are null-checked before use. The control view is released, and the waiting view's
        // callback is cleared so it stops pointing at this destroyed activity.
        if (v_control != null)
            v_control.release();
        if (vWaiting != null)
            vWaiting.setOptionCallback(null);
    }

    @Override
    public void onNoResp(String userId) {
        // Each toast is posted with runOnUiThread, so these callbacks may be invoked from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastLongMessage("对方无应答");
            }
        });
    }

    @Override
    public void onLineBusy(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastLongMessage("对方正在通话中");
            }
        });
    }

    @Override
    public void onReject(String userId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastLongMessage("对方拒绝通话");
            }
        });
    }

    @Override
    public void onUserEnter(String userId) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The timer starts when the remote user joins, before the calling view replaces
                // the waiting view.
                CallStateManager.getInstance().startTimer();

                showCallingView();
                AVChatSoundPlayer.getInstance().onRemoteUserEnter();
            }
        });


    }

    @Override
    public void onUserLeave(String userId) {
    }

    @Override
    public void onNewCmdMsg(BaseCustomMsg chatMessage) {
    }


    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
    }

    @Override
    public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
    }

    @Override
    public void showCallingView() {
        vWaiting.setVisibility(View.GONE);
        v_control.setVisibility(View.VISIBLE);

        Window window = getWindow();
        // FLAG_SECURE blocks screenshots and display on non-secure screens once the call is live.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void showWaitingResponseView() {
        super.showWaitingResponseView();
        // The same avatar is loaded twice: blurred at radius 50 for the background, and cropped to
        // a circle with a 1 dp white border for the head.
        ImageLoader2.getInstance().loadWithTransform(peerInfo.avatar, bgHead, new BlurTransformation(50));
        ImageLoader2.getInstance().loadWithTransform(peerInfo.avatar, ivHead, new CropCircleWithBorderTransformation(ScreenUtils.dp2px(1.0F), Color.WHITE));
        // On the called side the peer is passed as the first id; on the calling side self is
        // passed first.
        if (isBeingCalled) {
            loadGuardianSession(peerUserId, selfInfo.userid, draviNo.getCurRoomId());
        } else {
            loadGuardianSession(selfInfo.userid, peerUserId, draviNo.getCurRoomId());
        }

        tvNick.setText(peerInfo.nickname);
        vWaiting.updateCallInfo(peerInfo, isBeingCalled);

        v_control.bindRemoteUser(peerInfo, isBeingCalled);

    }


    @Override
    public int getCallType() {
        // Matches the call type 1 that init sets on CallManager.
        return 1;
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Undoes onCallReady when the user comes back from the floating window. It clears the
        // flag, drops the app-wide and per-activity secure flags, and stops the float window.
        if (isFloatingWindowShown) {
            isFloatingWindowShown = false;

            BaseApplication.getInstance().setSecureFlag(false);
            ActivityStack.getInstance().clearSecureFlags();
            CallManager.getInstance().stopFloatWindow();
        }

    }

    @Override
    public void onCallReady() {
        super.onCallReady();
        // Without overlay permission, a permission dialog is shown and the call stays on this
        // screen.
        if (!NotifyPermissionHelper.getInstance().canDrawOverlays()) {
            showFloatingPermissionDialog();
            return;
        }
        // The activity leaves the stack and its task goes to the background. The peer is then
        // handed to CallStateManager so the floating window can show the call; onRestart reverses
        // these steps.
        ActivityStack.getInstance().removeSecondaryActivity(this);
        isFloatingWindowShown = true;
        moveTaskToBack(true);

        CallStateManager.getInstance().setChatProvider(peerInfo);
        BaseApplication.getInstance().setSecureFlag(true);
        CallManager.getInstance().startFloatWindow();

    }
}
