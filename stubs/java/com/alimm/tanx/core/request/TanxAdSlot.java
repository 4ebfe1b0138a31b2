package com.alimm.tanx.core.request;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class TanxAdSlot {
    private String pid;
    private int adCount = 1;

    public String getPid() {
        return pid;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private final TanxAdSlot slot = new TanxAdSlot();

        public Builder pid(String pid) {
            slot.pid = pid;
            return this;
        }

        public Builder adCount(int count) {
            slot.adCount = count;
            return this;
        }

        /**
         * The uid is dropped here; the SDK's builder keeps it.
         */
        public Builder setMediaUid(String uid) {
            return this;
        }

        public TanxAdSlot build() {
            return slot;
        }
    }
}
