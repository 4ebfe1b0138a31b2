package com.shu.priory;

import android.content.Context;

import com.shu.priory.config.AdError;
import com.shu.priory.conn.NativeDataRef;
import com.shu.priory.listener.IFLYBaseAdListener;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class IFLYNativeAd {
    private final String adUnitId;
    private final IFLYBaseAdListener<NativeDataRef> listener;
    private final Map<String, Object> parameters = new HashMap<>();

    public IFLYNativeAd(Context context, String adUnitId, IFLYBaseAdListener<NativeDataRef> listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void loadAd() {
        StandInIfly.HANDLER.post(() -> {
            AdError error = StandInIfly.loadError(adUnitId);
            if (error != null) {
                listener.b(error);
            } else {
                listener.c(new NativeDataRef(StandInIfly.PRICE, "iFly ad " + adUnitId));
            }
        });
    }
}
