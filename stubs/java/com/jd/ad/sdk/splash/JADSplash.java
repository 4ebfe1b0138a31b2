// Stand-in for the JD ad SDK's splash ad (an ad service not rebuilt here): a load answers on the
// main thread with a placeholder view (e() loaded, g(view) rendered); on screen it is c() exposed,
// a tap is a() the click, and b() closes it when its countdown ends.
package com.jd.ad.sdk.splash;

import android.app.Activity;

import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.dl.model.StandInJad;

public class JADSplash {
    private final Activity activity;
    private final JADSlot slot;
    private boolean loaded;
    private JADSplashListener listener;

    public JADSplash(Activity activity, JADSlot slot) {
        this.activity = activity;
        this.slot = slot;
    }

    /**
     * Every load here succeeds with a placeholder, so d() is never called, unlike the SDK, whose
     * load reports a failure through it.
     */
    public void loadAd(JADSplashListener listener) {
        this.listener = listener;
        if (listener != null) {
            StandInJad.post(() -> {
                if (this.listener != listener) {
                    return;
                }
                loaded = true;
                listener.e();
                listener.g(StandInJad.placeholder(activity, () -> {
                    listener.c();
                    StandInJad.postDelayed(listener::b, StandInJad.SPLASH_MILLIS);
                }, listener::a));
            });
        }
    }

    public JADExtra getJADExtra() {
        return loaded ? StandInJad.EXTRA : null;
    }

    public JADMaterialData getJADMaterialData() {
        return loaded ? StandInJad.MATERIAL : null;
    }

    public void destroy() {
        listener = null;
    }
}
