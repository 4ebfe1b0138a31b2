/*
 * Display-time listener for a rendered CSJ splash, installed by CsjLoadListener. It reports the
 * first show, clicks and closes, and passes each of them on to the wrapper's adListener.
 */
package ad.banner;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import ad.report.util.AdLog;

public class CsjInteractionListener implements CSJSplashAd.SplashAdListener {
    public final CsjLoadListener loadListener;

    public CsjInteractionListener(CsjLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        AdLog.info("TT SplashAd onAdShow 展示");
        // wrapper.shown makes the first show the only one that updates the price and sends the
        // exposure notice.
        if (!loadListener.wrapper.shown) {
            loadListener.wrapper.adInfo.getPrice();
            float showEcpm = 0;
            // Show eCPM text is in cents: "1250" sets the price to 12.5. A missing or empty value
            // keeps the load-time price.
            if (csjSplashAd.getMediationManager().getShowEcpm() != null) {
                if (!TextUtils.isEmpty(csjSplashAd.getMediationManager().getShowEcpm().getEcpm())) {
                    showEcpm = Float.parseFloat(csjSplashAd.getMediationManager().getShowEcpm().getEcpm());
                    loadListener.wrapper.adInfo.setPrice(showEcpm / 100f);
                }
            }
            loadListener.wrapper.shown = true;
            AdEventReporter.getInstance().reportExpose(loadListener.wrapper.adInfo);
            loadListener.wrapper.notifyExposure(loadListener.context, loadListener.wrapper.adInfo, loadListener.wrapper.adListener);
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        AdLog.info("TT SplashAd onAdClicked 点击");
        AdEventReporter.getInstance().reportClick(loadListener.wrapper.adInfo);
        loadListener.wrapper.adListener.onAdClick();
    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        AdLog.info("TT SplashAd onAdSkip 跳过");
        AdEventReporter.getInstance().reportClose(loadListener.wrapper.adInfo);
        loadListener.wrapper.adListener.onAdMessage("");
    }

}
