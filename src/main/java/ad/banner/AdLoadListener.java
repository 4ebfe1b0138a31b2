/*
 * The single call an interstitial source makes to hand its result back to the loader.
 */
package ad.banner;

/**
 * Receives each interstitial source's load result: the ad is null on a failure, msg tells why,
 * cancelled is true once the request has timed out, seq counts the results.
 */
public interface AdLoadListener {
    void onAdResult(AdConfig.AdItem item, InterstitialAdController ad, String msg, boolean cancelled, int seq);
}
