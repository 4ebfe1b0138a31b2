/*
 * A countdown timer drives a resend control that swaps backgrounds. Each tick disables the
 * TextView, shows the seconds left and sets the inactive drawable. onFinish restores the text,
 * re-enables clicks, sets the active drawable and notifies the optional listener. The text stays
 * white in both states. The static daysBetween helper is independent of the timer and counts whole
 * days between two date strings.
 */
package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.rallarix.lm.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class SmsCountDownTimer extends CountDownTimer {
    private Activity activity;
    //要执行的操作涉及很到UI方面的操作
    private TextView textView;

    /**
     * Optional; onFinish checks it for null before calling it.
     */
    private SmsCountDownListener listener;

    public SmsCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        //注意这里的参数第一个参数代表计时的总时间长度
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * 计算两个日期相差的天数，不足一天按一天计，解析失败或为负时返回0
     */
    public static long daysBetween(String fDate, String oDate, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long l3 = 0;
        try {
            // 毫秒ms
            long diff = sdf.parse(oDate).getTime() - sdf.parse(fDate).getTime();

            // Truncating division means a 47-hour difference gives 1 day and a difference of minus
            // 23 hours gives 0. The hours, minutes and seconds split feeds only the println.
            l3 = diff / (24 * 60 * 60 * 1000);
            long hours = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            long minutes = (diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000));
            long seconds = (diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000);
            System.out.println("时间相差：" + l3 + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒。");

        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // For example, oDate 2.5 days after fDate returns 2, anything within one day either way
        // returns 1, and 30 hours before returns 0.
        if (l3 >= 1) {
            return l3;
        } else if (l3 == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setListener(SmsCountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        textView.setText("重新发送");
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        textView.setClickable(true);
        // onTick and onFinish each set the background explicitly, so the drawable always matches
        // whether the view is clickable.
        textView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.get_ver_code_bg));
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Remaining time is truncated to whole seconds, so 4,999 ms displays 4.
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
        textView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.get_ver_code_not_bg));
        textView.setTextColor(activity.getResources().getColor(R.color.white));
    }

    public interface SmsCountDownListener {
        void onFinish();
    }
}
