package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the Kuaishou ad loader: ads are a service not rebuilt here. A load answers on the
 * main looper through the listener handed in, with StandInKsAd placeholders.
 */
public class KsLoadManager {
    /** The error callback every load listener has. */
    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    KsLoadManager() {
    }

    /** Answers on the main looper: every load fills. */
    private static void load(KsScene scene, Consumer<List<StandInKsAd>> loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<StandInKsAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(new StandInKsAd());
            loaded.accept(ads);
        });
    }

    /** The token for a server-side bid; without the network there is none. */
    public String getBidRequestToken(KsScene scene) {
        return "";
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        load(scene, ads -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(ads.get(0));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        load(scene, ads -> {
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(new ArrayList<>(ads));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        load(scene, ads -> {
            listener.onFullScreenVideoResult(new ArrayList<>(ads));
            listener.onFullScreenVideoAdLoad(new ArrayList<>(ads));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        load(scene, ads -> {
            listener.onRewardVideoResult(new ArrayList<>(ads));
            listener.onRewardVideoAdLoad(new ArrayList<>(ads));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        load(scene, ads -> listener.onNativeAdLoad(new ArrayList<>(ads)));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        load(scene, ads -> listener.onDrawAdLoad(new ArrayList<>(ads)));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        load(scene, ads -> listener.onFeedAdLoad(new ArrayList<>(ads)));
    }
}
