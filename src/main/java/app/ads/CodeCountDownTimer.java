/*
 * A CountDownTimer drives a resend control. onTick disables the TextView and shows the remaining
 * whole seconds. onFinish restores the text, makes the view clickable again and calls the optional
 * listener. The Activity is held only to look up colour resources. The static daysBetween helper
 * is independent of the timer and counts whole days between two date strings parsed with the same
 * pattern.
 */
package app.ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.rallarix.lm.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CodeCountDownTimer extends CountDownTimer {
    private Activity activity;
    //要执行的操作涉及很到UI方面的操作
    private TextView textView;

    private CodeCountDownListener listener;

    public CodeCountDownTimer(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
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

            // Integer division truncates toward zero, so a 30-hour gap gives 1 and a gap of minus
            // 2 hours gives 0. The hours, minutes and seconds below feed only the printed line.
            l3 = diff / (24 * 60 * 60 * 1000);
            long hours = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            long minutes = (diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000));
            long seconds = (diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000);
            System.out.println("时间相差：" + l3 + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒。");

        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // For example, oDate 5 hours after fDate returns 1, and 3.5 days after returns 3. oDate 25
        // hours before fDate truncates to -1 and returns 0.
        if (l3 >= 1) {
            return l3;
        } else if (l3 == 0) {
            return 1;
        } else {
            return 0;
        }
    }
    public void setListener(CodeCountDownListener listener) {
        this.listener = listener;
    }
    @Override
    public void onFinish() {
        textView.setText("重新发送");
        textView.setTextColor(activity.getResources().getColor(R.color.pink));
        textView.setClickable(true);
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        // The listener is optional; without setListener only the TextView changes.
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Remaining time is truncated to whole seconds, so 59,800 ms shows as 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
        textView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
    }

    public interface CodeCountDownListener {
        void onFinish();
    }
}
