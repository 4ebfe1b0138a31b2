/*
 * Shows a small video-call window holding the call's local video view, the elapsed time and, when
 * the call is not enabled, a blurred avatar. onFloatDragEnd moves the local view from
 * CallStateManager into the window's container, registers for timer ticks, refreshes the avatar
 * and mask, then shows the window; dismiss unregisters the ticks. A tap opens VideoCallActivity.
 * applyVideoMute toggles the mask and stores the same flag through setReady, and onFloatDragEnd
 * reads it back. The mask view is looked up in measureLayout, so measureLayout must run before
 * onFloatDragEnd or applyVideoMute.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.valtaren.tim_lib.avchat.VideoCallActivity;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import app.AppContext;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.dravino.ui.CallStateManager;
import app.dravino.ui.DraggableFloatView;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * @description: 视频通话悬浮窗
 */
public class FloatVideoWindow extends DraggableFloatView implements CallStateManager.TimerListener {
    @BindView(R2.id.trtc_tc_cloud_view)
    public FrameLayout mTXCloudVideoView;
    @BindView(R2.id.iv_head)
    public ImageView iv_head;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    private View mskView;

    public FloatVideoWindow(Context context) {
        super(context);
    }

    @Override
    public boolean usesTimer() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.float_video_layout;
    }

    private void refreshHeadAvatar() {
        boolean isEnabled = CallStateManager.getInstance().isEnabled();
        if (!isEnabled) {
            // The avatar is loaded, blurred with radius 30, only in the disabled state, since it
            // is hidden otherwise.
            ImageLoader2.getInstance().loadWithTransform(CallStateManager.getInstance().getChatProvider().avatar, iv_head, new BlurTransformation(30));
        }
        iv_head.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void measureLayout(View view, WindowManager.LayoutParams layoutParams) {
        super.measureLayout(view, layoutParams);
        layoutParams.width = ScreenUtils.dp2px(96);
        layoutParams.height = ScreenUtils.dp2px(136);
        // Centers the 96x136dp window: at density 3 the width is 288, so a 1080 screen gives x =
        // (1080 - 288) >> 1 = 396; y is 20% of the screen height.
        layoutParams.x = (screenWidth - layoutParams.width) >> 1;
        layoutParams.y = (int) (screenHeight * 0.2);
        mskView = view.findViewById(R.id.msk_view);
    }

    @Override
    public void onFloatTap() {
        Intent intent = new Intent(AppContext.getContext(), VideoCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    @Override
    public void onTick(int second) {
        if (null != tvTime) {
            tvTime.setText(DateTimeUtil.formatSecondsTo00(second));
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        refreshHeadAvatar();
    }

    @Override
    public void onFloatDragEnd() {
        mTXCloudVideoView.removeAllViews();
        FrameLayout localView = CallStateManager.getInstance().getLocalView();
        if (null != localView) {
            // A View can have only one parent, and addView throws if it already has one, so the
            // local view is detached first.
            if (null != localView.getParent()) {
                ((ViewGroup) localView.getParent()).removeView(localView);
            }
            mTXCloudVideoView.addView(localView);
        }
        CallStateManager.getInstance().addTimerListener(this);
        refreshHeadAvatar();
        // applyVideoMute stores its flag through setReady, so a muted state set before re-showing
        // brings the mask back here.
        if (CallStateManager.getInstance().isReady()) {
            mskView.setVisibility(View.VISIBLE);
        } else {
            mskView.setVisibility(View.GONE);
        }
        show();
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        CallStateManager.getInstance().removeTimerListener(this);
    }

    public void applyVideoMute(boolean muted) {
        if (muted) {
            mskView.setVisibility(View.VISIBLE);
        } else {
            mskView.setVisibility(View.GONE);
        }
        CallStateManager.getInstance().setReady(muted);
    }
}
