package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import app.net.ApiEndpoints;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Stand-in for the Pangle (CSJ) SDK's loaded ads (ads are a service not rebuilt here): every kind
 * in one plain placeholder, a solid block with the network's name at the requested size, a fixed
 * eCPM, and the listener calls in the order the SDK makes them: shown when the view is attached
 * (or the full-screen page opens), clicked on a click, closed when the page is dismissed; a
 * rewarded video plays through at once: shown, complete, reward (after the server-side verification
 * when one is set up), closed on dismiss.
 */
class StandInTtAd implements CSJSplashAd, TTNativeExpressAd, TTRewardVideoAd, TTFullScreenVideoAd, TTDrawFeedAd,
        MediationNativeManager, MediationNativeManager.EcpmInfo {
    /** The eCPM every stand-in ad reports, in cents. */
    static final String ECPM_CENTS = "300";
    static final long SPLASH_MS = 5000;

    private final Context context;
    private final AdSlot slot;
    private final boolean express;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;
    private Dialog page;
    private SplashAdListener splashListener;
    private ExpressAdInteractionListener expressListener;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private MediationExpressRenderListener renderListener;

    StandInTtAd(Context context, AdSlot slot, boolean express) {
        this.context = context;
        this.slot = slot;
        this.express = express;
    }

    /** Shown once attached; onShown runs then. */
    private View placeholder(Runnable onShown, View.OnClickListener onClick) {
        TextView label = new TextView(context);
        label.setText("Pangle ad");
        label.setTextColor(Color.rgb(0x1f, 0x6e, 0x43));
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(0xd4, 0xee, 0xdd));
        float density = context.getResources().getDisplayMetrics().density;
        int width = slot.expressWidth > 0 ? (int) (slot.expressWidth * density) : slot.imageWidth;
        int height = slot.expressHeight > 0 ? (int) (slot.expressHeight * density) : slot.imageHeight;
        label.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : -1, height > 0 ? height : -1));
        label.setOnClickListener(onClick);
        label.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return label;
    }

    /** Opens the full-screen page on the main thread, as the SDK's own screen would be. */
    private void showPage(Activity activity, View content, Runnable onClosed) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> showPage(activity, content, onClosed));
            return;
        }
        page = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        page.setContentView(content);
        page.setOnDismissListener(d -> onClosed.run());
        page.show();
    }

    // Prices

    @Override
    public String getEcpm() {
        return ECPM_CENTS;
    }

    @Override
    public EcpmInfo getBestEcpm() {
        return this;
    }

    @Override
    public EcpmInfo getShowEcpm() {
        return this;
    }

    @Override
    public boolean isExpress() {
        return express;
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return this;
    }

    // Splash

    @Override
    public View getSplashView() {
        if (view == null) {
            view = placeholder(() -> {
                if (splashListener == null) return;
                splashListener.onSplashAdShow(this);
                handler.postDelayed(() -> splashListener.onSplashAdClose(this, 2), SPLASH_MS);
            }, v -> {
                if (splashListener != null) splashListener.onSplashAdClick(this);
            });
        }
        return view;
    }

    @Override
    public int[] getSplashClickEyeSizeToDp() {
        return new int[]{100, 160};
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        splashListener = listener;
    }

    /**
     * In this stub the click-eye listener is dropped, and showSplashClickEyeView below draws
     * nothing, so no click-eye callback ever comes; the Pangle SDK shows the shrunken splash
     * window in the container and reports through this listener.
     */
    @Override
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    @Override
    public void showSplashClickEyeView(ViewGroup container) {
    }

    // Express (banner, interstitial, native express) and draw

    @Override
    public View getExpressAdView() {
        if (view == null) {
            view = placeholder(() -> {
                if (expressListener != null) expressListener.onAdShow(view, getInteractionType());
                if (renderListener != null) renderListener.onAdShow();
            }, v -> {
                if (expressListener != null) expressListener.onAdClicked(v, getInteractionType());
                if (renderListener != null) renderListener.onAdClick();
            });
        }
        return view;
    }

    @Override
    public void render() {
        View adView = getExpressAdView();
        handler.post(() -> {
            if (expressListener != null) expressListener.onRenderSuccess(adView, slot.expressWidth, slot.expressHeight);
            if (renderListener != null) renderListener.onRenderSuccess(adView, slot.expressWidth, slot.expressHeight, true);
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (page != null) page.dismiss();
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        View content = getExpressAdView();
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        showPage(activity, content, () -> {
            if (expressListener instanceof TTNativeExpressAd.AdInteractionListener) {
                ((TTNativeExpressAd.AdInteractionListener) expressListener).onAdDismiss();
            }
        });
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        expressListener = listener;
    }

    /**
     * In this stub the video listener and the dislike callback below are dropped and never called;
     * the Pangle SDK calls them on video progress and on the dislike dialog's choices.
     */
    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void setSlideIntervalTime(int millis) {
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    // Rewarded and full-screen video

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    /**
     * In this stub the play-again listener is dropped, so no second ad follows the reward; the
     * Pangle SDK reports the extra ad a viewer chooses to watch through it.
     */
    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    @Override
    public void setShowDownLoadBar(boolean show) {
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        showPage(activity, placeholder(() -> {
            rewardListener.onAdShow();
            handler.post(() -> {
                rewardListener.onVideoComplete();
                verifyReward(valid -> {
                    rewardListener.onRewardVerify(valid, 1, "reward", 0, "");
                    rewardListener.onRewardArrived(valid, 0, reward());
                });
            });
        }, v -> rewardListener.onAdVideoBarClick()), () -> rewardListener.onAdClose());
    }

    /**
     * Server-side reward verification: with the slot's user id, the network's server calls the reward
     * callback set up in its console (/ad/task/pangle_reward.php at the app's host, ApiEndpoints.HOST_NAME,
     * or the system property tt.reward.callback.url where it is set) with the reward (user_id, trans_id,
     * reward_amount, reward_name) and the reward is valid when that answers; without a user it is valid at once.
     */
    private void verifyReward(Consumer<Boolean> verified) {
        String url = System.getProperty("tt.reward.callback.url",
                ApiEndpoints.redirect("http://" + ApiEndpoints.HOST_NAME + "/ad/task/pangle_reward.php"));
        if (slot.userId == null) {
            verified.accept(true);
            return;
        }
        // Here the device makes the callback request itself, with a random trans_id and a fixed
        // amount and name, and only HTTP 200 counts as valid; with Pangle's server-side
        // verification the request comes from Pangle's servers.
        new Thread(() -> {
            boolean valid;
            try {
                HttpURLConnection call = (HttpURLConnection) new URL(url + "?user_id=" + URLEncoder.encode(slot.userId, "UTF-8")
                        + "&trans_id=" + UUID.randomUUID() + "&reward_amount=1&reward_name=reward").openConnection();
                valid = call.getResponseCode() == 200;
                call.disconnect();
            } catch (IOException e) {
                valid = false;
            }
            boolean answer = valid;
            handler.post(() -> verified.accept(answer));
        }).start();
    }

    /** The facts of the reward, under the keys the SDK hands them in. */
    private static Bundle reward() {
        Bundle extra = new Bundle();
        extra.putInt("reward_extra_key_error_code", 0);
        extra.putString("reward_extra_key_reward_name", "reward");
        extra.putInt("reward_extra_key_reward_amount", 1);
        extra.putFloat("reward_extra_key_reward_propose", 1f);
        return extra;
    }

    @Override
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        showRewardVideoAd(activity);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        showPage(activity, placeholder(() -> {
            fullScreenListener.onAdShow();
            handler.post(() -> fullScreenListener.onVideoComplete());
        }, v -> fullScreenListener.onAdVideoBarClick()), () -> fullScreenListener.onAdClose());
    }

    // Self-render feed

    @Override
    public String getTitle() {
        return "Pangle ad";
    }

    @Override
    public String getDescription() {
        return "Placeholder ad";
    }

    @Override
    public String getSource() {
        return "Pangle";
    }

    /**
     * In this stub there is no icon, an empty image list and no compliance info for any ad; the
     * Pangle SDK fills them from the loaded ad.
     */
    @Override
    public TTImage getIcon() {
        return null;
    }

    @Override
    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    @Override
    public int getImageMode() {
        // In this stub the image mode, like the interaction type below, is one fixed value for
        // every ad; the Pangle SDK reports each ad's own.
        return 3;
    }

    @Override
    public int getInteractionType() {
        return 3;
    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        return null;
    }

    @Override
    public View getAdView() {
        return getExpressAdView();
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           TTNativeAd.AdInteractionListener listener) {
        Runnable shown = () -> listener.onAdShow(this);
        if (container.isAttachedToWindow()) {
            shown.run();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    shown.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(c -> listener.onAdClicked(c, this));
        }
        if (creativeViews != null) {
            for (View v : creativeViews) v.setOnClickListener(c -> listener.onAdCreativeClick(c, this));
        }
    }

    @Override
    public CustomizeVideo getCustomVideo() {
        return null;
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
    }

    /**
     * In this stub download progress and the download activity are dropped; the Pangle SDK reports
     * app-download progress of download ads here.
     */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
    }
}
