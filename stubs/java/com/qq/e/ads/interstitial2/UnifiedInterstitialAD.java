// Stand-in for the GDT ad SDK's interstitial / full-screen ad (com.qq.e, an ad service not rebuilt
// here): a load gives a placeholder on the main thread (received, cached, rendered); show puts it in
// a dialog (opened, exposure), a tap on it is a click, and dismissing the dialog closes the ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private DownloadConfirmListener downloadConfirmListener;
    private int bidEcpm = -1;
    private boolean loaded;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        // The activity, posId, params and token are dropped, while the SDK requests an ad for that
        // posId.
        this.listener = listener;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    private void load() {
        if (listener != null) {
            StandInAds.post(() -> {
                loaded = true;
                listener.onADReceive();
                listener.onVideoCached();
                listener.onRenderSuccess();
            });
        }
    }

    public boolean isValid() {
        return loaded && dialog == null;
    }

    public void show(Activity activity) {
        if (!isValid() || listener == null) {
            return;
        }
        dialog = StandInAds.showDialog(activity, listener::onADClicked, listener::onADClosed);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        mediaListener = null;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    /**
     * This is a fixed price, the same for every ad, while the SDK reports the loaded ad's own
     * price.
     */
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
