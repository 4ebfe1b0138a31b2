/*
 * Handles the outcome of one native video ad request for an AdItem on behalf of a NativeAdLoader2.
 * A failure or an empty list is reported and handed to the loader's onAdFailed. A filled list
 * takes its price from the first entry and, for position 2 with source kind 1, must meet the ratio
 * and floor first; it is then converted into NativeAdsResponse objects stored on the loader. Both
 * callbacks cancel the loader's timeout first, and the onAdFailed and empty-list paths consult the
 * shared timedOut flag before telling the loader. The success path finishes by posting a
 * CloooudResultTask to the UI thread.
 */
package app.ad.natives;

import android.content.Context;
import android.text.TextUtils;

import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.api.listener.CNativeVideoAdListener;
import com.open.ad.polyunion.view.NativeAdsResponse;

import ad.banner.AdConfig.AdItem;
import ad.banner.AdErrorLog;
import ad.banner.AdEventReporter;
import ad.banner.AdRequestUtil;
import ad.banner.BidRecord;
import ad.banner.ThreadUtils;
import ad.report.util.AdLog;

import java.util.ArrayList;

public class CloooudNativeListener implements CNativeVideoAdListener {
    public final NativeAdLoader2 loader;
    public final AdErrorLog errorLog;
    public final AdItem adItem;
    public final Context context;
    /**
     * Carried unchanged into onAdsReady so the loader can match the result to the slot it
     * requested.
     */
    public final int index;

    public CloooudNativeListener(final NativeAdLoader2 loader, final AdErrorLog errorLog, final AdItem adItem, final Context context, final int index) {
        this.loader = loader;
        this.errorLog = errorLog;
        this.adItem = adItem;
        this.context = context;
        this.index = index;
    }

    @Override
    public void onAdFailed(final String error) {
        // The timer is stopped before any reporting, since a result has arrived either way.
        loader.cancelTimeout();

        AdLog.debug("adx loadCloooudNativeAd 请求失败 " + error);
        // The source failure event is recorded before the timeout check, so a late failure is
        // still logged.
        AdEventReporter.getInstance().reportSourceRequestFail(adItem, "40000", "onNoAD: " + error);
        // After the timeout has fired, a failure is dropped unless the item is already marked
        // loaded, so a late callback does not reach the loader.
        if (loader.timedOut.get() && !adItem.isLoaded()) {
            return;
        }
        NativeAdLoader2.reportResultTo(loader, errorLog, adItem, "onError: " + error);
        loader.onAdFailed(errorLog, "onError: " + error);
    }

    @Override
    public void onAdReady(final ArrayList<CNativeVideoResponse> cNativeVideoResponses) {
        loader.cancelTimeout();
        // A null or empty list counts as a failure, and is also dropped once timedOut is set.
        if (cNativeVideoResponses == null || cNativeVideoResponses.size() == 0) {
            if (loader.timedOut.get()) {
                return;
            }
            NativeAdLoader2.reportResultTo(loader, errorLog, adItem, "onError: Null or empty ad list");
            loader.onAdFailed(errorLog, "onError: Null or empty ad list");
            return;
        }
        // Only the first entry prices the item and decides the bid; prices arrive in hundredths,
        // so 250 becomes 2.5.
        CNativeVideoResponse response = cNativeVideoResponses.get(0);
        if (response != null) {
            AdLog.debug("adx loadCloooudNativeAd 请求成功 " + response.getPrice());
            adItem.setPrice(response.getPrice()/100.0f);
        }

        // Position 2 with source kind 1 is the bidding case: the price must reach both the ratio
        // and the price mode (floor), or the request fails.
        if (adItem.getPosition() == 2
                && adItem.getSourceKind() == 1
                && response != null) {
            if (response.getPrice()/100.0f < adItem.getRatio()
                    || response.getPrice()/100.0f < adItem.getPriceMode()){
                String msg;
                if (response.getPrice()/100 < adItem.getPriceMode()) {
                    msg = "Bidding failure :竞价价格小于最低价";
                } else {
                    msg = "Bidding failure";
                }
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adItem);
                AdLog.debug("KS NativeExpressAd onADLoaded: " + msg);
                // A loss notice goes out only when the bid carries a loss URL; the BidRecord holds
                // just the bid id with zeroed numbers, and the undivided price is sent as a
                // string.
                if (!TextUtils.isEmpty(response.getBidData().getLossNoticeUrl())) {
                    BidRecord reportInfo = new BidRecord(response.getBidId(), 0, 0, 0,
                            0, 0, 0, 0L, 0L);
                    ArrayList<String> lossUrls = new ArrayList<>();
                    lossUrls.add(response.getBidData().getLossNoticeUrl());
                    AdRequestUtil.reportAll(context, lossUrls, String.valueOf(response.getPrice()), reportInfo);
                }
                NativeAdLoader2.reportResultTo(loader, errorLog, adItem, msg);
                loader.onAdFailed(errorLog, msg);
                return;
            }
            // The item becomes visible only after its bid has cleared both thresholds.
            adItem.setVisible(true);
        }

        AdEventReporter.getInstance().reportSourceRequestSuccessBean(adItem);

        // A fresh list replaces any earlier responses, so the loader holds only this request's
        // ads.
        NativeAdLoader2.setResponses(loader, new ArrayList<>());

        for (int i = 0; i < cNativeVideoResponses.size(); i++) {
            final CNativeVideoResponse adData = cNativeVideoResponses.get(i);
            final NativeAdsResponse response1 = NativeAdsResponse.createCloooudResponse(context, adData, adItem);
            if (response1 != null) {
                // Each converted entry overwrites the price, so the price of the last entry that
                // converted is the one that remains.
                adItem.setPrice(adData.getPrice()/100.0f);
                NativeAdLoader2.getResponses(loader).add(response1);
            }
        }
        // Delivery is posted to the UI thread; the task reads the response list stored above.
        ThreadUtils.runOnUiThread(new CloooudResultTask(this));
    }
}
