package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the Pangle (CSJ) ad loader: ads are a service not rebuilt here. A load answers on
 * the main looper through the listener handed in, with StandInTtAd placeholders.
 */
public class TTAdNative {
    static final int NO_FILL = 20001;

    /** The error callback every load listener has. */
    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener extends CommonListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener extends CommonListener {
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** How the stand-in answers a load; FILL unless a test sets it. */
    public enum Answer { FILL, NO_FILL, SILENT }

    public static volatile Answer answer = Answer.FILL;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Answers on the main looper: an error when the SDK was not initialised or a test asked for no
     * fill, nothing when a test asked for silence, else the placeholder ads.
     */
    private void load(AdSlot slot, CommonListener listener, Consumer<List<StandInTtAd>> loaded, boolean express) {
        Answer now = answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TTAdSdk.config == null || now == Answer.NO_FILL) {
                listener.onError(NO_FILL, TTAdSdk.config == null ? "sdk not initialized" : "no ad");
            } else if (now == Answer.FILL) {
                List<StandInTtAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) ads.add(new StandInTtAd(context, slot, express));
                loaded.accept(ads);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener, ads -> {
            listener.onRewardVideoAdLoad(ads.get(0));
            // Both cached callbacks follow the load callback at once in this stub, with the first
            // placeholder ad, whereas the SDK sends them only after the video has been downloaded;
            // loadFullScreenVideoAd below does the same.
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ads.get(0));
        }, true);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener, ads -> {
            listener.onFullScreenVideoAdLoad(ads.get(0));
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ads.get(0));
        }, true);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, ads -> listener.onNativeExpressAdLoad(new ArrayList<>(ads)), true);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, ads -> listener.onNativeExpressAdLoad(new ArrayList<>(ads)), true);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, ads -> listener.onNativeExpressAdLoad(new ArrayList<>(ads)), true);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        load(slot, listener, ads -> listener.onFeedAdLoad(new ArrayList<>(ads)), false);
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        load(slot, listener, ads -> listener.onDrawFeedAdLoad(new ArrayList<>(ads)), false);
    }

    /** Loaded, then rendered; the timeout is not waited out. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        load(slot, (code, message) -> listener.onSplashLoadFail(new CSJAdError(code, message)), ads -> {
            listener.onSplashLoadSuccess(ads.get(0));
            listener.onSplashRenderSuccess(ads.get(0));
        }, true);
    }
}
