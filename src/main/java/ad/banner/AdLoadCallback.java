/*
 * Receives the outcome of one ad configuration request started by AdLoader.doRequest and turns it
 * into listener callbacks and event reports. Failures arrive through reportEvent and successes
 * through onAdShown. Both paths stop or reshape the loader's timeout countdown. Each then posts a
 * report task to the main thread through ThreadUtils, so listener callbacks run on the UI thread.
 * The fields keep the arguments of the originating request, so a retry can reuse the same loader,
 * context, ratio, ad object and listener.
 */
package ad.banner;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.polyunion.view.AdRequestConfig;

import ad.sdk.callback.AdReportListener;

import org.json.JSONObject;

public class AdLoadCallback implements AdReportListener {
    public final AdLoader loader;
    public final AdRequestConfig requestConfig;
    public final AdLifecycleListener listener;
    public final int index;
    public final String requestId;
    public final Context context;
    public final float ratio;
    public final JSONObject object;

    public AdLoadCallback(AdLoader loader, AdRequestConfig requestConfig, AdLifecycleListener listener, int index, String requestId, Context context, float ratio, JSONObject object) {
        this.loader = loader;
        this.requestConfig = requestConfig;
        this.listener = listener;
        this.index = index;
        this.requestId = requestId;
        this.context = context;
        this.ratio = ratio;
        this.object = object;
    }

    @Override
    public void reportEvent(String placementId, String requestDsp, int platformId, String errCode, long priorityRet, int costTime, int clickCount, int realPrice) {
        AdReportRecord record = new AdReportRecord();
        // Code "900011" takes the placement id mismatch path: the mismatch is reported, then a new
        // request is issued with the extra cleared, count 1 and requestDsp as the ad code. Any
        // other code is reported as an empty response and nothing is retried.
        if (!TextUtils.isEmpty(errCode) && errCode.equals("900011")) {
            loader.cancelTimer();
            ThreadUtils.runOnUiThread(new ReportUnmatchedRetryTask(this, record, requestDsp, placementId, costTime, clickCount, realPrice));
            record.reset();
            // 广告位id不匹配 -- 900011
            this.requestConfig.setExtra("");
            requestConfig.setSplashSkip(false);
            // The retry goes through the same loader, so doRequest replaces its config, listener
            // and timer and starts a fresh countdown.
            AdLoader.requestAdStatic(loader, this.context, this.requestConfig, 1, this.ratio, this.object, requestDsp, this.listener);
        } else {
            loader.cancelTimer();
            ThreadUtils.runOnUiThread(new ReportEmptyResponseTask(this, record, requestDsp, placementId, costTime, clickCount, realPrice));
            record.reset();
        }
    }

    @Override
    public void onAdShown(AdConfig item, long costTime, String errCode) {
        try {
            // The countdown is only extended when the item allows more time than the configured
            // timeout. The new length is maxCount minus the time already used. For example, with
            // timeout 3000, remaining 1000 and maxCount 5000, the new countdown is 5000 - (3000 -
            // 1000) = 3000 ms.
            if (AdLoader.getRequestConfig(loader).getRequestTimeout() < item.getMaxCount())
                AdLoader.startCountdownFor(loader, item.getMaxCount() - (AdLoader.getRequestConfig(loader).getRequestTimeout() - AdLoader.getRemainingTime(loader)));
            loader.adList = item.getAdItems();
            // The slot id is stored as the extra, and ReportSuccessTask later reads it back when
            // it reports the success.
            this.requestConfig.setExtra(item.getSlotId());
            ThreadUtils.runOnUiThread(new ReportSuccessTask(this, item, errCode, costTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
