/*
 * Receives CSJ load and render results for loadToutiaoSplash. Only the render callbacks settle the
 * request: a load failure is just logged, so if no render callback arrives, the wrapper's
 * countdown ends the request. On render success it checks the bid, records success, puts the
 * splash view into the container, calls back, and then installs CsjInteractionListener and the
 * download listener.
 */
package ad.banner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import ad.report.util.AdLog;

public class CsjLoadListener implements TTAdNative.CSJSplashAdListener {
    public final AdWrapper wrapper;
    public final Context context;

    public CsjLoadListener(AdWrapper wrapper, Context context) {
        this.wrapper = wrapper;
        this.context = context;
    }

    /**
     * Nothing happens on load; the ad is handled once rendering succeeds.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        AdLog.info("TT SplashAd onLoadFail: 请求失败 slotId = " + wrapper.adInfo.getSlotId() + ", errorCode = " + csjAdError.getCode() + ", errorMsg = " + csjAdError.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ttSplashAd) {
        try {
            wrapper.cancelTimeout();
            // 0 广告加载失败
            if (ttSplashAd == null) {
                // A null ad is reported as a request failure. Results and callback are skipped
                // after a timeout.
                AdEventReporter.getInstance().reportSourceRequestFail(wrapper.adInfo, "40000", "onSplashAdLoad: ttSplashAd null");
                if (wrapper.timedOut.get()) {
                    return;
                }
                // 1. 同时添加结果到results列表
                wrapper.addResult(wrapper.adInfo, "onSplashAdLoad: ttSplashAd null");
                // 2. 通过callback通知用户加载失败
                wrapper.callback.onSlotLoaded(wrapper.adInfo, null, "40004" + "onSplashAdLoad: ttSplashAd null", wrapper.timedOut.get(), wrapper.reportCount++);
                return;
            }
            if (wrapper.adInfo.getPosition() == 2 && wrapper.adInfo.getSourceKind() == 1) {
                // 竞价
                // 1. 竞价广告 小于竞价价格
                float f = 0;
                // Best eCPM text is in cents. An empty value counts as 0, which loses against any
                // floor of 0 or more.
                if (!TextUtils.isEmpty(ttSplashAd.getMediationManager().getBestEcpm().getEcpm())) {
                    f = Float.parseFloat(ttSplashAd.getMediationManager().getBestEcpm().getEcpm());
                }
                AdLog.info("TT SplashAd  " + ttSplashAd.getMediationManager().getBestEcpm().getEcpm());

                // The price is overwritten even when the bid then loses.
                wrapper.adInfo.setPrice(f / 100f);

                // The comparison is strict, so a bid equal to the floor loses. Non-bid items skip
                // this check and keep their configured price.
                if (!(f / 100f > wrapper.adInfo.getPriceMode())) {

                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(wrapper.adInfo);
                    if (wrapper.timedOut.get()) {
                        return;
                    }
                    // 1. 同时添加结果到results列表
                    wrapper.addResult(wrapper.adInfo, "Bidding failure :竞价价格小于最低价");
                    // 2. 通过callback通知
                    if (wrapper.callback != null) {
                        // 2. 通过callback通知
                        wrapper.callback.onSlotLoaded(wrapper.adInfo, null, "onNoAD: Bidding failure :竞价价格小于最低价", wrapper.timedOut.get(), wrapper.reportCount++);
                    }
                    return;
                } else {
                    wrapper.adInfo.setVisible(true);
                }
            }
            AdLog.info("TT SplashAd onSplashAdLoad 请求成功" + wrapper.adInfo.getPrice() + "----" + wrapper.adInfo.getSlotId());
            // 1. 同时添加结果到results列表
            wrapper.addResult(wrapper.adInfo, "success");

            AdEventReporter.getInstance().reportSourceRequestSuccessBean(wrapper.adInfo);

            View splashView = ttSplashAd.getSplashView();

            // Click-eye is set up only when the context is an Activity.
            if (context instanceof Activity) {
                wrapper.setupClickEye((Activity) context, ttSplashAd, splashView);
            }

            // The splash view replaces the container's contents. With no container, no success
            // callback is made, although success has already been recorded.
            if (wrapper.splashContainer != null) {
                wrapper.splashContainer.removeAllViews();
                wrapper.splashContainer.addView(splashView);

                AdViewHolder holder = new AdViewHolder();
                holder.setData(wrapper.self);
                holder.setView(wrapper.splashContainer);
                // The holder's tag is the TTAdNative, not the CSJSplashAd.
                holder.setTag(wrapper.toutiaoAdNative);
                wrapper.callback.onSlotLoaded(wrapper.adInfo, holder, "", wrapper.timedOut.get(), wrapper.reportCount++);
            }

            // Display listeners are installed after onSlotLoaded returns, and the download
            // listener is added only for ads that pass bindDownloadListener's check.
            ttSplashAd.setSplashAdListener(new CsjInteractionListener(this));
            //如果是下载类型的广告，给downloadListener设置下载状态回调
            wrapper.bindDownloadListener(ttSplashAd);
        } catch (Throwable e) {
            // Any exception above becomes an onNoAD callback, even after a timeout.
            if (wrapper.callback != null) {
                // 2. 通过callback通知
                wrapper.callback.onSlotLoaded(wrapper.adInfo, null, "onNoAD: " + e.getMessage(), wrapper.timedOut.get(), wrapper.reportCount++);
            }
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ttSplashAd, CSJAdError csjAdError) {
        AdLog.info("TT SplashAd onRenderFail:请求失败22 " + csjAdError.getCode() + csjAdError.getMsg());
        wrapper.cancelTimeout();

        AdEventReporter.getInstance().reportSourceRequestFail(wrapper.adInfo, "40000", "onError: " + csjAdError.getCode() + csjAdError.getMsg());
        if (wrapper.timedOut.get()) {
            return;
        }
        // 1. 同时添加结果到results列表
        wrapper.addResult(wrapper.adInfo, "TT SplashAd onError: " + csjAdError.getCode() + csjAdError.getMsg());
        // 2. 通过callback通知用户加载失败
        wrapper.callback.onSlotLoaded(wrapper.adInfo, null, "onError: " + csjAdError.getCode() + csjAdError.getMsg(), wrapper.timedOut.get(), wrapper.reportCount++);
    }
}
