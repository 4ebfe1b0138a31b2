/*
 * Receives a TT express interstitial load for one InterstitialAdController and turns it into a
 * recorded result and a load callback. onError, a null or empty list and a null first element are
 * failures. Each of them cancels the timer and reports before checking cancellation. On bidding
 * slots (position 2, source kind 1) the best mediation ECPM must beat both the floor and the
 * ratio. A successful load binds the download and video listeners, records and reports success,
 * and marks the controller ready before calling back. It then attaches a
 * TtExpressInteractionListener and calls render.
 */
package ad.banner;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.report.util.AdLog;

import java.util.List;

public class TtExpressLoadListener implements TTAdNative.NativeExpressAdListener {

    public final InterstitialAdController controller;
    public final Context context;

    public TtExpressLoadListener(InterstitialAdController adController, Context context1) {
        controller = adController;
        context = context1;
    }

    /**
     * The code and message are joined with no separator in the recorded, reported and delivered
     * texts.
     */
    @Override
    public void onError(int i, String msg) {
        AdLog.info("TT InterstialAd 请求失败" + i + msg);
        controller.cancelTimer();
        AdEventReporter.getInstance().reportSourceRequestFail(InterstitialAdController.getAdConfigOf(controller), "40000", "onError: " + i + msg);
        if (controller.cancelled.get()) {
            return;
        }
        InterstitialAdController.recordResult(controller, InterstitialAdController.getAdConfigOf(controller), "onError: " + i + msg);
        if (InterstitialAdController.getCallback(controller) != null) {
            InterstitialAdController.getCallback(controller).onAdResult(InterstitialAdController.getAdConfigOf(controller), null, "TT onError: " + i + msg, controller.cancelled.get(),
                                                                        InterstitialAdController.nextRequestSeq(controller)
            );
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad) {
        controller.cancelTimer();
        if (ad == null || ad.size() == 0) {
            AdEventReporter.getInstance().reportSourceRequestFail(InterstitialAdController.getAdConfigOf(controller), "40000", "onNativeExpressAdLoad: ads null");
            if (controller.cancelled.get()) {
                return;
            }
            InterstitialAdController.recordResult(controller, InterstitialAdController.getAdConfigOf(controller), "onNativeExpressAdLoad: ads null");
            if (InterstitialAdController.getCallback(controller) != null) {
                InterstitialAdController.getCallback(controller).onAdResult(InterstitialAdController.getAdConfigOf(controller), null, "40010 onNativeExpressAdLoad: ads null",
                                                                            controller.cancelled.get(), InterstitialAdController.nextRequestSeq(controller)
                );
            }
            return;
        }
        InterstitialAdController.setTtNativeAd(controller, ad.get(0));
        if (InterstitialAdController.getTtNativeAd(controller) == null) {
            AdEventReporter.getInstance().reportSourceRequestFail(InterstitialAdController.getAdConfigOf(controller), "40000", "onNativeExpressAdLoad: ads null");
            if (controller.cancelled.get()) {
                return;
            }
            InterstitialAdController.recordResult(controller, InterstitialAdController.getAdConfigOf(controller), "onNativeExpressAdLoad: ads null");
            if (InterstitialAdController.getCallback(controller) != null) {
                InterstitialAdController.getCallback(controller).onAdResult(InterstitialAdController.getAdConfigOf(controller), null, "40010 onNativeExpressAdLoad: ads null",
                                                                            controller.cancelled.get(), InterstitialAdController.nextRequestSeq(controller)
                );
            }
            return;
        }

        if (InterstitialAdController.getAdConfigOf(controller).getPosition() == 2 && InterstitialAdController.getAdConfigOf(controller).getSourceKind() == 1) {
            // Empty ECPM text counts as 0, and the price is ECPM / 100. Text "2000" gives 20.0,
            // which wins against a floor of 10 and a ratio of 15. Text that is empty gives 0,
            // which loses against any floor of 0 or more.
            float price = !TextUtils.isEmpty(InterstitialAdController.getTtNativeAd(controller).getMediationManager().getBestEcpm().getEcpm()) ? Float.parseFloat(
                    InterstitialAdController.getTtNativeAd(controller).getMediationManager().getBestEcpm().getEcpm()) : 0;
            InterstitialAdController.getAdConfigOf(controller).setPrice((float) (price / 100));
            if (price / 100 > InterstitialAdController.getAdConfigOf(controller).getPriceMode() && price / 100 > InterstitialAdController.getAdConfigOf(controller).getRatio()) {
                InterstitialAdController.getAdConfigOf(controller).setVisible(true);
            } else {
                String failMsg = "Bidding failure";
                // The below-floor note is added only when the bid is strictly under the floor, so
                // a bid that is merely not above the ratio keeps the plain text.
                if (price / 100 < InterstitialAdController.getAdConfigOf(controller).getPriceMode()) {
                    failMsg = failMsg + " :竞价价格小于最低价";
                }
                // A lost bid is still reported as a successful request, before the cancellation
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
        // Both listeners are bound before success is recorded, so they are in place before the
        // callback hands the ad out.
        controller.bindTtNativeDownloadListener(InterstitialAdController.getTtNativeAd(controller));
        controller.bindExpressVideoListener(InterstitialAdController.getTtNativeAd(controller));

        AdLog.info("TT InterstialAd onAdReady 请求成功" + InterstitialAdController.getAdConfigOf(controller).getPrice());
        //成功请求上报
        InterstitialAdController.recordResult(controller, InterstitialAdController.getAdConfigOf(controller), "success");
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(InterstitialAdController.getAdConfigOf(controller));

        // Unlike the failure paths, success does not stop on cancellation. The ready flag is set
        // first, then the callback gets getSelf with the cancelled flag.
        InterstitialAdController.setAdReady(controller, true);
        if (InterstitialAdController.getCallback(controller) != null) {
            InterstitialAdController.getCallback(controller).onAdResult(InterstitialAdController.getAdConfigOf(controller), InterstitialAdController.getSelf(controller), "", controller.cancelled.get(),
                                                                        InterstitialAdController.nextRequestSeq(controller)
            );
        }

        // The interaction listener is attached and render is called only after the callback has
        // run. A render failure then comes back through onRenderFail, which clears the
        // controller's self reference.
        InterstitialAdController.getTtNativeAd(controller).setExpressInteractionListener(new TtExpressInteractionListener(this));
        InterstitialAdController.getTtNativeAd(controller).render();
    }
}
