/*
 * A small draggable floating window for an ongoing call. It shows the local video view taken from
 * `CallStateManager`, shows the other party's avatar while the manager reports it is not enabled,
 * and shows ticks as elapsed time. `onFloatDragEnd` moves the local view into this window,
 * registers it for timer ticks and shows it; `dismiss` unregisters it, so these two calls pair up.
 * Tapping the window opens `FastVideoActivity`.
 */
package com.rallarix.lm.module.rentania.trtc;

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

import com.rallarix.lm.R;
import com.rallarix.lm.module.rentania.FastVideoActivity;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import app.dravino.ui.CallStateManager;
import app.dravino.ui.DraggableFloatView;

import app.util.ImageLoader2;
import app.util.ScreenUtils;

import app.AppContext;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 音video 悬浮窗
 */
public class FastFloatVideoWindow extends DraggableFloatView implements CallStateManager.TimerListener {

    @BindView(R.id.trtc_tc_cloud_view)
    public FrameLayout mTXCloudVideoView;

    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    public FastFloatVideoWindow(Context context) {
        super(context);
    }

    /**
     * The avatar is loaded only while the state is not enabled, which requires the chat provider
     * to be available then. Otherwise the image is hidden.
     */
    private void refreshHeadAvatar() {
        boolean enabled = CallStateManager.getInstance().isEnabled();
        if (!enabled) {
            //绑定头像
            ImageLoader2.getInstance().loadWithTransform(CallStateManager.getInstance().getChatProvider().realmGet$avatar(), iv_head, new CropCircleTransformation());
        }
        iv_head.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void measureLayout(View view, WindowManager.LayoutParams params) {
        super.measureLayout(view, params);
        // 96 × 136 dp, centered horizontally and placed at 20% of the screen height. For example,
        // with width 1080 px and 288 px wide, x = 792 >> 1 = 396; with height 2400, y = 480.
        params.width = ScreenUtils.dpToPx(96.0F);
        params.height = ScreenUtils.dpToPx(136.0F);
        params.x = (screenWidth - params.width) >> 1;
        params.y = (int) (screenHeight * 0.2);
    }

    @Override
    public void onFloatTap() {
        // Starts from the application context, which is why the new-task flag is set.
        Intent intent = new Intent(AppContext.getContext(), FastVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    @Override
    public void onTick(int second) {
        // `tvTime` becomes null after the binding's `unbind`, so ticks that arrive then are
        // dropped.
        if (tvTime != null) {
            tvTime.setText(DateTimeUtil.formatSecondsTo00(second));
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        refreshHeadAvatar();
    }

    @Override
    public boolean usesTimer() {
        return false;
    }

    @Override
    public void onFloatDragEnd() {
        // The container is emptied first, so each call leaves at most the one local view in it.
        mTXCloudVideoView.removeAllViews();
        // The local view can have only one parent, so it is detached from its current parent
        // before it is added here. If it has no parent yet, there is nothing to detach.
        FrameLayout localView = CallStateManager.getInstance().getLocalView();
        if (localView != null) {
            if (localView.getParent() != null) {
                ((ViewGroup) localView.getParent()).removeView(localView);
            }
            mTXCloudVideoView.addView(localView);
        }
        // Paired with the removal in `dismiss`; between the two calls, this window receives
        // `onTick` updates.
        CallStateManager.getInstance().addTimerListener(this);
        refreshHeadAvatar();
        show();
    }

    @Override
    public void dismiss() {
        // The window is dismissed first, then it stops listening for ticks.
        super.dismiss();
        CallStateManager.getInstance().removeTimerListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.float_video_layout;
    }


    @Override
    public int getGravity() {
        // With top gravity, `params.y` from `measureLayout` is measured down from the top of the
        // screen.
        return Gravity.TOP;
    }
}
