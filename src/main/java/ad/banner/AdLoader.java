/*
 * Drives an ad configuration request through a loader instance. doRequest stores the config and
 * listener, reports the request, starts a timeout countdown and hands an AdLoadCallback to
 * AdUtil.requestDspInfoDelayed. The countdown runs on the main thread and records the remaining
 * time every 100 ms. When it expires, it sets timedOut and reports error 40000 to the listener.
 * The static helpers give AdLoadCallback and the report tasks access to the loader's timer,
 * remaining time, config and retry count. Because all of this lives in fields, each doRequest
 * replaces the config, listener and timer of the previous one.
 */
package ad.banner;

import android.content.Context;
import android.os.CountDownTimer;

import ad.report.util.AdUtil;

import com.open.ad.polyunion.view.AdRequestConfig;

import java.util.List;

import org.json.JSONObject;

public class AdLoader {
    /**
     * Filled from the successful response in AdLoadCallback.onAdShown.
     */
    public List<AdConfig.AdItem> adList;
    /**
     * Holds requestConfig.getVersion() of the latest request.
     */
    public int adSource = 0;
    public CountDownTimer timeoutTimer;
    public boolean timedOut = false;
    public AdRequestConfig requestConfig;
    /**
     * Milliseconds left on the countdown as of its last tick. AdLoadCallback uses it to work out
     * how much time has already passed when it extends the timeout.
     */
    public long remainingTime;
    public AdLifecycleListener listener;
    /**
     * The report tasks pass 3 minus this value to fillRecord, which is 1 with the default of 2.
     */
    public int maxRetries = 2;

    public static long setRemainingTime(AdLoader loader, long remainingTime) {
        loader.remainingTime = remainingTime;
        return remainingTime;
    }

    public static CountDownTimer setTimeoutTimer(AdLoader loader, CountDownTimer timeoutTimer) {
        loader.timeoutTimer = timeoutTimer;
        return timeoutTimer;
    }

    public static AdRequestConfig getRequestConfig(AdLoader loader) {
        return loader.requestConfig;
    }

    /**
     * Retry entry used by AdLoadCallback. Unlike requestAd, it lets the caller pass an ad code
     * other than the config's own placement code.
     */
    public static void requestAdStatic(AdLoader loader, Context context, AdRequestConfig requestConfig, int currentCount, float gdtLoadRation, JSONObject adObject, String adCode, AdLifecycleListener listener) {
        loader.doRequest(context, requestConfig, currentCount, gdtLoadRation, adObject, adCode, listener);
    }

    public static long getRemainingTime(AdLoader loader) {
        return loader.remainingTime;
    }

    public static void startCountdownFor(AdLoader loader, long timeout) {
        loader.startCountdown(timeout);
    }

    public static int getMaxRetries(AdLoader loader) {
        return loader.maxRetries;
    }

    public void requestAd(Context context, AdRequestConfig requestConfig, int currentCount, float gdtLoadRation, JSONObject adObject, AdLifecycleListener listener) {
        this.doRequest(context, requestConfig, currentCount, gdtLoadRation, adObject, requestConfig.getPlacementCode(), listener);
    }

    public final void startCountdown(final long timeout) {
        // The timer is created inside a main-thread post, so its onTick and onFinish callbacks run
        // on the main looper. The cancel call first stops any earlier timer, so at most one
        // countdown is active per loader.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdLoader.this.cancelTimer();
                // 创建超时倒计时（每隔100ms回调一次）
                /**
                 *@millisInFuture：			表示从开始调用start()方法到倒计时完成后onFinish()方法被调用的毫秒数
                 *@countDownInterval：	   表示接收每次回调的时间间隔毫秒数
                 * */
                AdLoader.this.timeoutTimer = new CountDownTimer(timeout, 100L) {
                    @Override
                    public void onFinish() {
                        // timedOut is set before the listener is told, so isTimedOut already
                        // returns true inside onLoadError. The error carries an empty
                        // AdReportRecord.
                        AdLoader.this.timedOut = true;
                        AdLoader.this.cancelTimer();
                        // 请求超时的错误码 -- 40000
                        if (AdLoader.this.listener != null) {
                            AdLoader.this.listener.onLoadError(40000, "请求超时", new AdReportRecord());
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        AdLoader.this.remainingTime = millisUntilFinished;
                    }
                }.start();
            }
        });
    }

    /**
     * A null context returns early: no state changes and no callback. Exceptions thrown inside are
     * printed and swallowed. If one occurs after the countdown has started, the only signal the
     * listener gets is the later 40000 timeout.
     */
    public final void doRequest(Context context, AdRequestConfig requestConfig, int currentCount, float gdtLoadRation, JSONObject adObject, final String adCode, AdLifecycleListener listener) {
        if (context == null) {
            return;
        }
        this.requestConfig = requestConfig;
        this.adSource = requestConfig.getVersion();
        this.listener = listener;
        try {
            // Cleared here so the flag does not stay set from an earlier request.
            this.timedOut = false;
            // Hashing the extra together with the current time gives repeated requests for the
            // same extra different ids. The same id goes to the request report and into the
            // callback.
            final String uuidReqId = HashUtil.hash(requestConfig.getExtra() + System.currentTimeMillis());
            AdEventReporter.getInstance().reportRequest(requestConfig.getExtra(), ChannelUtils.getChannelId(), currentCount, requestConfig.getPlacementCode(), uuidReqId);
            // The countdown starts before the fetch is handed off, so the timeout covers the whole
            // fetch.
            startCountdown(this.requestConfig.getRequestTimeout());
            AdUtil.requestDspInfoDelayed(context, uuidReqId, ChannelUtils.getChannelId(), requestConfig, requestConfig.getExtra(), currentCount, gdtLoadRation, new AdLoadCallback(this, requestConfig, listener, currentCount, uuidReqId, context, gdtLoadRation, adObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestAdDefault(Context context, AdRequestConfig requestConfig, AdLifecycleListener listener) {
        // Defaults are count 1, ratio 0, no ad object and the config's own placement code.
        this.doRequest(context, requestConfig, 1, 0.0f, null, requestConfig.getPlacementCode(), listener);
    }

    public boolean isTimedOut() {
        return this.timedOut;
    }

    /**
     * Nulling the field after cancelling makes a repeated call do nothing.
     */
    public void cancelTimer() {
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
        }
    }


}
