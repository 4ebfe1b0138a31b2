/*
 * Display listener for a KS splash view, created by KsLoadListener. It reports clicks, exposure
 * and skips to AdEventReporter and passes them on, together with show errors and the end of the
 * show, to the wrapper's adListener.
 */
package ad.banner;

import com.kwad.sdk.api.KsSplashScreenAd;

import ad.report.util.AdLog;

public class KsInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final KsLoadListener loadListener;

    public KsInteractionListener(KsLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        AdLog.info("KS SplashAd: onAdClicked 点击");
        AdEventReporter.getInstance().reportClick(loadListener.wrapper.adInfo);
        loadListener.wrapper.adListener.onAdClick();
    }

    /**
     * Show errors go only to onAdFailed; no close is reported.
     */
    @Override
    public void onAdShowError(int i, String s) {
        AdLog.info("KS SplashAd: onAdShowError 展示失败");
        loadListener.wrapper.adListener.onAdFailed("code: " + i + " extra: " + s);
    }

    @Override
    public void onAdShowStart() {//展示
        AdLog.info("KS SplashAd: onAdShowStart 展示");
        AdEventReporter.getInstance().reportExpose(loadListener.wrapper.adInfo);
        loadListener.wrapper.notifyExposure(loadListener.context, loadListener.wrapper.adInfo, loadListener.wrapper.adListener);
    }

    /**
     * A natural end sends the empty message and, unlike a skip, reports no close.
     */
    @Override
    public void onAdShowEnd() {
        AdLog.info("KS SplashAd: onAdShowEnd");
        loadListener.wrapper.adListener.onAdMessage("");
    }

    /**
     * A skip reports a close and sends callback:onSkippedAd instead of the empty end message.
     */
    @Override
    public void onSkippedAd() {//广告跳过
        AdLog.info("kuaishou SplashAd: onSkippedAd");
        AdEventReporter.getInstance().reportClose(loadListener.wrapper.adInfo);
        loadListener.wrapper.adListener.onAdMessage("callback:onSkippedAd");
    }

    @Override
    public void onDownloadTipsDialogShow() {
        AdLog.info("kuaishou onDownloadTipsDialogShow");
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        AdLog.info("kuaishou onDownloadTipsDialogDismiss");
    }

    @Override
    public void onDownloadTipsDialogCancel() {
        AdLog.info("kuaishou onDownloadTipsDialogCancel");
    }
}
