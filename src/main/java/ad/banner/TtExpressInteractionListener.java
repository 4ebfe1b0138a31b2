/*
 * Forwards the TT express interstitial's interaction events for the controller held by a
 * TtExpressLoadListener. Dismiss, click and show become close, click and expose reports plus calls
 * to the ad listener. A show can also refresh the price from the mediation show ECPM, and a render
 * failure records the failure and clears the controller's self reference.
 */
package ad.banner;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {

    /**
     * Supplies the controller and context for every callback.
     */
    public final TtExpressLoadListener loadListener;

    public TtExpressInteractionListener(TtExpressLoadListener listener) {
        loadListener = listener;
    }

    /**
     * The close report always goes out, followed by an empty onAdMessage when a listener is set.
     */
    @Override
    public void onAdDismiss() {
        AdEventReporter.getInstance().reportClose(InterstitialAdController.getAdConfigOf(loadListener.controller));

        if (InterstitialAdController.getAdListener(loadListener.controller) != null) {
            InterstitialAdController.getAdListener(loadListener.controller).onAdMessage("");
        }
    }

    @Override
    public void onAdClicked(View view, int i) {
        AdEventReporter.getInstance().reportClick(InterstitialAdController.getAdConfigOf(loadListener.controller));
        if (InterstitialAdController.getAdListener(loadListener.controller) != null) {
            InterstitialAdController.getAdListener(loadListener.controller).onAdClick();
        }
    }

    /**
     * The price is updated only when the ad, the show ECPM and its text are all present; otherwise
     * the configured price stands. An ECPM text of "1800" sets the price to 18.0. Float.parseFloat
     * throws NumberFormatException on text that is not a number.
     */
    @Override
    public void onAdShow(View view, int i) {
        float price = InterstitialAdController.getAdConfigOf(loadListener.controller).getPrice();
        if (InterstitialAdController.getTtNativeAd(loadListener.controller) != null && InterstitialAdController.getTtNativeAd(loadListener.controller).getMediationManager().getShowEcpm()
                != null && !TextUtils.isEmpty(InterstitialAdController.getTtNativeAd(loadListener.controller).getMediationManager().getShowEcpm().getEcpm())) {
            price = Float.parseFloat(InterstitialAdController.getTtNativeAd(loadListener.controller).getMediationManager().getShowEcpm().getEcpm());
            InterstitialAdController.getAdConfigOf(loadListener.controller).setPrice(price / 100);
        }
        // The expose report uses the price as it stands after the update above.
        AdEventReporter.getInstance().reportExpose(InterstitialAdController.getAdConfigOf(loadListener.controller));
        if (InterstitialAdController.getAdListener(loadListener.controller) != null) {
            loadListener.controller.reportShow(loadListener.context, InterstitialAdController.getAdConfigOf(loadListener.controller),
                                                    InterstitialAdController.getAdListener(loadListener.controller)
            );
        }
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
    }

    /**
     * The failure is recorded with the code followed directly by the message. Setting self to null
     * changes what later getSelf calls on the controller return.
     */
    @Override
    public void onRenderFail(View view, String msg, int code) {

        InterstitialAdController.recordResult(loadListener.controller, InterstitialAdController.getAdConfigOf(loadListener.controller),
                                              "TT ExpressInterstialAd onRenderFail" + code + msg
        );
        InterstitialAdController.setSelf(loadListener.controller, null);
    }
}
