/*
 * Builds and starts one native ad request for the item's slot id. The IFlyNativeListener created
 * here keeps this task, and reads its loader, context, item, error log and index when a result
 * arrives.
 */
package app.ad.natives;

import android.content.Context;

import com.shu.priory.IFLYNativeAd;

import ad.banner.AdConfig.AdItem;
import ad.banner.AdErrorLog;
import ad.sdk.core.util.DeviceUtils;

public class IFlyLoadTask implements Runnable {
    public final NativeAdLoader2 loader;
    public final Context context;
    public final AdItem adItem;
    public final AdErrorLog errorLog;
    public final int index;

    public IFlyLoadTask(final NativeAdLoader2 nativeAdLoader, final Context context, final AdItem adItem, final AdErrorLog errorLog, final int index) {
        this.loader = nativeAdLoader;
        this.context = context;
        this.adItem = adItem;
        this.errorLog = errorLog;
        this.index = index;
    }

    @Override
    public void run() {
        IFLYNativeAd iFLYNativeAd = new IFLYNativeAd(context, adItem.getSlotId(), new IFlyNativeListener(this));
        iFLYNativeAd.setParameter("oaid", DeviceUtils.getOaidCached());
        iFLYNativeAd.setParameter("download_alert", true);
        // Source kind 1 maps to settle type "1"; any other kind sends "0".
        iFLYNativeAd.setParameter("settle_type", adItem.getSourceKind() == 1 ? "1" : "0");
        // The item's price mode is sent as the bid floor, turned into a string by concatenation.
        iFLYNativeAd.setParameter("bid_floor", "" + adItem.getPriceMode());
        iFLYNativeAd.loadAd();
    }
}
