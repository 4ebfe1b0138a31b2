// Stand-in for the GDT ad SDK's banner view (com.qq.e, an ad service not rebuilt here): a frame
// whose load puts a placeholder in it on the main thread (received); it is exposed once it is on
// screen, and a tap on it is a click.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandInAds;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;
    private int bidEcpm = -1;
    private boolean exposed;
    private DownloadConfirmListener downloadConfirmListener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        // posId, params and token are ignored here, while the SDK uses posId to request an ad for
        // that placement.
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            StandInAds.post(() -> {
                removeAllViews();
                View view = StandInAds.placeholder(getContext());
                view.setOnClickListener(v -> listener.onADClicked());
                addView(view, new LayoutParams(-1, -1));
                listener.onADReceive();
                if (isAttachedToWindow()) {
                    expose();
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            expose();
        }
    }

    private void expose() {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public void destroy() {
        removeAllViews();
    }

    /**
     * The value is stored and never read, so this banner never refreshes; in the SDK it sets how
     * often the banner reloads.
     */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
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
