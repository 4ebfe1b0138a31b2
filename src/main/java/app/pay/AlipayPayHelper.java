/*
 * Runs an Alipay payment and reports the outcome to the user. pay calls payV2 on a new worker
 * thread, because that call blocks until the payment flow ends. The result map is posted as a
 * message to a Handler made in the constructor, so the outcome is handled on the constructing
 * thread. There, the result status picks a success, pending or failure toast, and success also
 * reopens ChargeCoinActivity.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.module.mine.ChargeCoinActivity;

import app.util.ToastUtil2;

import java.util.Map;

public class AlipayPayHelper {
    public static final int SDK_PAY_FLAG = 1;

    private Activity activity;
    private Handler handler;

    public AlipayPayHelper(Activity activity) {
        this.activity = activity;
        // The no-argument Handler binds to the Looper of the calling thread, so the helper has to
        // be built on a thread that has one, usually the main thread; otherwise the constructor
        // throws.
        handler = new PayResultHandler();
    }

    public void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // Each call starts its own thread and nothing is cancelled, so calling pay twice runs two
        // payment flows whose results arrive separately.
        new Thread(payRunnable).start();
    }

    public class PayResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast holds because pay only ever sends the map from payV2
                    // under SDK_PAY_FLAG.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult();// 同步返回的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil2.showToast(R.string.pay_success);
                        //支付成功
                        activity.startActivity(new Intent(activity, ChargeCoinActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil2.showToast(activity.getString(R.string.pay_waiting));
                        } else {
                            ToastUtil2.showToast(R.string.pay_failed);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
