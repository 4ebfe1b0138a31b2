/*
 * Shows a view as a floating overlay window through WindowManager and can count down and remove
 * itself. The constructor runs initWindow, which builds the view from createView or getLayoutId,
 * sets the overlay layout parameters, binds ButterKnife and creates a Handler when usesTimer is
 * true. show adds or refreshes the window and starts the countdown; handleMessage then calls
 * onTick each interval until the remaining time reaches zero, then onTimeout and dismiss.
 * Subclasses customize it by overriding the hook methods, and dismiss drops the view so the next
 * show rebuilds it.
 */
package app.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallarix.baselibs.R;

import app.util.ScreenUtils;

public class FloatWindow implements View.OnTouchListener, Handler.Callback {

    private boolean showing;

    public View contentView = null;

    private Handler handler;

    private long remainingTime = 0;

    private int interval = 1000;
    private long duration = 5000;

    private boolean autoDismiss = true;

    private Unbinder unbinder;

    public FloatWindow(Context context) {
        this.context = context;

        // initWindow calls overridable hooks such as createView and getLayoutId, so a subclass's
        // own field initializers have not run yet when those hooks execute.
        initWindow();
    }

    private void initWindow() {
        // Init the window manager
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager, or later without a view, setup stops early with layoutParams
        // unset; show calls initWindow again in that case.
        if (null == windowManager) return;

        // Init the view
        if (null != createView()) {
            contentView = createView();
        } else {
            if (0 != getLayoutId()) {
                contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            }
        }

        if (null == contentView) return;

        // The flags make the window non-focusable, so key input stays with the app below, and not
        // touch-modal, so touches outside the view pass to the windows behind it.
        layoutParams = new WindowManager.LayoutParams();
        // Set the layout parameter
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                ;

        // Set popup type
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // From Android 8.0 apps must use TYPE_APPLICATION_OVERLAY for overlays; older versions
            // use TYPE_SYSTEM_ALERT.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // Set position and animation style
        layoutParams.gravity = getGravity();
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = getAnimStyle();


        // Add touch listener
        if (isTouchable()) {
            contentView.setOnTouchListener(this);
        }

        // Bind the view, and measure the width and height
        unbinder = ButterKnife.bind(this, contentView);
        measureLayout(contentView, layoutParams);

        if (usesTimer()) {
            handler = new Handler(this);
        }
    }

    public void measureLayout(View view, WindowManager.LayoutParams layoutParams) {
        // UNSPECIFIED lets the detached view report its natural size with no parent limit; only
        // the height is taken from it.
        view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        );

        layoutParams.height = view.getMeasuredHeight();
        // Width is the screen width minus the pixel value ScreenUtils gives for 15 dp.
        layoutParams.width = ScreenUtils.screenWidth - ScreenUtils.dp2px(15.0F);
    }

    public boolean isShowing() {
        return showing;
    }

    public void setTimeout(int interval, long duration) {
        this.interval = interval;
        this.duration = duration;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    // Show the window
    public void show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the overlay permission required since Android 6.0, show returns silently and
            // nothing appears.
            if (!Settings.canDrawOverlays(context)) {
                return;
            }
        }

        // dismiss sets contentView to null, so showing again after a dismiss rebuilds the view and
        // binds it again.
        if (null == contentView || null == windowManager) initWindow();

        /**
         * Set the remaining time to show the float window
         */
        if (autoDismiss) {
            // Each show call resets the countdown to the full duration, including when the window
            // is already showing.
            remainingTime = duration;
        }

        if (showing) {
            // An already-shown window only gets its layout refreshed; no new timer message is
            // sent, so the running countdown continues from the reset time.
            windowManager.updateViewLayout(contentView, layoutParams);
        } else {
            showing = true;
            windowManager.addView(contentView, layoutParams);

            if (usesTimer()) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // With the defaults of 5000 ms and 1000 ms, onTick receives 5000, 4000, 3000, 2000 and
        // 1000 a second apart, and the message about five seconds after show finds 0 and calls
        // onTimeout then dismiss.
        if (remainingTime > 0) {
            onTick(remainingTime);

            /**
             * Continue to call 'onTick' every interval
             */
            handler.sendEmptyMessageDelayed(0, interval);

            /**
             * Reduce the remaining time
             */
            remainingTime -= interval;
        } else {
            onTimeout();
            dismiss();
        }

        // Returning false lets the Handler also run its own handleMessage, which does nothing by
        // default.
        return false;
    }

    // Close the window
    public void dismiss() {
        showing = false;

        // getParent is non-null only while the view is attached, so dismissing a window that was
        // never shown leaves the window manager untouched.
        if ((null != contentView) && (null != contentView.getParent())) {
            windowManager.removeView(contentView);
            windowManager.removeViewImmediate(contentView);

            contentView = null;
        }

        if (null != handler) {
            // Drops pending ticks so no onTick or onTimeout runs after the window is gone.
            handler.removeMessages(0);
        }

        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Hook run once when the countdown reaches zero, just before dismiss.
     */
    public void onTimeout() {

    }

    /**
     * Receives the remaining milliseconds before they are reduced by one interval.
     */
    public void onTick(long remaining) {
    }

    /**
     * Override to build the view in code; returning null falls back to getLayoutId.
     */
    public View createView() {
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes no touch events, so the view's own click handling still runs.
        return false;
    }


    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;

    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    public int getAnimStyle() {
        return R.style.msg_float_animation;
    }

    /**
     * Return false to skip creating the Handler; show then starts no countdown and the window
     * stays until dismiss.
     */
    public boolean usesTimer() {
        return true;
    }

    public Context context;

    /// Default: show at the middle of top, y = 0
    public int getGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }

    /**
     * Read only in initWindow; setTouchable changes the listener afterwards.
     */
    public boolean isTouchable() {
        return true;
    }

    /** Turns the drag handling of the shown view on or off. */
    public void setTouchable(boolean touchable) {
        if (contentView != null) contentView.setOnTouchListener(touchable ? this : null);
    }

}
