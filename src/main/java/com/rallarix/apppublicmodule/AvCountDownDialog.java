/*
 * Shows a full-width bottom-sheet dialog with a tip message, an action button, a close button and
 * an optional countdown. show2 packs the message, the number of seconds and the button info into
 * the arguments bundle. parseBundle reads them back into fields, and init wires the views once the
 * base class has bound them. When the countdown ends, the result listener can receive code 1 and
 * the dialog dismisses itself. Dismissing or destroying the dialog cancels the timer so its
 * callbacks stop touching the views.
 */
package com.rallarix.apppublicmodule;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.dalretec.torvatix.data.model.ButtonInfo;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.util.ScreenUtils;

public class AvCountDownDialog extends BaseDialogFragment {

    @Override
    public int getLayoutID() {
        return R.layout.dialog_av_count_layout;
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @BindView(R2.id.tv_tips)
    public TextView tv_tips;

    @BindView(R2.id.btn_tips)
    public Button btn_tips;

    @BindView(R2.id.btn_close)
    public Button btn_close;

    @BindView(R2.id.tv_count)
    public TextView tv_count;

    /**
     * Bundle keys shared by show2 and parseBundle; both sides must use these same constants or the
     * values arrive empty.
     */
    public interface TipArgs {
        String messageKey = "TIP_MSG";
        String timeKey = "TIP_TIME";
        String buttonKey = "TIP_BTN";
    }

    /**
     * Created only when tipTime is non-zero, so it stays null otherwise; onDestroy and onDismiss
     * check for null before cancelling.
     */
    private CountDownTimer countDownTimer;
    private int tipTime;//s
    private String tipMessage;
    private ButtonInfo buttonInfo;

    /**
     * Does nothing when the activity is null or finishing. The activity must be a
     * FragmentActivity, because its support fragment manager hosts the dialog. val is in seconds,
     * and 0 means no countdown.
     */
    public static void show2(Activity activity, String msg, int val, ButtonInfo buttonInfo, DialogResultListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(TipArgs.messageKey, msg);
        bundle.putInt(TipArgs.timeKey, val);
        bundle.putSerializable(TipArgs.buttonKey, buttonInfo);
        AvCountDownDialog dialog = new AvCountDownDialog();
        dialog.setArguments(bundle);
        dialog.setResultListener(listener);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }

    @Override
    public void parseBundle(Bundle args) {
        super.parseBundle(args);
        // A missing time key reads as 0, which init treats as no countdown.
        tipTime = args.getInt(TipArgs.timeKey);
        tipMessage = args.getString(TipArgs.messageKey);
        buttonInfo = (ButtonInfo) args.getSerializable(TipArgs.buttonKey);
    }

    /**
     * Converts milliseconds to "mm:ss", dropping partial seconds and padding each part to two
     * digits; minutes are not wrapped into hours, e.g. 754000 gives 754 s, which is 12 min 34 s,
     * shown as "12:34", and 3600000 gives "60:00".
     */
    public static String formatTime(long time) {
        long endTime = time / 1000;
        long minuteTime = endTime / 60;
        long secondTime = endTime % 60;
        String strTime = "";
        if (minuteTime >= 10) {
            strTime = strTime + minuteTime + ":";
        } else {
            strTime = strTime + "0" + minuteTime + ":";
        }

        if (secondTime >= 10) {
            strTime = strTime + secondTime;
        } else {
            strTime = strTime + "0" + secondTime;

        }

        return strTime;
    }

    @Override
    public void init() {
        if (tipTime == 0) {
            // 如果没有限时时长，隐藏计时控件，
            tv_count.setVisibility(View.INVISIBLE);
        } else {
            // 有限时时长
            tv_count.setVisibility(View.VISIBLE);

            // Total length is tipTime seconds converted to milliseconds, with one tick per second,
            // e.g. tipTime 30 gives a 30000 ms timer.
            countDownTimer = new CountDownTimer(tipTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // tipTime counts the ticks seen so that onFinish can check it; the shown text
                    // comes from millisUntilFinished, not from tipTime.
                    tipTime--;
                    tv_count.setText(formatTime(millisUntilFinished));

                }

                @Override
                public void onFinish() {
                    // Code 1 reaches the listener only when onTick has counted tipTime down to
                    // zero or below. dismissAllowingStateLoss lets the finish callback close the
                    // dialog even after the host has saved its state.
                    if (resultListener != null && tipTime <= 0) {
                        resultListener.onDialogResult(1, null);
                    }
                    dismissAllowingStateLoss();

                }
            };

            countDownTimer.start();
        }

        if (!TextUtils.isEmpty(tipMessage)) {
            tv_tips.setText(tipMessage);
        }

        // Without buttonInfo the button keeps the layout's own text; a blank text falls back to
        // the fixed label.
        if (null != buttonInfo) {
            String btnText = TextUtils.isEmpty(buttonInfo.text) ? "知道了" : buttonInfo.text;
            btn_tips.setText(btnText);
        }

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty tag is routed through the registered action handler and the dialog
                // stays open; if no handler is registered, the tap does nothing. Without a tag the
                // button only dismisses.
                if (buttonInfo != null && !TextUtils.isEmpty(buttonInfo.tag)) {
                    // 注册工厂跳转方法.
                    ButtonActionHandler handler = ChatActionFactory.getHandler();
                    if (handler != null) {
                        handler.handleAction(getActivity(), buttonInfo.tag);
                    }
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Cancels in both onDestroy and onDismiss so no tick or finish callback runs against a closed
     * dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
