/*
 * Receives Tanx load results for loadTanxSplash. Non-bid items go straight to wrapper.showTanxAd.
 * Bid items above the floor are marked as winners and confirmed through tanxLoader.biddingResult,
 * and handleBiddingResult turns the answer into either a shown ad or a failure. Errors and empty
 * results end through wrapper.reportFailure.
 */
package ad.banner;

import android.app.Activity;

import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxError;

import ad.report.util.AdLog;

import java.util.List;

public class TanxLoadListener implements ITanxAdLoader.OnAdLoadListener<ITanxSplashExpressAd> {
    public final AdWrapper wrapper;
    public final Activity activity;

    public TanxLoadListener(AdWrapper wrapper, Activity activity) {
        this.wrapper = wrapper;
        this.activity = activity;
    }

    // 竞价结果回调：有广告则展示，否则按竞价失败处理
    private void handleBiddingResult(Activity activity, List list) {
        // The first ad in the returned list is shown. A null or empty list, or a missing
        // container, counts as a bid failure.
        if (list != null && list.size() != 0 && wrapper.splashContainer != null) {
            ITanxSplashExpressAd splashAd = (ITanxSplashExpressAd) list.get(0);
            wrapper.showTanxAd(activity, splashAd);
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(wrapper.adInfo);
        wrapper.reportFailure("onNoAD: Bidding failure :竞价价格小于最低价");
    }

    /**
     * Failure path. Reported to AdEventReporter even after a timeout; results and callback are skipped
     * then.
     */
    public void b(TanxError tanxError) {
        AdLog.info("iTanxSplashExpressAd SplashAd onError");
        wrapper.cancelTimeout();
        AdEventReporter.getInstance().reportSourceRequestFail(wrapper.adInfo, 40000 + "", "onError: " + tanxError.toString());
        if (wrapper.timedOut.get()) {
            return;
        }
        // 1. 同时添加结果到results列表
        wrapper.addResult(wrapper.adInfo, "onError: " + tanxError.toString());
        // 2. 通过callback通知用户加载失败
        wrapper.callback.onSlotLoaded(wrapper.adInfo, null, "onError: " + tanxError.toString(), wrapper.timedOut.get(), wrapper.reportCount++);
    }

    /**
     * Only logs. The wrapper's own countdown handles the timeout.
     */
    public void d() {
        AdLog.info("iTanxSplashExpressAd SplashAd onTimeOut");
    }

    public void c(List<ITanxSplashExpressAd> ad) {
        wrapper.cancelTimeout();
        // An empty list, a missing container or a missing activity all end as the same failure,
        // which reportFailure skips after a timeout.
        if (ad == null || ad.size() == 0 || wrapper.splashContainer == null || activity == null) {
            AdEventReporter.getInstance().reportSourceRequestFail(wrapper.adInfo, "40000", "40004 onSplashScreenAdLoad: null");
            wrapper.reportFailure("40004 onSplashScreenAdLoad: null");
            return;
        }
        ITanxSplashExpressAd splashAd = ad.get(0);
        // The bid price is in cents: 1250 gives 12.5. Without bid info, the configured price
        // stays.
        if (splashAd != null && splashAd.getBidInfo() != null) {
            wrapper.adInfo.setPrice(splashAd.getBidInfo().getBidPrice() / 100f);
        }

        // 1. 竞价广告 小于竞价价格
        if (wrapper.adInfo.getPosition() == 2 && wrapper.adInfo.getSourceKind() == 1) {
            TanxBiddingInfo biddingInfo = new TanxBiddingInfo();
            // The comparison is strict, so only a bid above the floor wins. A missing ad or
            // missing bid info falls to the loss branch.
            if (splashAd != null && splashAd.getBidInfo() != null && splashAd.getBidInfo().getBidPrice() / 100f > wrapper.adInfo.getPriceMode()) {
                wrapper.adInfo.setVisible(true);
                biddingInfo.setBidResult(true);

                splashAd.setBiddingResult(biddingInfo);
                // The whole list goes to biddingResult, and the show happens in
                // handleBiddingResult.
                wrapper.tanxLoader.biddingResult(ad, result -> handleBiddingResult(activity, result));
            } else {
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(wrapper.adInfo);
                wrapper.reportFailure("onNoAD: Bidding failure :竞价价格小于最低价");
            }
        } else {
            // Non-bid items are shown at once from the first ad, with no price check.
            wrapper.showTanxAd(activity, splashAd);
        }
    }
}
