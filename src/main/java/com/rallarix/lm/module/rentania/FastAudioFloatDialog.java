/*
 * Shows an incoming call invite as a dialog pinned to the top of the screen, with a 30-second
 * countdown that ends the invite if nobody answers. init creates the presenter and handler, then,
 * when an invite was set beforehand through setInvite, fills the views and starts the tick loop in
 * handleMessage. Accept and refuse send their codes through joinRoom, and a successful accept
 * opens the audio or video call screen. Each dismiss path passes through resetState, which stops
 * the ticks and, when the invite was never answered, sends the fallback code.
 */
package com.rallarix.lm.module.rentania;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valtaren.tim_lib.avchat.AVChatSoundPlayer;

import com.rallarix.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;
import com.luck.picture.lib.tools.DoubleUtils;

import app.ui.ActivityStack;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.rentania.invite.FastAudioInviteManager;
import app.rentania.invite.FastVideoInviteManager;
import app.presenter.JoinPresenter;
import app.view.ActionResultView;

public class FastAudioFloatDialog extends BaseDialogFragment implements ActionResultView, Handler.Callback {


    /**
     * Static, so repeat detection is shared by every dialog instance rather than kept per dialog.
     */
    private static long lastClickTime;
    private static final long TIMEOUT_MS = 30 * 1000;//倒计时总时长 30s
    private static final int DOUBLE_CLICK_INTERVAL_MS = 2 * 1000;
    private static final int TICK_INTERVAL_MS = 1000;//时间间隔 1s

    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.tv_nick)
    public TextView tv_nick;
    @BindView(R.id.btn_accept)
    public Button btn_accept;
    @BindView(R.id.btn_refuse)
    public Button btn_refuse;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.tv_count_down)
    public TextView tv_count_down;

    private Handler handler;
    private JoinPresenter callPresenter;
    private FastAudioInviteMsg inviteMsg;
    /**
     * Set once the user refuses or accepts, so resetState does not also send the unanswered code.
     */
    private boolean isHandled;
    private boolean isCountingDown;

    /**
     * Remaining time in milliseconds, counted down by handleMessage; it stays 0 for an invalid
     * invite, so the first tick dismisses.
     */
    private long countdownMillis = 0L;

    public static boolean isRapidRepeat() {
        // The stored time is updated on every call, even a rejected one; with calls at 0, 1500 and
        // 3000 ms the last two both return true, since each is under 2000 ms after the one before.
        long currentTimeMillis = System.currentTimeMillis();
        boolean isFast = currentTimeMillis - lastClickTime < DOUBLE_CLICK_INTERVAL_MS;
        lastClickTime = currentTimeMillis;
        return isFast;
    }

    /**
     * 停止倒计时并重置状态
     */
    private void resetState() {
        if (null != handler)
            handler.removeMessages(0);
        if (null != callPresenter && inviteMsg != null && !isHandled)//未处理的兜底
            callPresenter.joinRoom(inviteMsg.channelid, "3", inviteMsg.cmd);
        isCountingDown = false;
        // Clearing the invite makes a second call, such as dismiss followed by onDismiss, skip the
        // fallback join.
        inviteMsg = null;
    }

    /**
     * 更新倒计时
     */
    private void updateCountDown(long seconds) {
        if (isDismissed() || !isCountingDown)
            return;
        if (tv_count_down != null)
            tv_count_down.setText(String.format("%ss后将自动拒绝", seconds / 1000));
    }


    @Override
    public void onActionError(String msg) {
        ToastUtil2.showToast(msg);
    }

    @Override
    public void onActionSuccess() {
        // The invite may have expired while the join request was in flight; if the matching
        // manager reports the channel as no longer usable, the dialog shows a toast and stays
        // open.
        if (null == inviteMsg || (inviteMsg instanceof FastVideoInviteMsg ? FastVideoInviteManager.getInstance().isIgnoredChannel(inviteMsg.channelid) : FastAudioInviteManager.getInstance().isEmptyChannelId(inviteMsg.channelid))) {//兜底
            ToastUtil2.showToast("当前通话已失效");
            return;
        }
        if (getContext() != null && inviteMsg instanceof FastVideoInviteMsg)
            Navigator.startFastVideoInvite(getContext(), true, inviteMsg.room_name, (FastVideoInviteMsg) inviteMsg);
        else if (getContext() != null)
            Navigator.startFastAudioInvite(getContext(), true, inviteMsg.room_name, inviteMsg);
        dismiss();
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /**
     * 数据显示
     */
    public void bindView() {
        if (isCountingDown) {
            // A video invite is checked against the video marker and anything else against the
            // audio marker; only a valid one rings, restarts the 30-second budget and clears
            // isHandled.
            boolean isValid = (inviteMsg instanceof FastVideoInviteMsg ? "video_supei_valid" : "audio_supei_valid").equals(inviteMsg.type);//邀请是否有效
            if (isValid) {
                AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.NEW_MSG);//铃声
                countdownMillis = TIMEOUT_MS;
                isHandled = false;
            }
            // An invalid invite is still shown, but its accept button is relabelled, made
            // unclickable and greyed out.
            ImageLoader2.getInstance().loadCircle(inviteMsg.caller.avatar, iv_head);
            tv_nick.setText(inviteMsg.caller.nickname);
            tv_tips.setText(inviteMsg.msg);
            btn_accept.setText(isValid ? "接受" : "已失效");
            btn_accept.setClickable(isValid);
            btn_accept.setTextColor(ContextCompat.getColor(getContext(), isValid ? R.color.blue_6A66F8 : R.color.white));
            btn_accept.setBackgroundResource(isValid ? R.drawable.common_bg_white_round30_sp : R.drawable.bg_tran30_white_r30);
        }
    }

    public FastAudioFloatDialog setInvite(FastAudioInviteMsg inviteMsg) {
        this.inviteMsg = inviteMsg;
        return this;
    }

    @OnClick({R.id.btn_refuse, R.id.btn_accept})
    public void click(View view) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (null == callPresenter || null == inviteMsg)
            return;
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // If the video call screen is already on top, the dialog just closes; as the invite is
        // unhandled, resetState then sends the fallback code.
        if (topActivity != null && topActivity instanceof FastVideoActivity) {
            dismiss();
            return;
        }
        if (view.getId() == R.id.btn_refuse) {//拒绝
            isHandled = true;
            callPresenter.joinRoom(inviteMsg.channelid, "2", inviteMsg.cmd);
            dismiss();
        } else if (view.getId() == R.id.btn_accept) {//接受
            // Accept also passes the two-second isRapidRepeat check, since it leaves the dialog
            // open while the join request runs.
            if (isRapidRepeat())
                return;
            isHandled = true;
            //请求加入房间
            callPresenter.joinRoom(inviteMsg.channelid, "1", inviteMsg.cmd);
        }
    }

    @Override
    public void dismiss() {
        resetState();
        super.dismiss();
    }

    @Override
    public int getLayoutID() {
        return R.layout.view_fast_audio_float;
    }

    @Override
    public boolean cancelOutside() {
        return false;
    }

    @Override
    public int getDiaLogHeight() {
        return ScreenUtils.dpToPx(getContext(), 165.0F);
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth - ScreenUtils.dpToPx(getContext(), 30.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getDialogStyle() {
        return R.style.top_float_dialog;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Starting at 30000 the text shows 30 down to 1, one message per second; the message after
        // the value reaches 0 dismisses, about 30 seconds after the first.
        if (countdownMillis > 0) {
            updateCountDown(countdownMillis);
            handler.sendEmptyMessageDelayed(0, TICK_INTERVAL_MS);
            countdownMillis -= TICK_INTERVAL_MS;
        } else {
            dismiss();
        }
        return false;
    }

    @Override
    public void init() {
        isCountingDown = true;
        callPresenter = new JoinPresenter(this);
        handler = new Handler(this);
        // Without an invite the presenter and handler exist, but no countdown is started.
        if (inviteMsg == null) {
            return;
        }
        bindView();
        tv_count_down.setText(String.format("%ss后将自动拒绝", countdownMillis / 1000));
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        resetState();
        super.onDismiss(dialog);
    }

    public FastAudioInviteMsg getInvite() {
        return inviteMsg;
    }
}
