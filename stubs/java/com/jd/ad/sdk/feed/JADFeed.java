// Stand-in for the JD ad SDK's template feed ad (an ad service not rebuilt here): a load answers on
// the main thread with a placeholder view (e() loaded, g(view) rendered); on screen it is c()
// exposed, and a tap is a() the click.
package com.jd.ad.sdk.feed;

import android.content.Context;

import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.dl.model.StandInJad;

public class JADFeed {
    private final Context context;
    private final JADSlot slot;
    private boolean loaded;
    private JADFeedListener listener;

    public JADFeed(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(JADFeedListener listener) {
        this.listener = listener;
        if (listener != null) {
            StandInJad.post(() -> {
                if (this.listener != listener) {
                    return;
                }
                loaded = true;
                listener.e();
                listener.g(StandInJad.placeholder(context, listener::c, listener::a));
            });
        }
    }

    public JADExtra getExtra() {
        return loaded ? StandInJad.EXTRA : null;
    }

    public void destroy() {
        listener = null;
    }
}
