package com.shu.priory;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shu.priory.config.AdError;
import com.shu.priory.listener.IFLYAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFly ad SDK's view ads, banner and interstitial (ads are a service not rebuilt
 * here): loadAd answers loaded or failed, showAd puts a placeholder in and reports the exposure.
 */
class StandInAdView extends FrameLayout {
    final String adUnitId;
    final Map<String, Object> parameters = new HashMap<>();
    private IFLYAdListener listener;
    private double price = Double.NaN;
    private boolean destroyed;

    StandInAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void loadAd(IFLYAdListener listener) {
        this.listener = listener;
        StandInIfly.HANDLER.post(() -> {
            if (destroyed) {
                return;
            }
            AdError error = StandInIfly.loadError(adUnitId);
            if (error != null) {
                listener.d(error);
                return;
            }
            price = StandInIfly.PRICE;
            listener.e();
        });
    }

    public double getPrice() {
        return price;
    }

    public void showAd() {
        removeAllViews();
        addView(StandInIfly.placeholder(getContext()), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> listener.a());
        listener.c();
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
