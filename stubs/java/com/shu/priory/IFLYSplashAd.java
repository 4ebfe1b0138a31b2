package com.shu.priory;

import android.app.Activity;
import android.view.ViewGroup;

import com.shu.priory.config.AdError;
import com.shu.priory.conn.SplashDataRef;
import com.shu.priory.listener.IFLYSplashListener;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class IFLYSplashAd {
    private final Activity activity;
    private final String adUnitId;
    private final IFLYSplashListener listener;
    private final Map<String, Object> parameters = new HashMap<>();
    private final Runnable finish;

    public IFLYSplashAd(Activity activity, String adUnitId, IFLYSplashListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        finish = listener::g;
    }

    public void setParameter(String key, Object value) {
        parameters.put(key, value);
    }

    public void loadAd() {
        StandInIfly.HANDLER.post(() -> {
            AdError error = StandInIfly.loadError(adUnitId);
            if (error != null) {
                listener.d(error);
            } else {
                listener.e(new SplashDataRef(StandInIfly.PRICE));
            }
        });
    }

    /** Shows the placeholder, reports the exposure, and finishes after "count_down" seconds (5 by default). */
    public void showAd(ViewGroup container) {
        container.removeAllViews();
        container.addView(StandInIfly.placeholder(activity), new ViewGroup.LayoutParams(-1, -1));
        container.setOnClickListener(v -> listener.b());
        listener.c();
        Object countDown = parameters.get("count_down");
        int seconds = countDown instanceof Integer ? (Integer) countDown : 5;
        StandInIfly.HANDLER.postDelayed(finish, seconds * 1000L);
    }

    public void destroy() {
        StandInIfly.HANDLER.removeCallbacks(finish);
    }
}
