package ad.banner;

/**
 * One waterfall step's outcome (a failure reason, or "success"), collected per request.
 */
public class AdErrorLog {
    public final String appId;
    public final String parentSlotId;
    public String message;
    public final String sdkName;
    public final int level;
    public final int strategySort;
    public final float price;
    public String slotId;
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
}
