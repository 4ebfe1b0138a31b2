package com.shu.priory.conn;

import android.view.View;

/**
 * Stand-in for the iFly ad SDK's loaded ad data (ads are a service not rebuilt here): the price
 * quoted and the bidding and tracking calls the app makes on it.
 */
public class AdDataRef {
    private final double price;
    private Boolean bidWon;
    private boolean exposed;

    AdDataRef(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void onBiddingSuccess() {
        bidWon = true;
    }

    public void onBiddingFailure(int code, String reason) {
        bidWon = false;
    }

    /** True the first time only. */
    public boolean onExposure(View view) {
        if (exposed) {
            return false;
        }
        exposed = true;
        return true;
    }

    public boolean onClick(View view, Object... extra) {
        return exposed;
    }

    public String getImgUrl() {
        return "";
    }
}
