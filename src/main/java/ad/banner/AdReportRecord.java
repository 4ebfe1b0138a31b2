/*
 * A mutable record of one ad's report data: slot, platform, source, reason, price rank, show and
 * click counts and a URL list. fillRecord sets it all at once, reset blanks it so the object can
 * be reused, and addUrl swaps the list for a single URL.
 */
package ad.banner;

import java.util.ArrayList;

public class AdReportRecord {

    public String adId = "";
    public String slotId = "";
    public String platform;
    public int sourceType;
    public int sourceIndex;
    public String reason = "";
    public String detail = "";
    public int priceRank = -1;
    public int showCount = 0;
    public int clickCount = 0;

    public ArrayList<String> urls = new ArrayList<>();

    /**
     * Here sourceType and sourceIndex become -1 and platform becomes "", not their field defaults
     * of 0, 0 and null; showCount and clickCount keep their values.
     */
    public void reset() {
        adId = "";
        slotId = "";
        platform = "";
        sourceType = -1;
        sourceIndex = -1;
        reason = "";
        detail = "";
        priceRank = -1;
        if(urls != null) {
            urls.clear();
        }
    }

    /**
     * Either branch leaves urls holding only url; a null or empty list is replaced by a new one,
     * and a filled list is cleared first.
     */
    public void addUrl(String url) {
        if(urls == null || urls.size() == 0) {
            urls = new ArrayList<>();
            urls.add(url);
        } else {
            urls.clear();
            urls.add(url);
        }
    }

    /**
     * The url is appended, so URLs from earlier fills stay in the list unless reset or addUrl ran
     * in between.
     */
    public void fillRecord(String adId, String slotId, String platform, int sourceType, int sourceIndex, String url, String reason, String detail, int priceRank,
                           int showCount, int clickCount) {
        this.adId = adId;
        this.slotId = slotId;
        this.platform = platform;
        this.sourceType = sourceType;
        this.sourceIndex = sourceIndex;
        this.reason = reason;
        this.detail =  detail;
        this.priceRank = priceRank;
        if(this.urls == null) {
            this.urls = new ArrayList<>();
        }
        this.clickCount = clickCount;
        this.showCount = showCount;
        this.urls.add(url);
    }
}
