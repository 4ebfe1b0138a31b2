/*
 * Shows a small audio-call bubble that displays elapsed call time. onFloatDragEnd registers it as
 * a CallStateManager timer listener and shows it, after which each onTick writes the formatted
 * seconds into tvTime. A tap unregisters it and opens AudioCallActivity in a new task. tvTime is
 * assigned by the generated FloatAudioWindow_ViewBinding.
 */
package cn.valtaren.tim_lib.avchat.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.valtaren.tim_lib.avchat.AudioCallActivity;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.R2;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import app.AppContext;
import app.util.ScreenUtils;
import app.dravino.ui.CallStateManager;
import app.dravino.ui.DraggableFloatView;

/**
 * @description: 音频通话悬浮窗
 */
public class FloatAudioWindow extends DraggableFloatView implements CallStateManager.TimerListener {

    @BindView(R2.id.tv_time)
    public TextView tvTime;

    public FloatAudioWindow(Context context) {
        super(context);
    }

    @Override
    public boolean usesTimer() {
        return false;
    }

    @Override
    public void onEnabledChanged(boolean enabled) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.float_audio_layout;
    }

    @Override
    public void measureLayout(View view, WindowManager.LayoutParams layoutParams) {
        super.measureLayout(view, layoutParams);
        layoutParams.width = ScreenUtils.dp2px(67);
        layoutParams.height = ScreenUtils.dp2px(67);
        // Centers the 67dp square horizontally and puts it 20% down the screen: screenWidth 1080
        // and width 201 give x = (1080 - 201) >> 1 = 439, and screenHeight 2340 gives y = 468.
        layoutParams.x = (screenWidth - layoutParams.width) >> 1;
        layoutParams.y = (int) (screenHeight * 0.2);
    }

    @Override
    public void onFloatTap() {
        //回到音频通话页面
        CallStateManager.getInstance().removeTimerListener(this);
        Intent intent = new Intent(AppContext.getContext(), AudioCallActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    @Override
    public void onTick(int second) {
        // tvTime is null before binding and after unbind, so ticks arriving then are ignored.
        if (null != tvTime) {
            tvTime.setText(DateTimeUtil.formatSecondsTo00(second));
        }
    }

    @Override
    public void onFloatDragEnd() {
        //注册计时回调后显示悬浮窗
        CallStateManager.getInstance().addTimerListener(this);
        show();
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }
}
