/*
 * Shows an incoming call invite in a floating window at the top of the screen, the window
 * counterpart of the fast audio dialog. showInvite checks the invite type and, for a valid invite,
 * rings and shows the window before filling its views. The base window's timer drives onTick and
 * onTimeout. Accept and refuse send their codes through joinRoom, a successful accept opens the
 * audio or video call screen, and an invite still held at timeout gets the fallback code.
 */
package com.rallarix.lm.module.rentania;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valtaren.tim_lib.avchat.AVChatSoundPlayer;

import com.rallarix.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.rallarix.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.rallarix.lm.R;
import com.luck.picture.lib.tools.DoubleUtils;

import app.ui.ActivityStack;
import app.ui.FloatWindow;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.rentania.invite.FastAudioInviteManager;
import app.rentania.invite.FastVideoInviteManager;
import app.presenter.JoinPresenter;
import app.view.ActionResultView;

public class FastAudioFloatWindow extends FloatWindow implements ActionResultView {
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

    /**
     * Static, so every window instance shares one repeat-click clock.
     */
    private static long lastClickTime;
    private static final int DOUBLE_CLICK_INTERVAL_MS = 2 * 1000;
    private JoinPresenter callPresenter;
    private FastAudioInviteMsg inviteMsg;

    public static boolean isRapidRepeat() {
        long currentTimeMillis = System.currentTimeMillis();
        // Rejected calls still move the clock; taps at 0, 1500 and 3000 ms give false, true, true.
        boolean isFast = currentTimeMillis - lastClickTime < DOUBLE_CLICK_INTERVAL_MS;
        lastClickTime = currentTimeMillis;
        return isFast;
    }

    /**
     * 数据显示
     */
    private void bindInviteView(boolean isValid, FastAudioInviteMsg invite) {
        // An invalid invite never shows the window, so its views are only updated when a window is
        // already showing; otherwise the invite is dropped.
        if (!isShowing())
            return;
        inviteMsg = invite;
        ImageLoader2.getInstance().loadCircle(invite.caller.avatar, iv_head);
        tv_nick.setText(invite.caller.nickname);
        tv_tips.setText(invite.msg);
        btn_accept.setText(isValid ? "接受" : "已失效");
        btn_accept.setClickable(isValid);
        btn_accept.setTextColor(ContextCompat.getColor(context, isValid ? R.color.blue_6A66F8 : R.color.white));
        btn_accept.setBackgroundResource(isValid ? R.drawable.common_bg_white_round30_sp : R.drawable.bg_tran30_white_r30);
    }

    public FastAudioFloatWindow(Context context) {
        super(context);
        // The presenter reports back to this window through onActionSuccess and onActionError.
        callPresenter = new JoinPresenter(this);
    }

    @Override
    public void measureLayout(View layout, WindowManager.LayoutParams params) {
        params.height = ScreenUtils.dpToPx(context, 165.0F);
        params.width = ScreenUtils.screenWidth - ScreenUtils.dpToPx(context, 30.0F);
        // Offsetting by the status bar height keeps the window just below it.
        params.y = ScreenUtils.getStatusBarHeight(context);
        // Passes 1000 and 30000 ms, the same two figures the dialog uses as its tick and total.
        setTimeout(1000, 30 * 1000L);
    }

    @Override
    public void onActionError(String msg) {
        ToastUtil2.showToast(msg);
    }

    @Override
    public void onActionSuccess() {
        // The channel may have expired while the join ran; if the matching manager says it is no
        // longer usable, only a toast is shown and the window stays.
        if (null == inviteMsg || (inviteMsg instanceof FastVideoInviteMsg ? FastVideoInviteManager.getInstance().isIgnoredChannel(inviteMsg.channelid) : FastAudioInviteManager.getInstance().isEmptyChannelId(inviteMsg.channelid))) {//兜底
            ToastUtil2.showToast("当前通话已失效~");
            return;
        }
        if (context != null && inviteMsg instanceof FastVideoInviteMsg)
            Navigator.startFastVideoInvite(context, true, inviteMsg.room_name, (FastVideoInviteMsg) inviteMsg);
        else if (context != null)
            Navigator.startFastAudioInvite(context, true, inviteMsg.room_name, inviteMsg);
        dismiss();
    }

    @Override
    public void onTimeout() {
        super.onTimeout();
        // Because dismiss clears inviteMsg, the fallback code goes out only for an invite still
        // held after the base timeout handling.
        if (null != callPresenter && null != inviteMsg)//未处理的兜底
            callPresenter.joinRoom(inviteMsg.channelid, "3", inviteMsg.cmd);
    }

    /**
     * 获取当前邀请数据
     */
    public FastAudioInviteMsg getInvite() {
        return inviteMsg;
    }

    @OnClick({R.id.btn_refuse, R.id.btn_accept})
    public void click(View view) {
        if (!isShowing() || DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (null == callPresenter)
            return;
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // With the video call screen on top, the window closes without sending any code.
        if (topActivity != null && topActivity instanceof FastVideoActivity) {
            dismiss();
            return;
        }
        if (view.getId() == R.id.btn_refuse) {//拒绝
            callPresenter.joinRoom(inviteMsg.channelid, "2", inviteMsg.cmd);
            dismiss();
        } else if (view.getId() == R.id.btn_accept) {//接受
            // Accept also needs two seconds since the previous isRapidRepeat call, because it
            // leaves the window open until onActionSuccess.
            if (isRapidRepeat())
                return;
            //请求加入房间
            callPresenter.joinRoom(inviteMsg.channelid, "1", inviteMsg.cmd);
        }
    }

    @Override
    public void onTick(long seconds) {
        super.onTick(seconds);
        if (isShowing()) {
            // The value is divided by 1000 for display, so 29000 reads as 29.
            tv_count_down.setText(String.format("%ss后将自动拒绝", seconds / 1000));
        }
    }

    public void showInvite(FastAudioInviteMsg invite) {
        boolean isValid = (invite instanceof FastVideoInviteMsg ? "video_supei_valid" : "audio_supei_valid").equals(invite.type);//邀请是否有效
        if (isValid) {
            AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.NEW_MSG);//铃声
            setTouchable(true);
            show();
        }
        bindInviteView(isValid, invite);
    }

    @Override
    public void dismiss() {
        // Clearing the invite first keeps a later onTimeout or onActionSuccess from acting on it.
        inviteMsg = null;
        super.dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fast_audio_float;
    }
}
