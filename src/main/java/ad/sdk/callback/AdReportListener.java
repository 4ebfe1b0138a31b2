/*
 * Reports ad events by slot, platform and state, and records when an ad was shown.
 */
package ad.sdk.callback;

import ad.banner.AdConfig;

public interface AdReportListener {
 
    void reportEvent(String slot, String ad, int event, String platform, long code, int index, int state, int type);
  
    void onAdShown(AdConfig ad, long timestamp, String requestId);
}
