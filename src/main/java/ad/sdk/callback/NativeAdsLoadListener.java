/*
 * Callbacks for a native ad load: request start with its config and type, loaded responses with
 * their item and price, and failures with an error log.
 */
package ad.sdk.callback;

import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;

import ad.banner.AdConfig;
import ad.banner.AdErrorLog;

import java.util.List;

public interface NativeAdsLoadListener {
    void onRequestStart(AdRequestConfig config, int adType);

    void onAdsLoaded(List<NativeAdsResponse> responses, AdConfig.AdItem item, Float price);

    void onLoadFailed(AdErrorLog errorLog, String msg);

    void onFailureRecorded(AdErrorLog errorLog);
}
