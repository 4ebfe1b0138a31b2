/*
 * Keeps a scene's request config and tracking ids together with the native ads each load returned,
 * one group per load, appended in arrival order.
 */
package ad.banner;

import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The native ads cached for one scene at one price: one group per load, oldest first.
 */
public class AdBucket {
    public final AdRequestConfig requestConfig;
    public final ArrayList<String> trackingIds;
    private final List<List<NativeAdsResponse>> adGroups = new ArrayList<>();

    public AdBucket(AdRequestConfig requestConfig, ArrayList<String> trackingIds) {
        this.requestConfig = requestConfig;
        this.trackingIds = trackingIds;
    }

    public List<List<NativeAdsResponse>> getAdGroups() {
        return adGroups;
    }

    public void addAdGroup(List<NativeAdsResponse> ads) {
        // The group is copied, so later changes to the caller's list leave the stored group as it
        // was.
        adGroups.add(new ArrayList<>(ads));
    }
}
