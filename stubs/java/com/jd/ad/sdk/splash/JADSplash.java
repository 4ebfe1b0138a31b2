// Stand-in for the JD ad SDK's splash ad (an ad service not rebuilt here): a load answers "no ad"
// through the listener on the main thread.
package com.jd.ad.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADSplash {
    /** The code every stand-in load fails with: the SDK is not here, so no ad is served. */
    public static final int NO_AD = 204;
    public static final String NO_AD_MESSAGE = "no ad: the JD SDK is a stand-in";

    private final JADSlot slot;
    private JADSplashListener listener;

    public JADSplash(Activity activity, JADSlot slot) {
        this.slot = slot;
    }

    public void loadAd(JADSplashListener listener) {
        this.listener = listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.d(NO_AD, NO_AD_MESSAGE));
        }
    }

    /** No ad was loaded, so there is no bid data. */
    public JADExtra getJADExtra() {
        return null;
    }

    public JADMaterialData getJADMaterialData() {
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
