// Stand-in for the GDT ad SDK's self-render ad data (com.qq.e, an ad service); StandInUnifiedADData
// is the one the stand-in loader delivers.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.List;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    String getCTAText();

    String getApkInfoUrl();

    int getAppScore();

    int getAdPatternType();

    boolean isAppAd();

    int getAppStatus();

    int getProgress();

    CustomizeVideo getCustomizeVideo();

    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    boolean equalsAdData(NativeUnifiedADData other);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                      List<View> clickViews, List<View> ctaViews);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    void bindCTAViews(List<View> ctaViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    void setDownloadConfirmListener(DownloadConfirmListener listener);

    void pauseAppDownload();

    void resumeAppDownload();

    void resume();

    void destroy();

    int getECPM();

    String getECPMLevel();

    void setBidECPM(int price);

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
