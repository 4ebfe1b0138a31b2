// Stand-in for the Baidu ad network SDK's full-screen video ad (an ad service not rebuilt here): a
// load answers "no ad" through the listener on the main thread.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;

public class FullScreenVideoAd {
    private final FullScreenVideoAdListener listener;
    private float bidFloor;

    /** The SDK's own short names, as the app overrides them: e(String) is the load failure. */
    public interface FullScreenVideoAdListener {
        void c();

        void d(float playScale);

        void e(String message);

        void f();

        void g();

        void h(float playScale);

        void i();

        void j();

        void k();
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public void setBidFloor(float floor) {
        bidFloor = floor;
    }

    public void load() {
        if (listener != null) {
            NoFill.post(() -> listener.e(NoFill.MESSAGE));
        }
    }

    public void show(Activity activity) {
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }
}
