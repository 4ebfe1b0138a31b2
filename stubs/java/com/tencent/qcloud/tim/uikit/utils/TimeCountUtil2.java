/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/** The "send code again" countdown: the button shows the seconds left and is off until it ends. */
public class TimeCountUtil2 extends CountDownTimer {
    private final Activity activity;
    private final TextView button;
    private final CharSequence label;

    public TimeCountUtil2(Activity activity, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
        this.label = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) return;
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) return;
        button.setEnabled(true);
        button.setText(label);
    }
}
