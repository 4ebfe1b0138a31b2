// Stand-in for the GDT ad SDK's splash ad (com.qq.e, an ad service not rebuilt here): a fetch
// loads a placeholder on the main thread; showAd puts it in the container (present, exposure),
// a tap on it is a click, and it is dismissed when its countdown ends.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandInAds;

public class SplashAD {
    private final SplashADListener listener;
    private int bidEcpm = -1;
    private DownloadConfirmListener downloadConfirmListener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        // fetchDelay is ignored, while the SDK uses it as the fetch timeout.
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (listener != null) {
            StandInAds.post(() -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000));
        }
    }

    public void showAd(ViewGroup container) {
        if (listener == null) {
            return;
        }
        View view = StandInAds.placeholder(container.getContext());
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
        // This gives one tick with the full time and no running countdown, while the SDK ticks as
        // the countdown runs.
        listener.onADTick(StandInAds.SPLASH_MILLIS);
        StandInAds.postDelayed(listener::onADDismissed, StandInAds.SPLASH_MILLIS);
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }
}
