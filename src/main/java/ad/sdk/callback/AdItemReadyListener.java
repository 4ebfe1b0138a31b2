/*
 * Receives a resolved ad item, or a numeric code and message on failure.
 */
package ad.sdk.callback;

import ad.banner.AdConfig;

public interface AdItemReadyListener {
    void onItemReady(AdConfig.AdItem item);
    void fail(int code, String message);
}
