package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.sdk.api.model.KSAdInfoData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Kuaishou SDK's loaded ads (ads are a service not rebuilt here): every kind in
 * one plain placeholder, a solid block with the network's name, a fixed eCPM, and the listener
 * calls in the order the SDK makes them: shown when the view is attached (or the full-screen page
 * opens), clicked on a click, closed when the page is dismissed; a rewarded video plays through at
 * once: started, ended, reward verified, then dismissed.
 */
class StandInKsAd implements KsSplashScreenAd, KsInterstitialAd, KsFullScreenVideoAd, KsRewardVideoAd, KsFeedAd,
        KsDrawAd, KsNativeAd, KSAdInfoData {
    /** The eCPM every stand-in ad reports, in cents. */
    static final int ECPM_CENTS = 260;
    static final long SPLASH_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int bidEcpm;
    private KsInterstitialAd.AdInteractionListener interstitialListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;
    private KsFeedAd.AdInteractionListener feedListener;
    private KsDrawAd.AdInteractionListener drawListener;

    private static View placeholder(Context context, Runnable onShown, View.OnClickListener onClick) {
        TextView label = new TextView(context);
        label.setText("Kuaishou ad");
        label.setTextColor(Color.rgb(0x8a, 0x3a, 0x0e));
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(120);
        label.setBackgroundColor(Color.rgb(0xfb, 0xdc, 0xc8));
        label.setOnClickListener(onClick);
        whenShown(label, onShown);
        return label;
    }

    private static void whenShown(View view, Runnable onShown) {
        if (view.isAttachedToWindow()) {
            onShown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Opens the full-screen page on the main thread, as the SDK's own screen would be. */
    private void showPage(Activity activity, View content, Runnable onClosed) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> showPage(activity, content, onClosed));
            return;
        }
        Dialog page = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        page.setContentView(content);
        page.setOnDismissListener(d -> onClosed.run());
        page.show();
    }

    @Override
    public int getECPM() {
        return ECPM_CENTS;
    }

    @Override
    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    @Override
    public KSAdInfoData getKSAdInfoData() {
        return this;
    }

    @Override
    public List<KSAdInfoData> getKSAdInfoDatas() {
        return Collections.singletonList(this);
    }

    @Override
    public boolean isAdEnable() {
        return true;
    }

    // Splash

    @Override
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return placeholder(context, () -> {
            listener.onAdShowStart();
            handler.postDelayed(listener::onAdShowEnd, SPLASH_MS);
        }, v -> listener.onAdClicked());
    }

    // Interstitial, full-screen and rewarded video

    @Override
    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
        interstitialListener = listener;
    }

    /**
     * The play config is ignored here and in the other two show methods, so the landscape and
     * sound settings change nothing, unlike the SDK, which applies them to the page it opens.
     */
    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        showPage(activity, placeholder(activity, () -> {
            interstitialListener.onAdShow();
            interstitialListener.onVideoPlayStart();
            handler.post(interstitialListener::onVideoPlayEnd);
        }, v -> interstitialListener.onAdClicked()), () -> {
            interstitialListener.onAdClosed();
            interstitialListener.onPageDismiss();
        });
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        showPage(activity, placeholder(activity, () -> {
            fullScreenListener.onVideoPlayStart();
            handler.post(fullScreenListener::onVideoPlayEnd);
        }, v -> fullScreenListener.onAdClicked()), fullScreenListener::onPageDismiss);
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        showPage(activity, placeholder(activity, () -> {
            rewardListener.onVideoPlayStart();
            handler.post(() -> {
                rewardListener.onVideoPlayEnd();
                rewardListener.onRewardVerify();
                rewardListener.onRewardVerify(Collections.emptyMap());
            });
        }, v -> rewardListener.onAdClicked()), rewardListener::onPageDismiss);
    }

    // Feed, draw and self-render

    @Override
    public int getInteractionType() {
        return 1;
    }

    @Override
    public int getMaterialType() {
        return 2;
    }

    /**
     * Ignored here; the SDK applies it to the ad's video, and this stub plays no video.
     */
    @Override
    public void setVideoSoundEnable(boolean enable) {
    }

    @Override
    public void setAdInteractionListener(KsFeedAd.AdInteractionListener listener) {
        feedListener = listener;
    }

    @Override
    public View getFeedView(Context context) {
        return placeholder(context, () -> {
            if (feedListener != null) feedListener.onAdShow();
        }, v -> {
            if (feedListener != null) feedListener.onAdClicked();
        });
    }

    @Override
    public void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) {
        drawListener = listener;
    }

    @Override
    public View getDrawView(Context context) {
        return placeholder(context, () -> {
            if (drawListener != null) drawListener.onAdShow();
        }, v -> {
            if (drawListener != null) drawListener.onAdClicked();
        });
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews,
                                           KsNativeAd.AdInteractionListener listener) {
        whenShown(container, () -> listener.onAdShow(this));
        for (View v : clickViews.keySet()) {
            v.setOnClickListener(c -> listener.onAdClicked(c, this));
        }
    }

    @Override
    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return placeholder(context, () -> { }, v -> { });
    }

    /**
     * The listener is dropped, so no play callback ever arrives, unlike the SDK, which reports a
     * video ad's playback through it.
     */
    @Override
    public void setVideoPlayListener(VideoPlayListener listener) {
    }

    /**
     * Dropped as well: nothing downloads here, so no progress, finish or install callback ever
     * comes, unlike the SDK for ads that download an app.
     */
    @Override
    public void setDownloadListener(KsAppDownloadListener listener) {
    }

    @Override
    public String getProductName() {
        return "Kuaishou ad";
    }

    @Override
    public String getAdDescription() {
        return "Placeholder ad";
    }

    @Override
    public String getAdSource() {
        return "Kuaishou";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getImageUrlArray() {
        return Collections.emptyList();
    }

    @Override
    public String getAppName() {
        return "Kuaishou ad";
    }

    @Override
    public String getAppIconUrl() {
        return "";
    }

    @Override
    public String getAppPackageName() {
        return "";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public float getAppScore() {
        return 0;
    }

    @Override
    public String getAppDownloadCountDes() {
        return "";
    }

    @Override
    public String getCorporationName() {
        return "";
    }

    @Override
    public String getPermissionInfoUrl() {
        return "";
    }

    @Override
    public String getAppPrivacyUrl() {
        return "";
    }
}
