// Stand-in for the GDT ad SDK's self-render native ad loader (com.qq.e, an ad service not rebuilt
// here): a load answers on the main thread with the count of placeholder ads asked for.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.StandInAds;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.listener = listener;
    }

    public void loadData(int count) {
        if (listener != null) {
            StandInAds.post(() -> {
                List<NativeUnifiedADData> ads = new ArrayList<>();
                // This always delivers max(1, count) ads, so a count of 0 still gives one, and it
                // never calls onNoAD.
                for (int i = 0; i < Math.max(1, count); i++) {
                    ads.add(new StandInUnifiedADData());
                }
                listener.onADLoaded(ads);
            });
        }
    }
}
