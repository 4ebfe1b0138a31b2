/*
 * Shows the waiting screen before a call is answered or placed, with the peer's avatar and
 * nickname for video calls and with hangup and dialing buttons. A CallControl set through
 * setOptionCallback receives the button actions. updateCallInfo, which needs that callback to be
 * set already, picks the layout by call type and records whether the dialing button is shown. The
 * generated binding assigns the views and routes both button clicks to onClick.
 */
package cn.valtaren.tim_lib.avchat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseFrameView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;
import app.data.model.UserInfo2;
import app.util.ImageLoader2;
import app.dravino.CallControl;

/**
 * @description: 接听/拨出通话前的等待页面
 */
public class DraviNoWaitingView extends BaseFrameView {
    @BindView(R2.id.iv_video_head)
    public ImageView ivVideoHead;
    @BindView(R2.id.tv_video_nick)
    public TextView tvVideoNick;
    @BindView(R2.id.tv_label)
    public TextView tvLabel;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    @BindView(R2.id.img_hangup)
    public ImageView imgHangup;
    @BindView(R2.id.ll_hangup)
    public LinearLayout llHangup;
    @BindView(R2.id.img_dialing)
    public ImageView imgDialing;
    @BindView(R2.id.ll_dialing)
    public LinearLayout llDialing;
    @BindView(R2.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R2.id.rl_head)
    public View rl_head;
    private CallControl optionCallback;
    /**
     * Holds the showDialing flag from the last updateCallInfo call and decides what the hangup
     * button does.
     */
    private boolean dialingVisible;


    public DraviNoWaitingView(@NonNull Context context) {
        super(context);
    }

    public DraviNoWaitingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DraviNoWaitingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick({R2.id.ll_hangup, R2.id.ll_dialing})
    public void onClick(View v) {
        // Clicks that arrive before a callback is set are ignored.
        if (null == optionCallback) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.ll_hangup) {//挂断按钮
            // The same hangup button calls showCallUI while the dialing button is showing and
            // onCallConnected otherwise, depending on the last showDialing value.
            if (dialingVisible) {
                optionCallback.showCallUI();
            } else {
                optionCallback.onCallConnected();
            }

        } else if (viewId == R.id.ll_dialing) {
            optionCallback.hideCallUI();
        }
    }

    @Override
    public int getViewId() {
        return R.layout.view_av_waiting;
    }

    @Override
    public void onViewReady() {
    }

    public void setOptionCallback(CallControl optionCallback) {
        this.optionCallback = optionCallback;
    }

    public void updateCallInfo(UserInfo2 chatProvider, boolean showDialing) {
        this.dialingVisible = showDialing;
        llDialing.setVisibility(showDialing ? VISIBLE : GONE);
        //音频通话
        if (optionCallback.getCallType() == 1) {
            rl_head.setVisibility(GONE);
            imgDialing.setImageResource(R.drawable.ic_av_audio_receive);
        } else {
            // Any call type other than 1 takes this branch, and chatProvider must be non-null here
            // because its avatar and nickname are read.
            rl_head.setVisibility(VISIBLE);
            imgDialing.setImageResource(R.drawable.ic_av_video_receive);
            ImageLoader2.getInstance().load2(chatProvider.avatar, ivVideoHead);
            tvVideoNick.setText(chatProvider.nickname);
        }
    }
}
