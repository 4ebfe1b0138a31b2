/*
 * Forwards the KS interstitial's interaction events to AdEventReporter and to the controller's ad
 * listener. It reaches the controller and context through the KsInterstitialLoadListener that
 * attached it. Closing is reported from onPageDismiss, while onAdClosed and onSkippedAd only log.
 */
package ad.banner;

import com.kwad.sdk.api.KsInterstitialAd;

import ad.report.util.AdLog;

public class KsInterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {

    /**
     * Supplies the controller and context used by every callback.
     */
    public final KsInterstitialLoadListener loadListener;

    public KsInterstitialInteractionListener(KsInterstitialLoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void onSkippedAd() {
        AdLog.info("KS interstialAd onSkippedAd");
    }

    @Override
    public void onAdClicked() {
        AdLog.info("KS interstialAd onAdClicked 点击");
        AdEventReporter.getInstance().reportClick(InterstitialAdController.getAdConfigOf(loadListener.controller));
        if (InterstitialAdController.getAdListener(loadListener.controller) != null) {
            InterstitialAdController.getAdListener(loadListener.controller).onAdClick();
        }
    }

    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onVideoPlayEnd() {
    }

    /**
     * A playback error is passed to the ad listener's onAdFailed with the code and extra value.
     * Nothing is recorded or reported here.
     */
    @Override
    public void onVideoPlayError(int errorCode, int extra) {
        if (InterstitialAdController.getAdListener(loadListener.controller) != null) {
            InterstitialAdController.getAdListener(loadListener.controller).onAdFailed("KS interstialAd onVideoPlayError: " + errorCode + "---" + extra);
        }
    }

    /**
     * The exposure is always reported, but reportShow runs only when an ad listener is set.
     */
    @Override
    public void onAdShow() {
        AdLog.info("KS interstialAd onAdPresent 展示");
        AdEventReporter.getInstance().reportExpose(InterstitialAdController.getAdConfigOf(loadListener.controller));
        if (InterstitialAdController.getAdListener(loadListener.controller) != null) {
            loadListener.controller.reportShow(loadListener.context, InterstitialAdController.getAdConfigOf(loadListener.controller),
                                                    InterstitialAdController.getAdListener(loadListener.controller));
        }
    }

    /**
     * The close event and the empty onAdMessage are sent from here, not from onAdClosed.
     */
    @Override
    public void onPageDismiss() {
        AdLog.info("KS interstitialAD onPageDismiss");
        AdEventReporter.getInstance().reportClose(InterstitialAdController.getAdConfigOf(loadListener.controller));
        if (InterstitialAdController.getAdListener(loadListener.controller) != null) {
            InterstitialAdController.getAdListener(loadListener.controller).onAdMessage("");
        }
    }

    @Override
    public void onAdClosed() {
        AdLog.info("KS interstitialAD onAdClosed 关闭");
    }
}
