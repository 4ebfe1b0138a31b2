/*
 * Runs on the UI thread and starts one iFly splash request for an AdWrapper. It reports the source
 * request first, then creates the IFLYSplashAd on the activity with an IflyListener built from
 * this task, and loads it. The public fields let that listener reach the wrapper and activity.
 */
package ad.banner;

import android.app.Activity;

import com.shu.priory.IFLYSplashAd;

import ad.report.util.AdLog;
import ad.sdk.core.util.DeviceUtils;

/**
 * Posted to the UI thread by loadIflySplash. It creates the ad, sets its parameters, then loads.
 */
public class IflySplashLoadTask implements Runnable {
    public final AdWrapper wrapper;
    public final Activity activity;

    public IflySplashLoadTask(AdWrapper wrapper, Activity activity) {
        this.wrapper = wrapper;
        this.activity = activity;
    }

    @Override
    public void run() {
        AdLog.info("IFly splashad 开始请求----" + wrapper.adInfo.getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(wrapper.adInfo);
        // The new ad is stored on the wrapper, replacing any earlier one, before its parameters
        // are set.
        wrapper.iflySplash = new IFLYSplashAd(activity, wrapper.adInfo.getSlotId(), new IflyListener(this));
        wrapper.iflySplash.setParameter("oaid", DeviceUtils.getOaidCached());
        // Countdown fixed at 5.
        wrapper.iflySplash.setParameter("count_down", 5);
        // download_alert follows the request config's auto-refresh flag, and
        // splash_interaction_disable follows the ad info's expose flag.
        wrapper.iflySplash.setParameter("download_alert", wrapper.requestConfig.isAutoRefresh());
        // settle_type is "1" for source kind 1, else "0". bid_floor is getPriceMode() as text.
        wrapper.iflySplash.setParameter("settle_type", wrapper.adInfo.getSourceKind() == 1 ? "1" : "0");
        wrapper.iflySplash.setParameter("bid_floor", wrapper.adInfo.getPriceMode() + "");
        wrapper.iflySplash.setParameter("splash_interaction_disable", wrapper.adInfo.isExpose());
        // Every setParameter call comes before loadAd so the request carries them.
        wrapper.iflySplash.loadAd();
    }
}
