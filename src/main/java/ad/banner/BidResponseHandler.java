/*
 * Adapts NativeAdLoader2 for bidding: doLoad sends each ad item to the matching network loader
 * through dispatch, and the loader's results come back through onAdsReady or onAdFailed. Those two
 * callbacks forward to the AdLoadListener2, with the item's own price attached to loaded ads.
 * SourceDispatcher reuses the same static dispatch, so a change to the source routing affects both
 * paths.
 */
package ad.banner;

import android.content.Context;

import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;

import app.ad.natives.NativeAdLoader2;

import java.util.List;

/**
 * Loads one bidding source's native ads for BidDispatcher and hands the result, priced by the
 * source, to the request's listener.
 */
public class BidResponseHandler extends NativeAdLoader2 {
    private final AdLoadListener2 listener;
    /**
     * Public and fixed at construction, so holders of this handler can read which request type it
     * serves.
     */
    public final int requestType;

    public BidResponseHandler(AdLoadListener2 listener, AdRequestConfig config, int requestType, boolean multiLoad) {
        super(config, null, multiLoad);
        this.listener = listener;
        this.requestType = requestType;
    }

    @Override
    public void doLoad(Context context, AdConfig.AdItem item, int index, AdErrorLog log) {
        dispatch(this, context, item, index, log);
    }

    /**
     * Picks the network's loader by the item's render type (0 template, 1 self-render, as
     * NativeAdsResponse reads it) and, for the draw (video feed) loaders, sub type 3.
     */
    public static void dispatch(NativeAdLoader2 loader, Context context, AdConfig.AdItem item, int index, AdErrorLog log) {
        // adSlot is set before any loader runs, so callbacks that read it see this item.
        loader.adSlot = item;
        boolean multi = loader.multiLoad;
        // style 1 is the express or template loader, 3 the draw loader and 2 the self-render
        // loader. For example, adType 1 with subType 3 gives 3; adType 1 with subType 0 gives 2;
        // adType 0 gives 1 whatever the subType.
        int style = item.getAdType() == 0 ? 1 : item.getSubType() == 3 ? 3 : 2;
        switch (item.getAdSource()) {
            case TOUTIAO:
                if (style == 1) loader.loadTtExpressAd(context, item, log, multi, index);
                else if (style == 3) loader.loadTtDrawFeedAd(context, item, log, multi, index);
                else loader.loadTtFeedAd(context, item, log, multi, index);
                break;
            case KUAISHOU:
                if (style == 1) loader.loadKsConfigFeedAd(context, item, log, multi, index);
                else if (style == 3) loader.loadKsDrawAd(context, item, log, multi, index);
                else loader.loadKsNativeAd(context, item, log, multi, index);
                break;
            // GDT has no draw branch, so style 3 falls through to its self-render loader.
            case GDT:
                if (style == 1) loader.loadGdtExpressAd(context, item, log, multi, index);
                else loader.loadGdtSelfRenderAd(context, item, log, multi, index);
                break;
            case BAIDU:
                // The Baidu and JD loaders take no multiLoad flag; for JD the flag is dropped in
                // both branches.
                if (style == 1) loader.loadBaiduExpressAd(context, item, log, index);
                else loader.loadBaiduFeedAd(context, item, log, multi, index);
                break;
            case JD:
                if (style == 1) loader.loadJdExpressAd(context, item, log, index);
                else loader.loadJdFeedAd(context, item, log, index);
                break;
            // QM, TANX, IFLY and CLOOOUD each have one loader and ignore style.
            case QM:
                loader.loadQmFeedAd(context, item, log, index);
                break;
            case TANX:
                loader.loadTanxFeedAd(context, item, log, index);
                break;
            case IFLY:
                loader.loadIFlyNativeAd(context, item, log, multi, index);
                break;
            case CLOOOUD:
                loader.loadCNativeVideoAd(context, item, log, multi, index);
                break;
            // Any other source fails at once through onAdFailed, with code 40006 and the item's
            // source code in the message.
            default:
                loader.onAdFailed(log, "40006 unsupported source " + item.getSourceCode());
        }
    }

    @Override
    public void onAdsReady(Context context, AdErrorLog log, List<NativeAdsResponse> ads, int reqCount, AdConfig.AdItem item, int index) {
        // A null listener silently drops the result. The price is taken from the configured item,
        // and the flag passed is always false here.
        if (listener != null) {
            listener.onAdsLoaded(ads, log, item.getPrice(), false);
        }
    }

    @Override
    public void onAdFailed(AdErrorLog log, String message) {
        if (listener != null) {
            listener.onAdEvent(log, message);
        }
    }
}
