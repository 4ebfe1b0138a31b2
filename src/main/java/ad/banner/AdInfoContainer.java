/*
 * Only a namespace for AdEvent, the event type the app receives; it holds no state of its own.
 */
package ad.banner;

import ad.adx.DecimalCalculator;

/**
 * Holder of the ad event handed to the app when an ad is ready or shown.
 */
public final class AdInfoContainer {
    /**
     * The ready ad: its slot, its network's code and its price after the settle rate, in cents.
     * DecimalCalculator's code/count/label are the same three values under its own names.
     */
    public abstract static class AdEvent extends DecimalCalculator {
        public abstract int getSettlePrice();

        public abstract int getSourceCode();

        public abstract String getSlotId();

        /**
         * Each override forwards to an abstract getter, so a subclass supplies three values and
         * DecimalCalculator readers get them.
         */
        @Override
        public int getCode() {
            return getSettlePrice();
        }

        @Override
        public int getCount() {
            return getSourceCode();
        }

        @Override
        public String getLabel() {
            return getSlotId();
        }
    }
}
