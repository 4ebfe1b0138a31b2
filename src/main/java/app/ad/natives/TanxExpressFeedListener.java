/*
 * Handles a feed express ad load. An empty result or an error goes through reportFailureTo. A
 * non-empty list copies the price and creative details of its first ad into the item. For position
 * 2 with source kind 1, each ad's bidding info is marked, and the list goes back through
 * tanxLoader.biddingResult; handleFeedExpressLoaded then applies the floor to the list it gets
 * back before delivery. Every other case goes straight to notifyExpressAds.
 */
package app.ad.natives;

import android.content.Context;

import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxError;

import ad.banner.AdConfig.AdItem;
import ad.banner.AdErrorLog;
import ad.banner.AdEventReporter;
import ad.report.util.AdLog;

import java.util.List;

public class TanxExpressFeedListener implements ITanxAdLoader.OnAdLoadListener<ITanxFeedExpressAd> {
    public final NativeAdLoader2 loader;
    public final AdItem adItem;
    public final AdErrorLog errorLog;
    public final ITanxAdLoader tanxLoader;
    public final Context context;
    public final int index;

    public TanxExpressFeedListener(final NativeAdLoader2 loader, final AdItem adItem, final AdErrorLog errorLog, final ITanxAdLoader tanxLoader, final Context context, final int index) {
        this.loader = loader;
        this.adItem = adItem;
        this.errorLog = errorLog;
        this.tanxLoader = tanxLoader;
        this.context = context;
        this.index = index;
    }

    @Override
    public void c(final List<ITanxFeedExpressAd> list) {
        loader.cancelTimeout();
        // A null first element is treated the same as an empty list.
        if (list != null && list.size() != 0 && list.get(0) != null) {
            final ITanxFeedExpressAd ad = list.get(0);
            // Source kind 1 becomes 3 when the parent's source type is above 1, which also keeps
            // the item out of the bidding branch below, since that branch tests for kind 1.
            if (ad != null
                    && adItem.getParent() != null
                    && adItem.getSourceKind() == 1
                    && adItem.getParent().getSourceType() > 1) {
                adItem.setSourceKind(3);
            }
            if (ad != null) {
                // The bid price is in hundredths, so 1200 becomes 12.0.
                adItem.setPrice(ad.getBidInfo().getBidPrice() /100.0f);

                // Title, image and description are copied only when a creative item is present.
                if (ad.getBidInfo().getCreativeItem() != null){
                    adItem.setTitle(ad.getBidInfo().getCreativeItem().getTitle());
                    adItem.setImageUrl(ad.getBidInfo().getCreativeItem().getImageUrl());
                    adItem.setExtraData(ad.getBidInfo().getCreativeItem().getDescription());
                }
            }
            if (adItem.getPosition() == 2
                    && adItem.getSourceKind() == 1
                    && ad != null) {
                // Every ad gets its bidding info set back, won or not. Only a price strictly above
                // the ratio marks the bid as won and records the undivided price. The item's price
                // ends as that of the last ad with bid info.
                for (ITanxFeedExpressAd iTanxFeedExpressAd : list) {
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
                // Delivery continues in the callback, so this branch returns without notifying the
                // loader itself.
                tanxLoader.biddingResult(list, result ->
                        handleFeedExpressLoaded(adItem, errorLog, context, index, result));
                return;
            }
            NativeAdLoader2.notifyExpressAds(loader, context, adItem, errorLog, list, index);
        } else {
            AdEventReporter.getInstance().reportSourceRequestFail(adItem, "40000", "TanxExpressAd FeedAd onNativeLoad null");
            NativeAdLoader2.reportFailureTo(loader, adItem, errorLog, "TanxExpressAd Null or empty ad list");
        }
    }

    @Override
    public void b(TanxError error) {
        loader.cancelTimeout();
        AdLog.debug("ITanxFeedExpressAd NativeAD onNoAD");
        AdEventReporter.getInstance().reportSourceRequestFail(adItem, "40000", "onNoAD: " + error.getMessage());
        NativeAdLoader2.reportFailureTo(loader, adItem, errorLog, "onNoAD: " + error.getMessage());
    }

    @Override
    public void d() {
    }

    /**
     * Continues loading once the bidding result has been reported to Tanx.
     */
    private void handleFeedExpressLoaded(AdItem adItem, AdErrorLog errorLog, Context context, int index, List<ITanxFeedExpressAd> list) {
        AdLog.debug("ITanxAdLoader NativeExpressAD onADLoaded");
        if (list != null && list.size() != 0) {
            // Only the first returned ad is tested, and it must be strictly above the floor: with
            // a price mode of 5.0, a bid of 500 becomes 5.0 and fails.
            if (list.get(0).getBidInfo().getBidPrice()/100.0f > adItem.getPriceMode()) {
                adItem.setVisible(true);
                NativeAdLoader2.notifyExpressAds(loader, context, adItem, errorLog, list, index);
            } else {
                AdLog.debug("iTanxFeedExpressAd NativeSelfRenderAD onADLoaded" + "Bidding failure :竞价价格小于最低价");
                // A below-floor loss is reported with event code 40008, while the empty case below
                // uses 40000.
                AdEventReporter.getInstance().reportSourceRequestFail(adItem, "40008", "Bidding failure :竞价价格小于最低价");
                NativeAdLoader2.reportFailureTo(loader, adItem, errorLog, "Bidding failure :竞价价格小于最低价");
            }
        } else {
            AdEventReporter.getInstance().reportSourceRequestFail(adItem, "40000", "AD is null");
            NativeAdLoader2.reportFailureTo(loader, adItem, errorLog, "Bidding failure");
        }
    }
}
