// Stand-in for the GDT ad SDK's template (express) native ad loader (com.qq.e, an ad service not
// rebuilt here): a load answers on the main thread with the count of placeholder ad views asked for.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAds;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> ads);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this(context, size, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener,
                           String token) {
        // The size, posId and token are ignored, while the SDK requests ads of that size for that
        // placement.
        this.context = context;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void loadAD(int count) {
        if (listener != null) {
            StandInAds.post(() -> {
                List<NativeExpressADView> ads = new ArrayList<>();
                // This always delivers max(1, count) ads, so a count of 0 still gives one, and it
                // never calls onNoAD.
                for (int i = 0; i < Math.max(1, count); i++) {
                    NativeExpressADView view = new NativeExpressADView(context, new AdData() {
                        @Override public String getTitle() { return "GDT ad"; }
                        @Override public int getAdPatternType() { return 1; }
                        @Override public String getECPMLevel() { return String.valueOf(StandInAds.ECPM); }
                    });
                    view.listener = listener;
                    ads.add(view);
                }
                listener.onADLoaded(ads);
            });
        }
    }
}
