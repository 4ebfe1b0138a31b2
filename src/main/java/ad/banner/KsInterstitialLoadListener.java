/*
 * Receives the result of a KS interstitial load for one InterstitialAdController and turns it into
 * a recorded result and a call to the controller's load callback. onError and the empty or null
 * cases are failures. A loaded ad has its price taken from the ECPM and, on bidding slots
 * (position 2, source kind 1), must beat both the floor and the ratio to succeed. On success the
 * ad gets a KsInterstitialInteractionListener bound to this object, and the controller is marked
 * ready before the callback runs. Each failure path cancels the timer and reports the failure
 * before checking cancellation, so reports go out even for cancelled requests.
 */
package ad.banner;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import ad.report.util.AdLog;

import java.util.List;

public class KsInterstitialLoadListener implements KsLoadManager.InterstitialAdListener {

    public final InterstitialAdController controller;
    public final Context context;

    public KsInterstitialLoadListener(InterstitialAdController adController, Context context1) {
        controller = adController;
        context = context1;
    }

    /**
     * The message is built from the code followed directly by the text, with no separator in the
     * reported form and a dash in the recorded form.
     */
    @Override
    public void onError(int code, String msg) {

        controller.cancelTimer();
        AdEventReporter.getInstance().reportSourceRequestFail(InterstitialAdController.getAdConfigOf(controller), "40000", "onError: " + code + msg);
        if (controller.cancelled.get()) {
            return;
        }
        AdLog.info("KS interstialAd onError:失败 " + code + "-" + msg);
        InterstitialAdController.recordResult(controller, InterstitialAdController.getAdConfigOf(controller), "KS interstialAd onError: " + code + "-" + msg);
        if (InterstitialAdController.getCallback(controller) != null) {
            InterstitialAdController.getCallback(controller).onAdResult(InterstitialAdController.getAdConfigOf(controller), null, "Ks Interstial onError: " + code + msg,
                                                                        controller.cancelled.get(), InterstitialAdController.nextRequestSeq(controller)
            );
        }
    }


