/*
 * A single-method callback, so it can be passed as a lambda; the argument is the stored count.
 */
package ad.union.sdk.core.callback.api;

/**
 * Told how many ads a preload (interstitial or reward video cache) has stored.
 */
public interface CacheCompleteListener {
    void onCacheComplete(int count);
}
