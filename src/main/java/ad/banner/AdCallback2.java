/*
 * The two calls a splash source needs: report each slot's outcome with its index, and read the
 * timeout it must keep.
 */
package ad.banner;

/**
 * What a splash source (AdWrapper) tells its manager: one source's result (holder null on a
 * failure) and how long a source may take.
 */
public interface AdCallback2 {
    void onSlotLoaded(AdConfig.AdItem slot, AdViewHolder holder, String message, boolean timedOut, int index);

    long getTimeout();
}
