/*
 * A mutable record passed with a house-ad click or impression report. The constructor fills the
 * touch and size fields. triggerType, clickId and the shake fields are set afterwards through the
 * setters; until then they stay 0, and clickId stays an empty string.
 */
package ad.banner;

/**
 * One touch on a house ad, for the click and tracking macros: where the finger went down and up,
 * the ad's size, how long it was pressed, and, for a shake, the shake's axes.
 */
public class BidRecord {
    public String id;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public int width;
    public int height;
    public long pressMillis;
    public long duration;
    /**
     * Starts empty rather than null, so a record whose click id is never set still has a string
     * value.
     */
    public String clickId = "";
    public int shakeFlag;
    public int shakeType;
    public int shakeX;
    public int shakeY;
    public int shakeZ;

    /**
     * Coordinates are in whatever unit the caller measured; this class only stores them.
     */
    public BidRecord(String id, int downX, int downY, int upX, int upY, int width, int height, long pressMillis, long duration) {
        this.id = id;
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
        this.width = width;
        this.height = height;
        this.pressMillis = pressMillis;
        this.duration = duration;
    }

    /** 0 a touch, 1 an automatic or shake click. */
    public int triggerType;

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public void setShakeFlag(int shakeFlag) {
        this.shakeFlag = shakeFlag;
    }

    public void setShakeType(int shakeType) {
        this.shakeType = shakeType;
    }

    public void setShakeX(int shakeX) {
        this.shakeX = shakeX;
    }

    public void setShakeY(int shakeY) {
        this.shakeY = shakeY;
    }

    public void setShakeZ(int shakeZ) {
        this.shakeZ = shakeZ;
    }
}
