package com.alimm.tanx.core.ad.bean;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class TanxBiddingInfo {
    private boolean bidResult;
    private long adPrice;

    public void setBidResult(boolean bidResult) {
        this.bidResult = bidResult;
    }

    public boolean isBidResult() {
        return bidResult;
    }

    public void setAdPrice(long adPrice) {
        this.adPrice = adPrice;
    }
}
