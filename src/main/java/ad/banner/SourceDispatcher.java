/*
 * Adapts NativeAdLoader2 for the cache loader with multi-load always on. It routes items through
 * BidResponseHandler.dispatch, so source routing is shared with bidding. Each callback calls the
 * listener without a null check, so the listener must be non-null.
 */
package ad.banner;

import android.content.Context;

import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;

import ad.sdk.callback.NativeAdsLoadListener;
import app.ad.natives.NativeAdLoader2;

import java.util.List;

/**
 * Loads one waterfall source's native ads for the cache loader: loaded ads go to the cache at the
 * source's price and count as a finished request, a failure lets the batch go on.
 */
public class SourceDispatcher extends NativeAdLoader2 {
    private final NativeAdsLoadListener listener;

    public SourceDispatcher(NativeAdsLoadListener listener, AdRequestConfig config) {
        super(config, null, true);
        this.listener = listener;
    }

    @Override
    public void doLoad(Context context, AdConfig.AdItem item, int index, AdErrorLog log) {
        BidResponseHandler.dispatch(this, context, item, index, log);
    }

    @Override
    public void onAdsReady(Context context, AdErrorLog log, List<NativeAdsResponse> ads, int reqCount, AdConfig.AdItem item, int index) {
        // The ads are handed over first, with the item and its price; the log then goes to
        // onFailureRecorded even on this success path.
        listener.onAdsLoaded(ads, item, item.getPrice());
        listener.onFailureRecorded(log);
    }

    @Override
    public void onAdFailed(AdErrorLog log, String message) {
        // The log and message go to onLoadFailed, which lets the batch move to the next source.
        listener.onLoadFailed(log, message);
    }
}
