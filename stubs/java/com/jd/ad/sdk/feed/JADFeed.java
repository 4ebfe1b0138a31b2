// Stand-in for the JD ad SDK's template feed ad (an ad service not rebuilt here): a load answers
// "no ad" through the listener on the main thread.
package com.jd.ad.sdk.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;

public class JADFeed {
    private final JADSlot slot;
    private JADFeedListener listener;

    public JADFeed(Context context, JADSlot slot) {
        this.slot = slot;
    }

    public void loadAd(JADFeedListener listener) {
        this.listener = listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.d(JADSplash.NO_AD, JADSplash.NO_AD_MESSAGE));
        }
    }

    public JADExtra getExtra() {
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
