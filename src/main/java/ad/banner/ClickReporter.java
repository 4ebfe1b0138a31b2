/*
 * Keeps the house bid, or bids, currently shown and turns them into click JSON or impression
 * reports. addBidInfo appends a bid and makes it current, while setBidInfo only replaces the
 * current bid. Every JSON getter builds a new object from the current bid on each call.
 */
package ad.banner;

import com.open.ad.polyunion.AdConfig;

import org.json.JSONObject;

/** The click target of the shown house bid: its landing URL, deep link and download details. */
public class ClickReporter {
    /**
     * The bid that toJson describes: the last one set or added.
     */
    public AdConfig.BidInfo bidInfo;
    /** Every bid shown through this reporter (a native request may show several). */
    public final java.util.List<AdConfig.BidInfo> bidInfos = new java.util.ArrayList<>();

    public void setBidInfo(AdConfig.BidInfo bidInfo) {
        this.bidInfo = bidInfo;
    }

    /**
     * Duplicates are not filtered; adding the same bid twice reports its impression twice.
     */
    public void addBidInfo(AdConfig.BidInfo info) {
        bidInfos.add(info);
        bidInfo = info;
    }

    /**
     * Call before reusing the reporter for a new request, or old bids are reported again.
     */
    public void clear() {
        bidInfos.clear();
        bidInfo = null;
    }

    /** Sends the impression URLs of the bids shown. */
    public void reportImpression(android.content.Context context) {
        // The listed bids are used when there are any. Only when the list is empty is the current
        // bid sent alone. So setBidInfo(A) alone reports A; addBidInfo(A), addBidInfo(B) reports A
        // and B; a later setBidInfo(C) still reports only A and B.
        for (AdConfig.BidInfo info : bidInfos.isEmpty() && bidInfo != null ? java.util.Collections.singletonList(bidInfo) : bidInfos) {
            AdRequestUtil.reportMacroUrls(context, info.getImpressionUrls(), info.getBidId(), String.valueOf(info.getPrice()), 0, 0);
        }
    }

    public JSONObject getClickInfo() {
        return toJson();
    }

    public JSONObject getAdObject() {
        return toJson();
    }

    /** url (the landing page), deeplink, appDownLoadUrl and packageName; empty before a bid. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        if (bidInfo == null) {
            return json;
        }
        // A failure part way through, such as a null app info, is logged and leaves only the keys
        // already written.
        try {
            json.put("url", bidInfo.getClickUrl());
            json.put("deeplink", bidInfo.getDeepLink());
            json.put("appDownLoadUrl", bidInfo.getAppInfo().getDownloadUrl());
            json.put("packageName", bidInfo.getAppInfo().getPackageName());
            json.put("interaction", bidInfo.getInteractionType());
        } catch (Exception e) {
            CloudLog.error(e);
        }
        return json;
    }

    public JSONObject getClickData() {
        return toJson();
    }

    public JSONObject getClickConfig() {
        return toJson();
    }
}
