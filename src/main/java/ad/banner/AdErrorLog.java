/*
 * Plain record of one waterfall step for a request. The constructor fills the source's identity,
 * level, sort and price, while result and slotId stay 0 and null until their setters run. The
 * fields are public, so readers take them directly.
 */
package ad.banner;

/**
 * One waterfall step's outcome (a failure reason, or "success"), collected per request.
 */
public class AdErrorLog {
    public String appId;
    public String parentSlotId;
    public String message;
    public String sdkName;
    public int level;
    public int strategySort;
    public float price;
    public String slotId;
    /**
     * Stays 0 until setResult is called, because the constructor does not set it.
     */
    public int result;

    public AdErrorLog(String appId, String parentSlotId, String message, String sdkName, int level,
                      int strategySort, float price) {
        this.appId = appId;
        this.parentSlotId = parentSlotId;
        this.message = message;
        this.sdkName = sdkName;
        this.level = level;
        this.strategySort = strategySort;
        this.price = price;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    // native side: NativeAdLoader2.fillResult writes the source's values back
    public void setParentAppId(String appId) {
        this.appId = appId;
    }

    public void setParentSlotId(String parentSlotId) {
        this.parentSlotId = parentSlotId;
    }

    public void setSourceName(String sdkName) {
        this.sdkName = sdkName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStrategySort(int strategySort) {
        this.strategySort = strategySort;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
