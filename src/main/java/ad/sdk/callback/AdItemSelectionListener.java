/*
 * Notified with the index and item when an ad item is selected.
 */
package ad.sdk.callback;

import ad.banner.AdConfig;

public interface AdItemSelectionListener {
    void onItemSelected(int position, AdConfig.AdItem item);
}
