/*
 * Shows a top-of-screen overlay bubble for a new chat message that closes itself after about five
 * seconds. show builds the window layout when no view exists, which is on first use and again
 * after every dismiss, then adds or updates the overlay, resets the countdown and fills in sender
 * and text via bind. The Handler ticks once a second until the countdown is spent and then
 * dismisses. Nothing appears on Android 6.0 and later unless overlay permission is granted.
 */
package app.chat.notify;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallarix.lm.R;
import com.tencent.liteav.login.UserModel;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.core.Navigator;

public class MessageFloatWindow implements View.OnTouchListener {

    private static final int DURATION_MS = 5_000; // 气泡显示时长
    private static final int INTERVAL_MS = 1_000; // 气泡倒计时间隔

    private float touchStartY = 0.0f;
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View view; // 气泡视图
    private boolean showing; // 是否正在顯示气泡
    private UserModel userModel; // 发送人信息
    private int remainingTime = 0; // 气泡倒计时

    /**
     * Each tick reschedules itself 1000 ms later and subtracts 1000, so from 5000 the ticks at 0
     * to 4 s reach 0 and the tick at 5 s dismisses; a repeat show resets remainingTime while the
     * running chain continues, extending the bubble.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (remainingTime > 0) {
                // 继续倒计时
                handler.sendEmptyMessageDelayed(0, INTERVAL_MS);
                // 减少剩余时间
                remainingTime -= INTERVAL_MS;
            } else {
                dismiss();
            }
        }
    };

    public MessageFloatWindow(Context context) {
        this.context = context;
    }

    private void createLayout() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); // 用于管理浮窗
        if (windowManager == null) return;
        layoutParams = new WindowManager.LayoutParams();
        // Not focusable and not touch-modal, so keys stay with the app underneath and touches
        // outside the bubble pass through.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // API levels above 25 require TYPE_APPLICATION_OVERLAY for app overlays; older ones use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) { // 8.0
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Sits just below the status bar; height comes from measuring the inflated layout
        // unconstrained, width is screen width minus 15 dp.
        layoutParams.y = ScreenUtils.getStatusBarHeight(context);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        view = LayoutInflater.from(context).inflate(R.layout.view_msg_float, null);
        layoutParams.windowAnimations = R.style.msg_float_animation;
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.setOnTouchListener(this);
        layoutParams.height = view.getMeasuredHeight();
        layoutParams.width = ScreenUtils.screenWidth - ScreenUtils.dp2px(15.0F);
    }

    public void dismiss() {
        if (view != null && view.getParent() != null) {
            windowManager.removeView(view);
            windowManager.removeViewImmediate(view);
            view = null;
            showing = false;
        }
    }

    /**
     * Needs the view created by createLayout, which show guarantees by calling it first; styled
     * text replaces the plain text when a ButtonActionHandler is available.
     */
    public void bind(UserModel userModel, String message) {
        this.userModel = userModel;
        ImageView ivHead = view.findViewById(R.id.iv_head);
        TextView tvNick = view.findViewById(R.id.tv_nick);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvNick.setText(userModel.userName);
        tvContent.setText(message);
        ButtonActionHandler buttonActionHandler = ChatActionFactory.getHandler();
        if (buttonActionHandler != null) {
            tvContent.setText(buttonActionHandler.buildStyledText(tvContent.getContext(), message, true, 0xFF0000FF));
        }
        tvName.setText(String.format("%s • 刚刚", context.getString(com.rallarix.lm.R.string.app_name)));
        ImageLoader2.getInstance().loadImage(userModel.userAvatar, ivHead);
    }

    public void show(UserModel userModel, String message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return;
        }
        if (view == null || windowManager == null) {
            createLayout();
        }
        // The first tick is sent only when newly added, so one countdown chain runs per shown
        // bubble.
        remainingTime = DURATION_MS;
        if (showing) {
            windowManager.updateViewLayout(view, layoutParams);
        } else {
            windowManager.addView(view, layoutParams);
            showing = true;
            handler.sendEmptyMessage(0);
        }
        bind(userModel, message);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consuming every event keeps the gesture here so the up arrives; an up at the same or
        // lower y than the down opens the chat, an upward swipe only closes the bubble.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchStartY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float value = touchStartY - event.getY();
                if (value <= 0 && userModel != null) {
                    Navigator.startChat(userModel.userId, userModel.userName);
                }
                dismiss();
                break;
            }
        }
        return true;
    }

}
