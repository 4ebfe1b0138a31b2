/*
 * A single-method callback, so a lambda can implement it. A result that arrives after the timeout
 * is still delivered, flagged, and the implementer decides whether to keep it.
 */
package ad.banner;

/**
 * Receives each rewarded-video source's result: the ready ad (null on a failure) with its price,
 * why it failed, whether the request had already timed out, and the result's sequence number.
 */
public interface RewardAdReadyListener {
    void onAdReady(AdCacheEntry.AdResultBuilder ad, float price, String message, boolean timedOut, int index);
}
