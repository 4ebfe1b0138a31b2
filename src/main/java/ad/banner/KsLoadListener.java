/*
 * Receives KS load results for loadKsSplash. On success it copies material, settles the bid, puts
 * the ad view into splashContainer with a 200 ms fade-in and calls back with a holder. Display
 * events then go to KsInteractionListener.
 */
package ad.banner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.report.util.AdLog;

public class KsLoadListener implements KsLoadManager.SplashScreenAdListener {
    public final AdWrapper wrapper;
    public final Context context;

    public KsLoadListener(AdWrapper wrapper, Context context) {
        this.wrapper = wrapper;
        this.context = context;
    }

    /**
     * Failure path. The report is made even after a timeout; results and callback are skipped
     * then.
     */
    @Override
    public void onError(int i, String s) {
        AdLog.info("KS SplashAd onError 请求失败" + s);
        wrapper.cancelTimeout();
        AdEventReporter.getInstance().reportSourceRequestFail(wrapper.adInfo, "40000", "onError: " + i + s);
        if (wrapper.timedOut.get()) {
            return;
        }
        // 1. 同时添加结果到results列表
        wrapper.addResult(wrapper.adInfo, "onError: " + i + s);
        // 2. 通过callback通知用户加载失败
        wrapper.callback.onSlotLoaded(wrapper.adInfo, null, "onError: " + i + s, wrapper.timedOut.get(), wrapper.reportCount++);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        wrapper.cancelTimeout();
        // With a null context the method returns after cancelling the countdown, so no result or
        // callback is ever produced for this load.
        if (context == null) {
            return;
        }
        // 0 广告加载失败
        if (ksSplashScreenAd == null) {
            AdEventReporter.getInstance().reportSourceRequestFail(wrapper.adInfo, "40000", "onSplashScreenAdLoad: null");
            if (wrapper.timedOut.get()) {
                return;
            }
            // 1. 同时添加结果到results列表
            wrapper.addResult(wrapper.adInfo, "onSplashScreenAdLoad: null");
            // 2. 通过callback通知用户加载失败
            wrapper.callback.onSlotLoaded(wrapper.adInfo, null, "40004" + " " + "onSplashScreenAdLoad: null", wrapper.timedOut.get(), wrapper.reportCount++);
            return;
        }

        // The app name becomes the title, and the image is the first URL or an empty string when
        // the array is null or empty.
        if (ksSplashScreenAd.getKSAdInfoData() != null) {
            wrapper.adInfo.setExtraData(ksSplashScreenAd.getKSAdInfoData().getAdDescription());
            wrapper.adInfo.setTitle(ksSplashScreenAd.getKSAdInfoData().getAppName());
            wrapper.adInfo.setImageUrl(ksSplashScreenAd.getKSAdInfoData().getImageUrlArray() != null && ksSplashScreenAd.getKSAdInfoData().getImageUrlArray().size() > 0 ? ksSplashScreenAd.getKSAdInfoData().getImageUrlArray().get(0) : "");
        }
        // ECPM is in cents: 1250 gives 12.5. A non-positive value keeps the configured price.
        if (ksSplashScreenAd.getECPM() > 0) {
            wrapper.adInfo.setPrice(ksSplashScreenAd.getECPM() / 100f);
        }

        // 1. 竞价广告 小于竞价价格
        if (wrapper.adInfo.getPosition() == 2 && wrapper.adInfo.getSourceKind() == 1) {
            // On the bid branch the price is overwritten even when ECPM is 0, and the bid must be
            // strictly above the floor.
            wrapper.adInfo.setPrice(ksSplashScreenAd.getECPM() / 100f);
            if (!(ksSplashScreenAd.getECPM() / 100f > wrapper.adInfo.getPriceMode())) {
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
                // An accepted bid sends the price back as cents, so 12.5 becomes 1250.
                ksSplashScreenAd.setBidEcpm((int) (wrapper.adInfo.getPrice() * 100));
                wrapper.adInfo.setVisible(true);
            }
        }

        AdLog.info("KS SplashAd onSplashScreenAdLoad 请求成功，ecpm:" + wrapper.adInfo.getPrice() + "----" + wrapper.adInfo.getSlotId());
        // 1. 同时添加结果到results列表
        wrapper.addResult(wrapper.adInfo, "success");

        AdEventReporter.getInstance().reportSourceRequestSuccessBean(wrapper.adInfo);

        // getView attaches KsInteractionListener. The view replaces the container's contents and
        // fills the container.
        View view = ksSplashScreenAd.getView(context, new KsInteractionListener(this));
        wrapper.splashContainer.removeAllViews();
        // 设置view的大小
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        wrapper.splashContainer.addView(view);

        AdViewHolder holder = new AdViewHolder();
        holder.setData(wrapper.self);
        holder.setView(wrapper.splashContainer);
        holder.setTag(view);

        // The container fades from transparent to opaque over 200 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(wrapper.splashContainer, "alpha", 0f, 1f);
        alpha.setDuration(200);
        alpha.start();

        // Called back even after a timeout, with the flag set. The holder's tag is the ad view.
        wrapper.callback.onSlotLoaded(wrapper.adInfo, holder, "", wrapper.timedOut.get(), wrapper.reportCount++);
    }

    @Override
    public void onRequestResult(int adNumber) {

    }
}
