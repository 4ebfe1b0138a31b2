package ad.banner;

/**
 * Holder of the ad event handed to the app when a rewarded video is ready.
 */
public final class AdInfoContainer {
    /** The ready ad: its slot, its network's code and its price after the settle rate, in cents. */
    public interface AdEvent {
        int getSettlePrice();

        int getSourceCode();

        String getSlotId();
    }
}
