// Stand-in for the Qumeng ad SDK (an ad service, not rebuilt): one ad request (slot, type
// 2 interstitial, 3 native, 4 rewarded video, 6 splash) and the SDK's one-letter listeners.
package com.qumeng.advlib.core;

import android.os.Bundle;

public class AdRequestParam {
    /** a: loaded, b: failed. */
    public interface ADLoadListener {
        void a(IMultiAdObject ad);

        void b(String error);
    }

    /** a: shown, b: clicked, c: closed, d: failed. */
    public interface ADInteractionListener {
        void a();

        void b();

        void c(Bundle bundle);

        void d(String error);
    }

    /** a click, b close, c show, d reward, e skip, f video complete, g error. */
    public interface ADRewardVideoListener {
        void a(Bundle bundle);

        void b(Bundle bundle);

        void c(Bundle bundle);

        void d(Bundle bundle);

        void e(Bundle bundle);

        void f(Bundle bundle);

        void g(Bundle bundle);
    }

    public final String slotId;
    public final int adType;
    public final ADLoadListener loadListener;
    public final Bundle extras;

    AdRequestParam(String slotId, int adType, ADLoadListener loadListener, Bundle extras) {
        this.slotId = slotId;
        this.adType = adType;
        this.loadListener = loadListener;
        this.extras = extras;
    }

    public static class Builder {
        private String slotId;
        private int adType;
        private ADLoadListener loadListener;
        private Bundle extras;

        public Builder adslotID(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder adType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder adLoadListener(ADLoadListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder extraBundle(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public AdRequestParam build() {
            return new AdRequestParam(slotId, adType, loadListener, extras);
        }
    }
}
