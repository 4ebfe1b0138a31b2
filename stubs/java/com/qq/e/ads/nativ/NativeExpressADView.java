// Stand-in for the GDT ad SDK's rendered template ad view (com.qq.e, an ad service): render puts a
// placeholder in it (render success); it is exposed once it is on screen, and a tap is a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.StandInAds;

public class NativeExpressADView extends FrameLayout {
    private final AdData boundData;
    private NativeExpressMediaListener mediaListener;
    private DownloadConfirmListener downloadConfirmListener;
    private int bidEcpm = -1;
    private boolean exposed;
    NativeExpressAD.NativeExpressADListener listener;

    public NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public String getApkInfoUrl() {
        return null;
    }

    /**
     * This renders at once, on the calling thread, and never calls onRenderFail.
     */
    public void render() {
        if (listener == null || getChildCount() > 0) {
            return;
        }
        android.view.View view = StandInAds.placeholder(getContext());
        view.setOnClickListener(v -> listener.onADClicked(this));
        addView(view, new LayoutParams(-1, -2));
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && listener != null && getChildCount() > 0) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        removeAllViews();
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        mediaListener = listener;
    }

    public int getECPM() {
        return StandInAds.ECPM;
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    /**
     * The body is empty, so no win is reported, while the SDK reports the bidding result to its
     * service.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }
}