    /**
     * Only the first ad in the list is used. A null list, an empty list and a null first element
     * each end in their own failure result.
     */
    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ad) {

        controller.cancelTimer();
        if (ad == null || ad.size() == 0) {
            AdEventReporter.getInstance().reportSourceRequestFail(InterstitialAdController.getAdConfigOf(controller), "40000", "KS interstialAd list null or empty");
            if (controller.cancelled.get()) {
                return;
            }
            InterstitialAdController.recordResult(controller, InterstitialAdController.getAdConfigOf(controller), "KS interstialAd list null or empty");
            if (InterstitialAdController.getCallback(controller) != null) {
                InterstitialAdController.getCallback(controller).onAdResult(InterstitialAdController.getAdConfigOf(controller), null, "40010 KS interstialAd list null or empty",
                                                                            controller.cancelled.get(), InterstitialAdController.nextRequestSeq(controller)
                );
            }
            return;
        }
        InterstitialAdController.setKsInterstitialAd(controller, ad.get(0));
        if (InterstitialAdController.getKsInterstitialAd(controller) == null) {
            AdEventReporter.getInstance().reportSourceRequestFail(InterstitialAdController.getAdConfigOf(controller), "40000", "KS interstialAd return null");
            if (controller.cancelled.get()) {
                return;
            }
            InterstitialAdController.recordResult(controller, InterstitialAdController.getAdConfigOf(controller), "KS interstialAd return null");
            if (InterstitialAdController.getCallback(controller) != null) {
                InterstitialAdController.getCallback(controller).onAdResult(InterstitialAdController.getAdConfigOf(controller), null, "40010KS interstialAd return null",
                                                                            controller.cancelled.get(), InterstitialAdController.nextRequestSeq(controller)
                );
            }
            return;
        }

        // A positive ECPM sets the price to ECPM / 100, so 1250 gives 12.5. A zero or negative
        // ECPM leaves the configured price as it was.
        if (InterstitialAdController.getKsInterstitialAd(controller).getECPM() > 0) {
            InterstitialAdController.getAdConfigOf(controller).setPrice((float) InterstitialAdController.getKsInterstitialAd(controller).getECPM() / 100f);
        }

        // On bidding slots the price is set from the ECPM without the positive check, so an ECPM
        // of 0 sets the price to 0.
        if (InterstitialAdController.getAdConfigOf(controller).getPosition() == 2 && InterstitialAdController.getAdConfigOf(controller).getSourceKind() == 1) {
            InterstitialAdController.getAdConfigOf(controller).setPrice((float) InterstitialAdController.getKsInterstitialAd(controller).getECPM() / 100f);
            // The bid must be strictly above both the floor and the ratio. With an ECPM of 1500, a
            // floor of 10 and a ratio of 12, the bid 15.0 wins and setBidEcpm gets (int)(15.0 *
            // 100) = 1500.
            if (InterstitialAdController.getKsInterstitialAd(controller).getECPM() / 100f > InterstitialAdController.getAdConfigOf(controller).getPriceMode() && InterstitialAdController.getKsInterstitialAd(
                    controller).getECPM() / 100f > InterstitialAdController.getAdConfigOf(controller).getRatio()) {
                InterstitialAdController.getAdConfigOf(controller).setVisible(true);
                InterstitialAdController.getKsInterstitialAd(controller).setBidEcpm((int) (InterstitialAdController.getAdConfigOf(controller).getPrice() * 100));
            } else {
                String failMsg = "Bidding failure";
                // The below-floor note is added only when the bid is strictly under the floor. A
                // bid equal to the floor, or above the floor but not above the ratio, keeps the
                // plain "Bidding failure" text.
                if (InterstitialAdController.getKsInterstitialAd(controller).getECPM() / 100f < InterstitialAdController.getAdConfigOf(controller).getPriceMode()) {
                    failMsg = failMsg + " :竞价价格小于最低价";
                }
                // A lost bid is still reported as a successful request before the cancellation
                // check.
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(InterstitialAdController.getAdConfigOf(controller));
                if (controller.cancelled.get()) {
                    return;
                }
                InterstitialAdController.recordResult(controller, InterstitialAdController.getAdConfigOf(controller), failMsg);
                AdLog.info("KS interstialAd onNoAD" + failMsg);
                if (InterstitialAdController.getCallback(controller) != null) {
                    InterstitialAdController.getCallback(controller).onAdResult(InterstitialAdController.getAdConfigOf(controller), null, "KS interstialAd onNoAD: " + failMsg,
                                                                                controller.cancelled.get(), InterstitialAdController.nextRequestSeq(controller)
                    );
                }
                return;
            }
        }

        AdLog.info("KS interstialAd 请求成功" + InterstitialAdController.getAdConfigOf(controller).getPrice());

        // On success the result is recorded and reported, and the interaction listener is
        // attached, all before the ready flag and the callback.
        InterstitialAdController.recordResult(controller, InterstitialAdController.getAdConfigOf(controller), "success");
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(InterstitialAdController.getAdConfigOf(controller));

        InterstitialAdController.getKsInterstitialAd(controller).setAdInteractionListener(new KsInterstitialInteractionListener(this));
        InterstitialAdController.setAdReady(controller, true);
        if (InterstitialAdController.getCallback(controller) != null) {
            // The callback receives the controller's getSelf value as the ad.
            InterstitialAdController.getCallback(controller).onAdResult(InterstitialAdController.getAdConfigOf(controller), InterstitialAdController.getSelf(controller), "", controller.cancelled.get(),
                                                                        InterstitialAdController.nextRequestSeq(controller)
            );
        }
    }

    /**
     * Only logs the count.
     */
    @Override
    public void onRequestResult(int adNumber) {
        AdLog.info("KS interstialAd onRequestResult" + adNumber);
    }
}
