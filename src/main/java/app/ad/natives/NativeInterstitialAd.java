/*
 * Loads one native ad through NativeAdLoader, prepares it for display and shows it through an
 * InterstitialPopup, reporting each step to an AdInteractionListener. The constructor builds the
 * SDK action listener and the popup, then initAdLoader registers a load listener whose onAdReady
 * keeps the first response. An express response goes through renderAd on the main looper, where
 * onRenderSuccess2 wraps the rendered view. Any other response goes through loadImages, which
 * downloads the cover and logo on a worker thread and wraps them on the main looper. Either path
 * ends with adData set, ready true and onAdShow, after which show() on the main thread displays
 * the ad once; the loading flag is set when loading starts and cleared on each failure path.
 */
package app.ad.natives;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.listener.NativeAdsListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;

import ad.banner.AdInfoContainer.AdEvent;
import ad.banner.InterstitialPopup;
import ad.banner.NativeAdItem;
import ad.banner.ThreadUtils;
import ad.report.util.AdLog;
import ad.report.util.AdUtil;
import ad.sdk.callback.AdInteractionListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeInterstitialAd {
    public Activity activity;
    public NativeAdsResponse adResponse;
    public Handler handler;
    /**
     * Set true when initAdLoader starts a load; every failure callback and error branch sets it
     * back to false.
     */
    public AtomicBoolean loading;
    public InterstitialPopup adManager;
    public NativeAdsResponse.AdActionListener actionListener;
    /**
     * Becomes true when adData is built after rendering or image download, and false again when
     * show() consumes it; isReady() exposes it.
     */
    public boolean ready;
    public NativeAdItem adData;
    public NativeAdLoader adLoader;
    public View adView;
    public AdInteractionListener listener;
    /**
     * Cover bitmap from loadImages; it can be the same object as logoBitmap when only the logo
     * downloaded, which destroy() allows for.
     */
    public Bitmap imageBitmap;
    public Bitmap logoBitmap;
    public AdRequestConfig adConfig;

    public NativeInterstitialAd(final Activity activity, AdRequestConfig adConfig) {
        this.handler = new Handler(Looper.getMainLooper());
        this.loading = new AtomicBoolean(false);
        this.ready = false;
        // SDK callbacks for the loaded response, forwarded to getListener(); attached in renderAd
        // before render() and in loadImages once the item is built.
        this.actionListener = new NativeAdsResponse.AdActionListener() {
            @Override
            public void onAdClick() {
                NativeInterstitialAd.this.getListener().onAdClick();
            }

            @Override
            public void onDislikeShow() {
                // The dislike callback is reported to the listener as an exposure.
                NativeInterstitialAd.this.getListener().onAdExposed();
            }

            @Override
            public void onClose(String info) {
                AdLog.debug("NativeInterstialAd.NativeActionListener onAdClose: " + info);
                // Closing the ad destroys the popup manager.
                NativeInterstitialAd.this.releaseAdManager();
            }

            @Override
            public void onRenderSuccess2(View view, float width, float height) {
                AdLog.debug("NativeInterstialAd.NativeActionListener onExpressRenderSuccess!!!");
                // When the SDK passes no view, the view fetched by renderAd from getExpressAdView
                // is used instead; the skip flag and max count come from the caller's config.
                adData = new NativeAdItem(adResponse, view == null ? adView : view, adConfig.isSkippable(), adConfig.getMaxCount());
                ready = true;
                getListener().onAdShow();
            }

            @Override
            public void onRenderFail2(String info) {
                loading.set(false);
                getListener().onAdFailed("onExpressRenderFail");
            }

            @Override
            public void setAdInfoProvider(final AdEvent adEvent) {
                getListener().onVideoReady(adEvent);
            }

            @Override
            public void onDialogDismiss() {
            }

            @Override
            public void onError(String info) {
                loading.set(false);
                getListener().onError(info);
            }

            @Override
            public void onRenderTimeout() {
                AdLog.debug("NativeInterstialAd.NativeActionListener onExpressRenderTimeout!!!");
                loading.set(false);
                getListener().onError("onExpressRenderTimeout");
            }

        };
        // The activity must be assigned before initAdLoader runs, since that method returns
        // without creating a loader when activity is null.
        this.activity = activity;
        this.adConfig = adConfig;
        this.adManager = new InterstitialPopup();
        initAdLoader();
    }

    /**
     * Returns the loader's current source, or null when no loader was created because the activity
     * was null at construction.
     */
    public AdSource getAdSource2() {
        if (adLoader != null) {
            return adLoader.getCurrentSource();
        }

        return null;
    }

    public void destroy() {
        if (this.imageBitmap != null && !this.imageBitmap.isRecycled()) {
            this.imageBitmap.recycle();
        }

        // The isRecycled check also covers the case where loadImages made imageBitmap and
        // logoBitmap the same object, so that bitmap is not recycled twice.
        if (this.logoBitmap != null && !this.logoBitmap.isRecycled()) {
            this.logoBitmap.recycle();
        }

        if (this.adResponse != null) {
            this.adResponse.onDestroy();
        }

        if (this.handler != null) {
            // Drops any render or image work still queued on the main looper by renderAd or
            // loadImages.
            this.handler.removeCallbacksAndMessages(null);
        }

        // With activity null, renderAd, showInlineAd, showFullscreen and initAdLoader all return
        // at once.
        activity = null;
    }

    public void resume() {
        if (this.adResponse != null) {
            this.adResponse.onResume();
        }
    }

    /**
     * Null is ignored, so a listener once set stays in place; until one is set getListener() hands
     * out a no-op.
     */
    public void setListener(AdInteractionListener adInteractionListener) {
        if (adInteractionListener != null) {
            this.listener = adInteractionListener;
        }
    }

    public void show() {
        // Returns when nothing is prepared yet or the prepared ad was already shown.
        if (!ready) {
            AdLog.i("广告未准备就绪或广告已展示，isAdReady()为true时可以调用该接口展现广告");
            return;
        }

        // Calls from other threads are refused with only a log entry; adData and ready are written
        // on the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AdLog.i("禁止在非主线程调用该接口!!!");
            return;
        }

        if (adData != null) {
            // Cleared before display so a second show() returns at the ready check; each prepared
            // ad is shown at most once.
            ready = false;

            // 判断广告的显示类型
            if (adData.getAdView() == null) {
                // An item with no view of its own is shown through the popup's fullscreen path
                // with the adjusted splash type.
                showFullscreen(adData);
            } else {
                // An item holding the rendered express view is handed to the popup's express
                // display.
                showInlineAd(adData);
            }
        }
    }

    public final void renderAd() {
        if (activity == null) {
            return;
        }

        // Posted to the main looper so rendering and view creation happen there whatever thread
        // onAdReady runs on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adResponse == null) {
                    loading.set(false);
                    getListener().onAdFailed("initAd error: 168");
                    return;
                }

                AdSource adSource = adResponse.getAdSource();
                // The listener is attached before render() so the render success, failure and
                // timeout callbacks reach this object.
                adResponse.setNativeActionListener(actionListener);
                adResponse.render();

                // For the TOUTIAO source the SDK's default dislike dialog is bound to the
                // activity.
                if (adSource == AdSource.TOUTIAO && activity != null) {
                    adResponse.setTTDefaultDislikeDialog(activity);
                }

                // This view is the fallback that onRenderSuccess2 uses when the SDK passes a null
                // view.
                adView = adResponse.getExpressAdView(activity);
                if (adView == null) {
                    loading.set(false);
                    getListener().onAdFailed("initAd error 205");
                    return;
                }
                adView.setBackgroundColor(Color.WHITE);
            }
        });
    }

    public final void showInlineAd(NativeAdItem adData) {
        if (activity == null) {
            return;
        }
        if (adManager != null) {
            adManager.showExpress(activity, this, adData);
        }
    }

    public final void loadImages() {
        // Runs on a ThreadUtils worker because the bitmap downloads block.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (adResponse == null) {
                    loading.set(false);
                    getListener().onAdFailed("initAd error 304");
                    return;
                }

                final String title = adResponse.getTitle();
                final String desc = adResponse.getDesc();

                final List<String> imageUrls = adResponse.getImageUrls();
                // Only the first image URL is used; a null or empty list yields an empty string,
                // and the item stores whichever URL is chosen here.
                final String imageUrl = (imageUrls != null && !imageUrls.isEmpty()) ? imageUrls.get(0) : "";
                final String logoUrl = adResponse.getLogoUrl();

                // 预加载cover和icon图片
                imageBitmap = AdUtil.downloadBitmap(imageUrl, 1000 * 6);
                // Cover then logo are downloaded one after the other, each with a timeout argument
                // of 6000 (1000 * 6), so this step can wait for both in turn.
                logoBitmap = AdUtil.downloadBitmap(logoUrl, 1000 * 6);

                // Loading fails only when both downloads return null; with either bitmap the ad
                // can still be built.
                if (imageBitmap == null && logoBitmap == null) {
                    loading.set(false);
                    getListener().onAdFailed("getnotExpressAdBitmap---error!!!");
                    return;
                }

                // Example: the cover download fails and the logo succeeds, so both fields point at
                // the logo bitmap.
                if (imageBitmap == null) {
                    imageBitmap = logoBitmap;
                }

                // The item, the ready flag and onAdShow are set on the main looper, the thread
                // show() requires.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Interaction type 2 is passed through; every other value becomes 1.
                        final int type = (adResponse.getInteractionType() == 2 )? 2 : 1;
                        adData = new NativeAdItem(adResponse, title, desc, type, imageUrl, logoUrl, imageBitmap,
                                logoBitmap, adConfig.isSkippable(), adConfig.getMaxCount());
                        ready = true;
                        // Non-express responses get the action listener only here, after the item
                        // exists, since renderAd is not used for them.
                        adResponse.setNativeActionListener(actionListener);
                        getListener().onAdShow();
                    }
                });
            }
        });
    }

    public final void showFullscreen(NativeAdItem adData) {
        if (adConfig == null || activity == null) {
            return;
        }
        if (adManager != null) {
            // The display type is the splash type less 30, as initAdLoader requests it.
            adManager.show(activity, this, adConfig.getSplashType() - 30, adData);
        }
    }

    public final void releaseAdManager() {
        if (adManager != null) {
            adManager.destroy();
        }
    }

    /**
     * Pausing calls release() on the popup, which is distinct from destroy() used on close and
     * hide() used by stopAd.
     */
    public void pauseAd() {
        if (adManager != null) {
            adManager.release();
        }
    }

    public final void initAdLoader() {
        if (activity == null) {
            return;
        }

        // Marked before the loader exists; each failure branch below and in the render and image
        // paths resets it.
        loading.set(true);
        // The request copies the caller's placement, count, timeout, autoplay, preload and refresh
        // settings, but forces clickable off and a single ad.
        AdRequestConfig config = new AdRequestConfig.Builder()
                .setPlacementCode(adConfig.getPlacementCode())
                .setSplashType(adConfig.getSplashType() - 30)
                .setCount(adConfig.getCount())
                .setRequestTimeout(adConfig.getRequestTimeout())
                .setAutoPlayPolicy(adConfig.getAutoPlayPolicy())
                .setPreloadEnabled(adConfig.isPreloadEnabled())
                .setAutoRefresh(adConfig.isAutoRefresh())
                .setClickable(false)
                .setAdCount(1)
                .build();

        adLoader = new NativeAdLoader(activity, config);
        adLoader.setListener(new NativeAdsListener() {
            @Override
            public void onAdReady(List<NativeAdsResponse> response) {
                // Only the first response is used; a null or empty list and a null first element
                // both fail with the same message.
                if (response != null && response.size() > 0) {
                    adResponse = response.get(0);
                    if (adResponse == null) {
                        loading.set(false);
                        getListener().onAdFailed("onAdReady but data is null.");
                        return;
                    }

                    // Non-express ads are built from downloaded images, express ads from the
                    // SDK-rendered view.
                    if (!adResponse.isExpressAd()) {
                        loadImages();
                    } else {
                        renderAd();
                    }
                } else {
                    loading.set(false);
                    getListener().onAdFailed("onAdReady but data is null.");
                }
            }

            @Override
            public void onAdFailed(String desc) {
                loading.set(false);
                getListener().onAdFailed(desc);
            }
        });
    }

    /**
     * Returns a new no-op listener each time none is set, so callbacks made before setListener are
     * discarded; callers use the result without null checks.
     */
    public AdInteractionListener getListener() {
        if (listener == null) {
            return new AdInteractionListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdExposed() {
                }

                @Override
                public void onAdDismissed() {
                }

                @Override
                public void onAdFailed(final String desc) {
                }

                @Override
                public void onError(String msg) {
                }

                @Override
                public void onVideoReady(AdEvent adEvent) {

                }

            };
        }
        return listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Hides the popup without destroying it.
     */
    public void stopAd() {
        if (adManager != null) {
            adManager.hide();
        }
    }


}
