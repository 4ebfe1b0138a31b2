// Part of the GDT ad SDK stand-in (com.qq.e, an ad service not rebuilt here): one self-render
// placeholder ad, an image ad with a title and no app. Binding it to a view exposes it; a tap on a
// click view is a click. Its price is StandInAds.ECPM cents.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandInAds;

import java.util.Collections;
import java.util.List;

final class StandInUnifiedADData implements NativeUnifiedADData {
    private NativeADEventListener eventListener;
    private int bidEcpm = -1;
    private boolean exposed;

    @Override public String getTitle() { return "GDT ad"; }
    @Override public String getDesc() { return "A placeholder ad"; }
    @Override public String getIconUrl() { return ""; }
    @Override public String getImgUrl() { return ""; }
    @Override public List<String> getImgList() { return Collections.emptyList(); }
    @Override public String getCTAText() { return "Open"; }
    @Override public String getApkInfoUrl() { return null; }
    @Override public int getAppScore() { return 0; }
    @Override public int getAdPatternType() { return 1; }
    @Override public boolean isAppAd() { return false; }
    @Override public int getAppStatus() { return 0; }
    @Override public int getProgress() { return 0; }
    @Override public CustomizeVideo getCustomizeVideo() { return null; }
    @Override public NativeUnifiedADAppMiitInfo getAppMiitInfo() { return null; }
    @Override public boolean equalsAdData(NativeUnifiedADData other) { return other == this; }

    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> ctaViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) view.setOnClickListener(v -> click());
            }
        }
        bindCTAViews(ctaViews);
        // Exposure is posted once, when the ad is bound, and only if the event listener was set
        // beforehand; the screen is never checked, while the SDK waits until the ad is visible.
        if (!exposed && eventListener != null) {
            exposed = true;
            StandInAds.post(eventListener::onADExposed);
        }
    }

    private void click() {
        if (eventListener != null) eventListener.onADClicked();
    }

    /**
     * The body is empty, so no video is attached and the media listener is never called, while the
     * SDK plays the ad's video here.
     */
    @Override public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) { }

    @Override
    public void bindCTAViews(List<View> ctaViews) {
        if (ctaViews != null) {
            for (View view : ctaViews) {
                if (view != null) view.setOnClickListener(v -> click());
            }
        }
    }

    @Override public void setNativeAdEventListener(NativeADEventListener listener) { eventListener = listener; }
    @Override public void setDownloadConfirmListener(DownloadConfirmListener listener) { }
    @Override public void pauseAppDownload() { }
    @Override public void resumeAppDownload() { }
    @Override public void resume() { }
    @Override public void destroy() { eventListener = null; }
    @Override public int getECPM() { return StandInAds.ECPM; }
    @Override public String getECPMLevel() { return String.valueOf(StandInAds.ECPM); }
    @Override public void setBidECPM(int price) { bidEcpm = price; }
    @Override public void sendWinNotification(int price) { }
    @Override public void sendLossNotification(int price, int reason, String adnId) { }
}
