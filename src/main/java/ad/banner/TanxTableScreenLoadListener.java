/*
 * Handles the result of a Tanx table-screen load for one InterstitialAdController. c() keeps the
 * first ad and copies its bid price (divided by 100) and creative fields into the ad config. On
 * non-bidding slots it passes the ad to onTanxLoaded. On bidding slots (position 2, source kind 1)
 * it marks each ad's bid result and sends the list through loader.biddingResult. handleBidResults
 * then applies the floor to the returned list and either shows the first ad or ends with a no-ad
 * result. b() runs the error path.
 */
package ad.banner;

import android.content.Context;

import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxError;

import ad.report.util.AdLog;

import java.util.List;

public class TanxTableScreenLoadListener implements ITanxAdLoader.OnAdLoadListener<ITanxTableScreenExpressAd> {

    public final InterstitialAdController controller;
    /**
     * Kept so that c() can submit the bidding results back through the same loader.
     */
    public final ITanxAdLoader loader;
    /**
     * Passed on to onTanxLoaded, including from inside the biddingResult callback.
     */
    public final Context context;

    public TanxTableScreenLoadListener(InterstitialAdController adController, ITanxAdLoader adLoader, Context context1) {
        controller = adController;
        loader = adLoader;
        context = context1;
    }

    /**
     * A null or empty list reports the failure and goes to notifyNoAd without a cancellation check
     * here. The timer is cancelled on every path.
     */
    public void c(List<ITanxTableScreenExpressAd> result) {
        controller.cancelTimer();
        if (result == null || result.size() == 0) {
            AdEventReporter.getInstance().reportSourceRequestFail(InterstitialAdController.getAdConfigOf(controller), "40000", "dspInfo null");
            InterstitialAdController.notifyNoAd(controller, "dspInfo null");
            return;
        }

        controller.tanxTableScreenAd = result.get(0);

        if (InterstitialAdController.getTanxTableScreenAd(controller) != null && InterstitialAdController.getTanxTableScreenAd(controller).getBidInfo() != null) {
            // The bid price is cast to float before dividing, so a fractional part survives; a bid
            // price of 1234 becomes 12.34.
            InterstitialAdController.getAdConfigOf(controller).setPrice((float) InterstitialAdController.getTanxTableScreenAd(controller).getBidInfo().getBidPrice() / 100);
            if (InterstitialAdController.getTanxTableScreenAd(controller).getBidInfo().getCreativeItem() != null) {
                InterstitialAdController.getAdConfigOf(controller).setTitle(InterstitialAdController.getTanxTableScreenAd(controller).getBidInfo().getCreativeItem().getTitle());
                InterstitialAdController.getAdConfigOf(controller).setImageUrl(InterstitialAdController.getTanxTableScreenAd(controller).getBidInfo().getCreativeItem().getImageUrl());
                InterstitialAdController.getAdConfigOf(controller)
                        .setExtraData(InterstitialAdController.getTanxTableScreenAd(controller).getBidInfo().getCreativeItem().getDescription());
            }
        }

        // Every ad in the list gets its bidding info set back. Only ads whose price / 100 is
        // strictly above the ratio are marked as won, and the rest are passed back unchanged.
        if (InterstitialAdController.getAdConfigOf(controller).getPosition() == 2 && InterstitialAdController.getAdConfigOf(controller).getSourceKind() == 1) {
            // 回传每个广告的竞价结果
            for (ITanxTableScreenExpressAd ad : result) {
                TanxBiddingInfo biddingInfo = ad.getBiddingInfo();
                if (ad.getBidInfo() != null && ad.getBidInfo().getBidPrice() / 100.0F > InterstitialAdController.getAdConfigOf(controller).getRatio()) {
                    biddingInfo.setBidResult(true);
                }
                ad.setBiddingResult(biddingInfo);
            }
            // The outcome continues asynchronously in handleBidResults with the list the loader
            // hands back.
            loader.biddingResult(result, resp -> handleBidResults(context, resp));
        } else {
            AdLog.info("tanx loadTanxAdLoader 请求:成功 ");
            controller.onTanxLoaded(context, InterstitialAdController.getTanxTableScreenAd(controller));
        }
    }

    /**
     * The lost-bid report runs for any position-2 slot, whatever its source kind. It happens after
     * the result is recorded and only when the request was not cancelled.
     */
    public void b(TanxError errorCode) {
        controller.cancelTimer();
        AdEventReporter.getInstance().reportSourceRequestFail(InterstitialAdController.getAdConfigOf(controller), "40000", "onNoAD: " + errorCode.getMessage());
        if (controller.cancelled.get()) {
            return;
        }
        controller.recordResult(InterstitialAdController.getAdConfigOf(controller), "iTanxTableScreenExpressAd onNoAD" + errorCode.getMessage());
        AdLog.info("iTanxTableScreenExpressAd onNoAD" + errorCode.getMessage());
        if (InterstitialAdController.getAdConfigOf(controller).getPosition() == 2) {
            controller.reportBidResult(false, 2);
        }
        if (InterstitialAdController.getCallback(controller) != null) {
            InterstitialAdController.getCallback(controller).onAdResult(InterstitialAdController.getAdConfigOf(controller), null, "Gdt ScreenVideo onNoAD: " + errorCode.getMessage(),
                                                                        controller.cancelled.get(), InterstitialAdController.nextRequestSeq(controller)
            );
        }
    }

    public void d() {

    }

    /**
     * An empty or null returned list is still reported as a successful request before ending as a
     * below-floor no-ad. The first element replaces the controller's stored ad.
     */
    private void handleBidResults(Context context, List AdLoad) {
        if (AdLoad == null || AdLoad.size() == 0) {
            AdEventReporter.getInstance().reportSourceRequestSuccessBean(InterstitialAdController.getAdConfigOf(controller));
            InterstitialAdController.notifyNoAd(controller, "Bidding failure :竞价价格小于最低价");
            return;
        }
        controller.tanxTableScreenAd = (ITanxTableScreenExpressAd) AdLoad.get(0);

        // The floor test is a strict comparison: a bid price of 1500 gives 15.0, which passes a
        // floor of 10, while a price that equals the floor fails.
        if (InterstitialAdController.getTanxTableScreenAd(controller).getBidInfo() != null && InterstitialAdController.getTanxTableScreenAd(controller).getBidInfo().getBidPrice() / 100.0F > InterstitialAdController.getAdConfigOf(controller).getPriceMode()) {
            InterstitialAdController.getAdConfigOf(controller).setVisible(true);
            controller.onTanxLoaded(context, InterstitialAdController.getTanxTableScreenAd(controller));
        } else {
            controller.reportBidResult(false, 2);
            AdEventReporter.getInstance().reportSourceRequestSuccessBean(InterstitialAdController.getAdConfigOf(controller));
            InterstitialAdController.notifyNoAd(controller, "Bidding failure :竞价价格小于最低价");
        }
    }
}
