// Stand-in for the Baidu ad network SDK's full-screen video ad (an ad service not rebuilt here): a
// load answers on the main thread with a placeholder (f() loaded, i() video ready); show puts it
// in a dialog (g() shown), a tap is c() the click, and dismissing the dialog is d() the close.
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
            StandIn.post(() -> {
                listener.f();
                listener.i();
            });
        }
    }

    public void show(Activity activity) {
        if (listener != null) {
            StandIn.showDialog(activity, listener::c, () -> listener.d(1f));
            listener.g();
        }
    }

    public String getECPMLevel() {
        return StandIn.ECPM_LEVEL;
    }

    /**
     * The body is empty in this stub, so no win is reported and the listener never runs; the Baidu
     * SDK reports the bid outcome.
     */
    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
    }
}
