/*
 * Handles a feed ad load. A non-empty list sets the item's price from its first ad. For position 2
 * with source kind 1, each ad's bidding info is marked and the list goes back through
 * tanxLoader.biddingResult. handleFeedLoaded then applies the floor to the first returned ad
 * before calling notifyTanxFeedAds. Other cases deliver directly. An empty list is reported
 * through reportFailureTo. A load error is reported as an event and, unless timedOut is set,
 * through reportResultTo and onAdFailed.
 */
package app.ad.natives;

import android.content.Context;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxError;

import ad.banner.AdConfig.AdItem;
import ad.banner.AdErrorLog;
import ad.banner.AdEventReporter;
import ad.report.util.AdLog;

import java.util.List;

public class TanxFeedListener implements ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd> {
    public final NativeAdLoader2 loader;
    public final AdItem adItem;
    public final AdErrorLog errorLog;
    public final ITanxAdLoader tanxLoader;
    public final Context context;
    public final int index;

    public TanxFeedListener(final NativeAdLoader2 loader, final AdItem adItem, final AdErrorLog errorLog, final ITanxAdLoader tanxLoader, final Context context, final int index) {
        this.loader = loader;
        this.adItem = adItem;
        this.errorLog = errorLog;
        this.tanxLoader = tanxLoader;
        this.context = context;
        this.index = index;
    }

    @Override
    public void c(final List<ITanxFeedAd> list) {
        loader.cancelTimeout();
        // A null first element is handled the same as an empty list.
        if (list != null && list.size() != 0 && list.get(0) != null) {
            final ITanxFeedAd ad = list.get(0);
            // Turning source kind 1 into 3 for a parent source type above 1 keeps the item out of
            // the bidding branch below.
            if (ad != null
                    && adItem.getParent() != null
                    && adItem.getSourceKind() == 1
                    && adItem.getParent().getSourceType() > 1) {
                adItem.setSourceKind(3);
            }
            // The price is updated only when bid info exists, so without it the item keeps its
            // earlier price.
            if (ad != null && ad.getBidInfo() != null){
                adItem.setPrice(ad.getBidInfo().getBidPrice() /100.0f);
            }
            // Unlike the express listener, this branch does not also require a first ad, because
            // the outer check already guarantees one.
            if (adItem.getPosition() == 2
                    && adItem.getSourceKind() == 1) {
                // A price strictly above the ratio marks the bid as won with the undivided price;
                // every ad gets its bidding info set back either way.
                for (ITanxFeedAd iTanxFeedExpressAd : list) {
                    TanxBiddingInfo biddingInfo = iTanxFeedExpressAd.getBiddingInfo();
                    if (iTanxFeedExpressAd.getBidInfo() != null
                            && iTanxFeedExpressAd.getBidInfo().getBidPrice()/100.0f > adItem.getRatio()) {
                        biddingInfo.setBidResult(true);
                        biddingInfo.setAdPrice(iTanxFeedExpressAd.getBidInfo().getBidPrice());
                    }
                    if (iTanxFeedExpressAd.getBidInfo() != null) {
                        adItem.setPrice(iTanxFeedExpressAd.getBidInfo().getBidPrice() /100.0f);
                    }
                    iTanxFeedExpressAd.setBiddingResult(biddingInfo);
                }
                // The return after this call leaves delivery, or the floor failure, to
                // handleFeedLoaded.
                tanxLoader.biddingResult(list, result ->
                        handleFeedLoaded(adItem, errorLog, context, index, result));
                return;
            }
            NativeAdLoader2.notifyTanxFeedAds(loader, context, adItem, errorLog, list, index);
        } else {
            AdEventReporter.getInstance().reportSourceRequestFail(adItem, "40000", "TanxNativeAd FeedAd onNativeLoad null");
            NativeAdLoader2.reportFailureTo(loader, adItem, errorLog, "TanxNativeAd Null or empty ad list");
        }
    }

    @Override
    public void b(TanxError tanxError) {
        AdLog.debug("ITanxAdLoader NativeAD onNoAD");
        loader.cancelTimeout();

        AdEventReporter.getInstance().reportSourceRequestFail(adItem, "40000", "onNoAD: " + tanxError.getMessage());

        // The failure event above is recorded even after the timeout; only the loader notification
        // depends on timedOut.
        if (!loader.timedOut.get()) {
            NativeAdLoader2.reportResultTo(loader, errorLog, adItem, "onNoAD: " + tanxError.getMessage());
            loader.onAdFailed(errorLog, "onNoAD: " + tanxError.getMessage());
        }
    }

    @Override
    public void d() {

    }

    /**
     * Continues loading once the bidding result has been reported to Tanx.
     */
    private void handleFeedLoaded(AdItem adItem, AdErrorLog errorLog, Context context, int index, List<ITanxFeedAd> list) {
        AdLog.debug("ITanxAdLoader NativeExpressAD onADLoaded");
        if (list != null && list.size() != 0) {
            // A first ad without bid info falls into the below-floor failure branch; otherwise,
            // for example, a bid of 800 becomes 8.0 and passes a price mode of 7.5.
            if (list.get(0).getBidInfo() != null && list.get(0).getBidInfo().getBidPrice()/100.0f > adItem.getPriceMode()) {
                adItem.setVisible(true);
                NativeAdLoader2.notifyTanxFeedAds(loader, context, adItem, errorLog, list, index);
            } else {
                AdLog.debug("iTanxFeedExpressAd NativeSelfRenderAD onADLoaded" + "Bidding failure :竞价价格小于最低价");
                AdEventReporter.getInstance().reportSourceRequestFail(adItem, "40008", "Bidding failure :竞价价格小于最低价");
                NativeAdLoader2.reportFailureTo(loader, adItem, errorLog, "Bidding failure :竞价价格小于最低价");
            }
        } else {
            // A null or empty list returned from the bidding callback is reported with code 40000
            // and a generic bidding failure.
            AdEventReporter.getInstance().reportSourceRequestFail(adItem, "40000", "AD is null");
            NativeAdLoader2.reportFailureTo(loader, adItem, errorLog, "Bidding failure");
        }
    }
}
