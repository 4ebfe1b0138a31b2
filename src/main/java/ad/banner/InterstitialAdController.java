/*
 * Loads one interstitial or full-screen ad from the network named by an AdConfig.AdItem, then
 * shows it or tears it down on request. The constructor hands loadAd to ThreadUtils.execute, and
 * loadAd dispatches to a per-network loader. Each loader stores the network's ad object in its own
 * field and answers through AdLoadListener.onAdResult, passing either selfRef when the ad is ready
 * or null plus a message. Bidding slots compare the returned eCPM against the item's ratio and
 * priceMode before accepting. Most outcomes are appended to resultList unless cancelled is set,
 * and later show events flow to AdViewListener.
 */
package ad.banner;

import ad.banner.AdInfoContainer.AdEvent;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.open.ad.R;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.shu.priory.IFLYInterstitialAd;

import ad.report.util.AdLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class InterstitialAdController {
    /**
     * Receives each load outcome. destroy sets it to null, and every result path checks for null
     * before calling, so results that arrive after destroy are dropped.
     */
    public AdLoadListener callback;
    /**
     * Set by destroy. Only the two Baidu loaders read it, and they return before building any
     * request.
     */
    public boolean destroyed = false;
    /**
     * Receives show-time events: exposure through reportShow, clicks, closes through onAdMessage,
     * and show failures. setAdListener can replace it after loading.
     */
    public AdViewListener adListener;
    public CAdView cloudAdView;
    public TTNativeExpressAd ttNativeExpressAd;
    public TTFullScreenVideoAd ttFullScreenAd;
    public UnifiedInterstitialAD gdtInterstitialAd;
    /**
     * Handed to onAdResult as the ready controller on every success path. It is assigned only
     * after the load task has been submitted. The Baidu cache-failed callback sets it to null, and
     * any success callback after that passes null as the controller.
     */
    public InterstitialAdController selfRef;
    public AdRequestConfig requestConfig;
    public AdConfig.AdItem adConfig;
    /**
     * True only between a successful load callback and the next loadAd, show or showPopup, each of
     * which clears it first.
     */
    public boolean adReady = false;
    /**
     * Post-incremented on each onAdResult call. A controller that reports twice therefore hands 0
     * and then 1.
     */
    public int requestSeq = 0;
    public KsInterstitialAd ksInterstitialAd;
    public KsFullScreenVideoAd ksFullScreenAd;
    public ExpressInterstitialAd baiduInterstitialAd;//百度插屏广告
    public FullScreenVideoAd baiduFullScreenAd; // 百度全屏广告
    /**
     * Requested view size. It is passed unchanged to the cloud view and to both TT slot builders.
     */
    public int expressWidth;
    public int expressHeight;
    public IFLYInterstitialAd iflyAd;
    /**
     * Holds the IFLY ad view. showDialog makes it the dialog content, and destroy empties it and
     * drops it.
     */
    public RelativeLayout container;
    /**
     * Shared with the caller, and recordResult appends one AdErrorLog per outcome. If it is null
     * at that point, a new list is created that only this controller holds.
     */
    public List<AdErrorLog> resultList;
    public Dialog dialog;
    public ITanxTableScreenExpressAd tanxTableScreenAd;
    public IMultiAdObject qmAd;
    /**
     * cancelTimer stops and clears it on most load outcomes, and destroy calls it too.
     */
    public CountDownTimer timer;
    /**
     * Read before each recordResult and onAdResult. Once it is true, most paths still send their
     * AdEventReporter calls, but nothing reaches resultList or the callback.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Last TT download event seen. Only the two TT download listeners write it.
     */
    public int downloadState = DownloadState.STATE_IDLE;

    /**
     * A null context or adConfig returns before any field is set, so no load starts and every
     * field keeps its default. Otherwise the context goes to loadAd through ThreadUtils.execute,
     * and width and height become the express size.
     */
    public InterstitialAdController(Context context, AdLoadListener callback, AdViewListener adListener, AdRequestConfig requestConfig, AdConfig.AdItem adConfig, List<AdErrorLog> resultList, int width, int height) {
        if (context == null || adConfig == null)
            return;
        this.callback = callback;
        this.requestConfig = requestConfig;
        this.adConfig = adConfig;
        this.expressWidth = width;
        this.expressHeight = height;
        this.resultList = resultList;
        this.adListener = adListener;
         {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    loadAd(context);
                }
            });

        }
        // The success paths hand this reference, not this, to onAdResult. This is why clearing it
        // in the Baidu cache-failed callback matters.
        selfRef = this;
    }

    /**
     * 为GDT插屏广告绑定视频监听器
     * * @param ad GDT插屏广告
     */
    public final void bindMediaListener(final UnifiedInterstitialAD ad) {
        // Every callback is empty, so video lifecycle events on a GDT ad change no state here.
        // onADReceive attaches this listener before it sends the ready result.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
            }

            @Override
            public void onVideoLoading() {
            }

            @Override
            public void onVideoReady(long duration) {
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError(AdError error) {
            }

            @Override
            public void onVideoPageOpen() {
            }

            @Override
            public void onVideoPageClose() {
            }
        });
    }

    /**
     * Tanx 无广告时记录结果并回调
     *
     * @param msg
     */
    public final void notifyTanxNoAd(String msg) {
        // Unlike the other failure paths, the callback gets null for the item as well as for the
        // controller. Cancellation suppresses both the log entry and the callback, and no timer is
        // cancelled here.
        if (cancelled.get())
            return;
        recordResult(adConfig, msg);
        AdLog.debug( "iTanxTableScreenExpressAd onNoAD" + msg);
        if (callback != null)
            callback.onAdResult(null, null, msg, cancelled.get(), requestSeq++);
    }

    /**
     * 上报竞价结果
     *
     * @param isWinning 竞价结果
     */
    public void reportBidResult(boolean isWinning, int winPrice) {
        // Acts only when a GDT ad exists, so it does nothing for every other network. The price is
        // scaled by 100 and truncated, so 1.234 is sent as 123. Each call in this class passes
        // false with 2 as winPrice.
        if (gdtInterstitialAd == null || adConfig == null)
            return;
        if (!isWinning) {
            gdtInterstitialAd.sendLossNotification((int) (adConfig.getPrice() * 100), winPrice, "WinAdnID");
        } else {
            gdtInterstitialAd.sendWinNotification((int) (adConfig.getPrice() * 100));
        }
    }

    /**
     * 展示插屏
     *
     * @param act activity
     */
    public void show(Activity act) {
        // A null or finishing activity returns without clearing adReady or notifying the listener.
        if (act == null || act.isFinishing())
            return;
        // Cleared before the attempt, so isInterstitialReady returns false even if showing then
        // fails.
        adReady = false;
        try {
            // Branches are tried in this order, and only the first non-null ad is shown. The cloud
            // view returns at once; the others fall out of the chain.
            if (cloudAdView != null) {
                cloudAdView.showInterstialAd();
                return;
            } else if (gdtInterstitialAd != null && gdtInterstitialAd.isValid()) {
                // subType 0 uses the plain interstitial and 1 the full-screen form, matching the
                // call loadGdt made. Any other value shows nothing and reports no failure.
                if (adConfig.getSubType() == 0) {
                    gdtInterstitialAd.show(act);
                } else if (adConfig.getSubType() == 1) {
                    gdtInterstitialAd.showFullScreenAD(act);
                }
            } else if (ttFullScreenAd != null) {
                ttFullScreenAd.showFullScreenVideoAd(act);
            } else if (ttNativeExpressAd != null) {
                ttNativeExpressAd.showInteractionExpressAd(act);
            } else if (ksInterstitialAd != null) {
                // Landscape is chosen only when the activity requested exactly
                // SCREEN_ORIENTATION_LANDSCAPE. Sensor or reverse landscape play in portrait.
                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                        .videoSoundEnable(true)
                        .showLandscape(act.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        .build();
                ksInterstitialAd.showInterstitialAd(act, playConfig);
            } else if (ksFullScreenAd != null) {
                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                        .videoSoundEnable(true)
                        .showLandscape(act.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        .build();
                ksFullScreenAd.showFullScreenVideoAd(act, playConfig);
            } else if (baiduInterstitialAd != null) {
                baiduInterstitialAd.show(act);
            } else if (baiduFullScreenAd != null) {
                baiduFullScreenAd.show(act);
            } else if (tanxTableScreenAd != null) {
                tanxTableScreenAd.showAd(act);
            } else if (qmAd != null) {
                showQm(act);
            } else if (iflyAd != null) {
                showDialog(act, container);
            } else if (adListener != null) {
                // Reached when no ad field is set, for example after a failed load or after
                // destroy released the ad.
                adListener.onAdFailed("展示失败");
            }
        } catch (Throwable e) {
            // Any throwable from an SDK show call becomes the same onAdFailed message as having no
            // ad at all.
            if (adListener != null) {
                adListener.onAdFailed("展示失败");
            }
        }
    }

    public final void loadBaiduFullScreen(Context context) {
        AdLog.info("百度全屏插屏广告开始请求");
        if (destroyed)
            return;
        // A non-Activity context ends the attempt with code 40008 before the SDK is touched and
        // before the request is reported.
        if (!(context instanceof Activity)) {
            AdLog.info( "百度全屏插屏广告必须传入Activity上下文");
            cancelTimer();
            if (cancelled.get())
                return;
            recordResult(adConfig, "百度全屏插屏广告必须传入Activity上下文");
            if (callback != null)
                callback.onAdResult(adConfig, null, "40008 百度插屏广告必须传入Activity上下文", cancelled.get(), requestSeq++);
            return;
        }
        //数据上报
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        // In this listener, i and e end the load as failures, f decides between a ready ad and a
        // lost bid, and g, c and d forward exposure, click and close. h, j and k do nothing.
        baiduFullScreenAd = new FullScreenVideoAd(context, adConfig.getSlotId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
            public void i() { // 请求失败
                AdLog.debug( "BD mFullScreenVideoAd onNoAd 请求失败");
                cancelTimer();
                AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onError: DownloadFail");
                if (cancelled.get())
                    return;
                recordResult(adConfig, "BD mFullScreenVideoAd onNoAd");
                if (callback != null)
                    callback.onAdResult(adConfig, null, "BD mFullScreenVideoAd onError: DownloadFailed", cancelled.get(), requestSeq++);
            }

            public void e(String s) {// 	mFullScreenVideoAd广告请求失败回调
                cancelTimer();
                AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onError: " + s);
                if (cancelled.get())
                    return;
                AdLog.debug( "BD mFullScreenVideoAd onAdFailed请求失败" + s);
                recordResult(adConfig, "BD mFullScreenVideoAd onAdFailed");
                if (callback != null)
                    callback.onAdResult(adConfig, null, "BD mFullScreenVideoAd onError: " + s, cancelled.get(), requestSeq++);

            }

            public void f() {//mFullScreenVideoAd广告请求成功回调
                cancelTimer();
                // The eCPM level arrives as a string, and dividing by 100 turns "350" into a price
                // of 3.5. A level that fails to parse leaves the configured price unchanged.
                try {
                    if (baiduFullScreenAd != null) {
                        adConfig.setPrice(Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100);
                    }
                } catch (Throwable ex) {
                    //ignore
                }
                // The bid check runs only for position 2 with sourceKind 1. For example, level
                // "300" gives 3.0, which beats ratio 2.0 and priceMode 1.0, so the ad wins and is
                // marked visible. Level "150" gives 1.5, which misses the ratio, so a loss is
                // sent.
                if (adConfig.getPosition() == 2) {
                    if (adConfig.getSourceKind() == 1) {
                        // An empty level skips the whole bid check, and the ad is accepted as
                        // ready.
                        if (!TextUtils.isEmpty(baiduFullScreenAd.getECPMLevel())) {
                            if (Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100 > adConfig.getRatio() &&
                                    Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100 > adConfig.getPriceMode()) {
                                adConfig.setVisible(true);
                                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                map.put("ecpm", baiduFullScreenAd.getECPMLevel());
                                BiddingListener bd_listener = (success, msg, data) -> {
                                };
                                baiduFullScreenAd.biddingSuccess(map, bd_listener);
                            } else {
                                // The loss map sends the item's ratio as the ecpm, together with
                                // the fixed adn and reason values shown.
                                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                map.put("ecpm", adConfig.getRatio());
                                map.put("adn", 1);
                                map.put("reason", "203");
                                BiddingListener bd_listener = (success, msg, data) -> {
                                };
                                baiduFullScreenAd.biddingFail(map, bd_listener);
                                String reason = "Bidding failure";
                                // The reason names the floor only when the bid is strictly below
                                // priceMode. A bid that clears the floor but not the ratio, such
                                // as 1.5 against floor 1.0 and ratio 2.0, keeps the generic text.
                                if (Float.parseFloat(baiduFullScreenAd.getECPMLevel()) / 100 < adConfig.getPriceMode()) {
                                    reason = "Bidding failure :竞价价格小于最低价";
                                }
                                //上报出价
                                reportBidResult(false, 2);
                                // A lost bid still counts as a successful source request. It is
                                // reported before the cancellation check, so it is sent even when
                                // the result itself is dropped.
                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                                if (cancelled.get())
                                    return;
                                recordResult(adConfig, reason);
                                AdLog.debug( "mFullScreenVideoAd onNoAD" + reason);
                                if (callback != null)
                                    callback.onAdResult(adConfig, null, "bd mFullScreenVideoAd onNoAD: " + reason, cancelled.get(), requestSeq++);
                                return;
                            }
                        }
                    }
                }
                AdLog.debug( "BD mFullScreenVideoAd onAdReady请求成功" + adConfig.getPrice());
                // Success path: log, report, mark ready, then hand selfRef to the callback.
                // adReady is already true while the callback runs.
                recordResult(adConfig, "success");
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                adReady = true;
                if (callback != null)
                    callback.onAdResult(adConfig, selfRef, "", cancelled.get(), requestSeq++);
            }

            // Exposure is reported to AdEventReporter and, through reportShow, handed to the
            // listener as an AdEvent whose settle price is computed from the current price.
            public void g() { // mFullScreenVideoAd广告显示回调
                AdLog.debug( "BD mFullScreenVideoAd onAdPresent 展示");
                AdEventReporter.getInstance().reportExpose(adConfig);
                if (adListener != null) {
                    reportShow(context, adConfig, adListener);
                }
            }

            public void c() { // mFullScreenVideoAd广告点击回调
                AdLog.debug( "BD mFullScreenVideoAd onAdClick 点击");
                AdEventReporter.getInstance().reportClick(adConfig);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            // The close is forwarded as onAdMessage with an empty string. Only the QM close path
            // passes a non-empty value.
            public void d(float arg0) { // mFullScreenVideoAd广告关闭回调
                AdLog.debug( "BD mFullScreenVideoAd onAdDismissed 关闭");
                AdEventReporter.getInstance().reportClose(adConfig);
                if (adListener != null) {
                    adListener.onAdMessage("");
                }
            }

            public void h(float arg0) {
            }

            public void j() {
            }

            public void k() {
            }

        });
        // The floor is sent scaled by 100, so a priceMode of 1.5 becomes 150. It is set after the
        // listener is attached and before load starts the request.
        baiduFullScreenAd.setBidFloor(adConfig.getPriceMode() * 100);
        baiduFullScreenAd.load();
    }

    /* 为视频类模板广告绑定视频监听器 */
    public final void bindExpressVideoListener(TTNativeExpressAd ad) {
        // Only image modes 5 and 15 get a listener. All of its callbacks are empty, so video
        // events change no state.
        if (ad == null) {
            return;
        }
        if (ad.getImageMode() == 5 || ad.getImageMode() == 15) {

            ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                }


                @Override
                public void onVideoAdStartPlay() {
                }

                @Override
                public void onVideoAdPaused() {
                }

                @Override
                public void onVideoAdContinuePlay() {
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                }

                @Override
                public void onVideoAdComplete() {
                }

                @Override
                public void onClickRetry() {
                }
            });
        }
    }

    public boolean isInterstitialReady() {
        // Logs adReady each time it is read and returns it unchanged.
        AdLog.debug("isInterstialAdOk: " + adReady);
        return adReady;
    }

    public void destroy() {
        // Set first, so Baidu loaders called after destroy do nothing.
        destroyed = true;
        // Only the first non-null ad in this order is released. Fields further down the chain are
        // left as they are.
        try {
            if (cloudAdView != null) {
                cloudAdView.onDestroyAd();
            } else if (ttNativeExpressAd != null) {
                ttNativeExpressAd.destroy();
            } else if (gdtInterstitialAd != null) {
                gdtInterstitialAd.close();
                gdtInterstitialAd.destroy();
            } else if (ttFullScreenAd != null) {
                ttFullScreenAd = null;
            } else if (ksInterstitialAd != null) {
                ksInterstitialAd = null;
            } else if (baiduInterstitialAd != null) {
                baiduInterstitialAd = null;
            } else if (tanxTableScreenAd != null) {
                tanxTableScreenAd = null;
            } else if (iflyAd != null) {
                // container must be non-null whenever iflyAd is. Otherwise the throw is swallowed
                // by the catch below, and the listener and timer cleanup that follows still runs.
                iflyAd.destroy();
                container.removeAllViews();
                container = null;
            } else if (qmAd != null) {
                AiClkAdManager.getInstance().closeInteractionAd(qmAd);
                qmAd.destroy();
                qmAd = null;
            }
        } catch (Throwable e) { /* do nothing */ }
        // With both listeners dropped, SDK callbacks that arrive after destroy skip notifying
        // anyone, though their AdEventReporter calls still run.
        adListener = null;
        callback = null;
        cancelTimer();
    }

    public void showPopup(Activity act) {
        // Follows the same priority idea as show, with these differences: no activity check, the
        // cloud view is shown through the popup variant with 109, GDT is shown without validity or
        // subType checks, KS gets a null play config, TT full-screen is not tried, and IFLY is
        // checked before QM.
        adReady = false;
        try {
            if (cloudAdView != null) {
                cloudAdView.showInterstialAdByPopup(109);
            } else if (gdtInterstitialAd != null) {
                gdtInterstitialAd.show(act);
            } else if (ttNativeExpressAd != null) {
                ttNativeExpressAd.showInteractionExpressAd(act);
            } else if (ksInterstitialAd != null) {
                ksInterstitialAd.showInterstitialAd(act, null);
            } else if (ksFullScreenAd != null) {
                ksFullScreenAd.showFullScreenVideoAd(act, null);
            } else if (baiduInterstitialAd != null) {
                baiduInterstitialAd.show(act);
            } else if (baiduFullScreenAd != null) {
                baiduFullScreenAd.show(act);
            } else if (tanxTableScreenAd != null) {
                tanxTableScreenAd.showAd(act);
            } else if (iflyAd != null) {
                showDialog(act, container);
            } else if (qmAd != null) {
                showQm(act);
            } else if (adListener != null) {
                adListener.onAdFailed("展示失败");
            }
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onAdFailed("展示失败");
            }
        }
    }

    /**
     * 百度插屏广告
     *
     * @param context context
     */
    public final void loadBaiduInterstitial(final Context context) {
        AdLog.info("百度插屏广告开始请求");
        // After destroy this returns without a result, a log entry or a report.
        if (destroyed)
            return;
        if (!(context instanceof Activity)) {
            AdLog.info( "百度插屏广告必须传入Activity上下文");
            cancelTimer();
            if (cancelled.get())
                return;
            recordResult(adConfig, "百度插屏广告必须传入Activity上下文");
            if (callback != null)
                callback.onAdResult(adConfig, null, "40008 百度插屏广告必须传入Activity上下文", cancelled.get(), requestSeq++);

            return;
        }
        //数据上报
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        baiduInterstitialAd = new ExpressInterstitialAd(context, adConfig.getSlotId());
          // Takes the request config's auto-refresh flag. The same flag switches GDT's download
          // confirmation listener and the cloud view's download dialog.
          baiduInterstitialAd.setDialogFrame(requestConfig.isAutoRefresh());
        // In this listener, j and l are failure paths with identical handling, e is the ready or
        // lost-bid path, and c, h and i forward exposure, click and close. d and g only log, and f
        // also clears selfRef.
        baiduInterstitialAd.setLoadListener(new ExpressInterstitialListener() {
            public void d() { //百度插屏广告展示失败回调
                AdLog.debug( "BD InterstialAd onADExposureFailed 展示失败");
            }

            public void c() { //百度插屏广告展示回调
                AdLog.debug( "BD InterstialAd onAdPresent 展示");
                AdEventReporter.getInstance().reportExpose(adConfig);
                if (adListener != null) {
                    reportShow(context, adConfig, adListener);
                }
            }

            public void j(int i, String s) { //百度插屏广告请求错误回调
                cancelTimer();
                AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onError: " + s);
                if (cancelled.get())
                    return;
                AdLog.debug( "BD InterstialAd onAdFailed 请求失败" + s);
                recordResult(adConfig, "BD InterstialAd onAdFailed");
                if (callback != null)
                    callback.onAdResult(adConfig, null, "BD InterstialAd onError: " + i + s, cancelled.get(), requestSeq++);
            }

            public void l(int i, String s) { // 百度插屏广告请求失败回调
                AdLog.debug( "BD InterstialAd onNoAd 请求失败" + s);
                cancelTimer();
                AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onError: " + s);
                if (cancelled.get())
                    return;
                recordResult(adConfig, "BD InterstialAd onNoAd");
                if (callback != null)
                    callback.onAdResult(adConfig, null, "BD InterstialAd onError: " + i + s, cancelled.get(), requestSeq++);

            }

            public void e() { // 百度插屏广告请求成功回调
                cancelTimer();
                // Same price derivation and bid rules as the full-screen loader. Level "280" gives
                // 2.8, which wins only if it beats both ratio and priceMode.
                try {
                    if (baiduInterstitialAd != null) {
                        adConfig.setPrice(Float.parseFloat(baiduInterstitialAd.getECPMLevel()) / 100);
                    }
                } catch (Throwable ex) {
                    //ignore
                }
                if (adConfig.getPosition() == 2) {
                    if (adConfig.getSourceKind() == 1) {
                        if (!TextUtils.isEmpty(baiduInterstitialAd.getECPMLevel())) {
                            if (Float.parseFloat(baiduInterstitialAd.getECPMLevel()) / 100 > adConfig.getRatio() &&
                                    Float.parseFloat(baiduInterstitialAd.getECPMLevel()) / 100 > adConfig.getPriceMode()) {
                                adConfig.setVisible(true);
                                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                map.put("ecpm", baiduInterstitialAd.getECPMLevel());
                                BiddingListener bd_listener = (success, msg, data) -> {
                                };
                                baiduInterstitialAd.biddingSuccess(map, bd_listener);
                            } else {
                                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                map.put("ecpm", adConfig.getRatio());
                                map.put("adn", 1);
                                map.put("reason", "203");
                                BiddingListener bd_listener = (success, msg, data) -> {
                                };
                                baiduInterstitialAd.biddingFail(map, bd_listener);
                                String reason = "Bidding failure";
                                if (Float.parseFloat(baiduInterstitialAd.getECPMLevel()) / 100 < adConfig.getPriceMode()) {
                                    reason = "Bidding failure :竞价价格小于最低价";
                                }
                                //上报出价
                                reportBidResult(false, 2);
                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                                if (cancelled.get())
                                    return;
                                recordResult(adConfig, reason);
                                AdLog.debug( "mBaiduInterAd onNoAD" + reason);
                                if (callback != null)
                                    callback.onAdResult(adConfig, null, "bd ScreenVideo onNoAD: " + reason, cancelled.get(), requestSeq++);

                                return;
                            }
                        }
                    }
                }
                AdLog.debug( "BD InterstialAd onAdReady 请求成功" + adConfig.getPrice());
                recordResult(adConfig, "success");
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                adReady = true;
                if (callback != null)
                    callback.onAdResult(adConfig, selfRef, "", cancelled.get(), requestSeq++);
            }

            public void h() { //点击回调
                AdLog.debug( "BD InterstialAd onAdClick 点击");
                AdEventReporter.getInstance().reportClick(adConfig);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            public void i() { //关闭回调
                AdLog.debug( "BD InterstialAd onAdDismissed 关闭");
                AdEventReporter.getInstance().reportClose(adConfig);
                if (adListener != null) {
                    adListener.onAdMessage("");
                }
            }

            public void g() { //缓存成功
                AdLog.debug( "BD InterstialAd onAdCacheSuccess 缓存成功");
            }

            public void f() { //缓存失败
                // After this runs, any later success callback on this controller passes null as
                // the ready controller.
                selfRef = null;
                AdLog.debug( "BD InterstialAd onAdCacheFailed 缓存失败");
            }

            public void k() {
            }

            public void m() {
            }

            public void n() {
            }
        });
        // No bid floor is set on this ad, unlike the full-screen Baidu request.
        baiduInterstitialAd.load();
    }

    public void cancelTimer() {
        // A second call finds timer null and does nothing. Most outcome paths call this before
        // checking cancellation, so the timer stops even when the result is dropped.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void loadCloudAd(final Context c) {
        AdLog.debug("adx loadCloooudInterstialAd 开始请求失败: ");
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        cloudAdView = new CAdView(c, CAdType.InterstitialAd, adConfig.getSlotId(), expressWidth, expressHeight);
        // Load outcomes for the cloud view are handled by InterstitialAdListener, which is given
        // this controller and the context.
        cloudAdView.setListener(new InterstitialAdListener(this,c));
        // Shake enabling comes from isExpose, shake level from getSortOrder, and the download
        // dialog switch from the request config's auto-refresh flag.
        cloudAdView.setShakeEnable(adConfig.isExpose());
        cloudAdView.setShakeLevel(adConfig.getSortOrder());
        cloudAdView.setShowDownLoadDialog(requestConfig.isAutoRefresh());
    }

    public final void loadGdt(final Context context) {
        AdLog.debug( "GDT Interstitial 开始请求");
        // Any previous GDT ad is closed and destroyed before a new one is built.
        if (gdtInterstitialAd != null) {
            gdtInterstitialAd.close();
            gdtInterstitialAd.destroy();
        }
        // loadAd's GDT case already checks for an Activity, so this branch is reached only through
        // a direct call. Unlike that check, it also reports the failure to AdEventReporter.
        if (!(context instanceof Activity)) {
            cancelTimer();
            AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "GDT Interstitial 需要传入activity类型context");
            if (cancelled.get())
                return;
            AdLog.debug( "GDT Interstitial 需要传入activity类型context");
            recordResult(adConfig, "GDT Interstitial 需要传入activity类型context");
            if (callback != null)
                callback.onAdResult(adConfig, null, "GDT Interstitial 需要传入activity类型context ", cancelled.get(), requestSeq++);
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                cancelTimer();
                // Runs only when both the item and the ad exist. Otherwise the else branch reports
                // success to AdEventReporter but sends a null item and controller with the text
                // "dspInfo null".
                if (adConfig != null && gdtInterstitialAd != null) {
                    bindMediaListener(gdtInterstitialAd);
                    // The download confirmation listener is installed only when the request
                    // config's auto-refresh flag is true.
                    if (requestConfig.isAutoRefresh()) {
                        gdtInterstitialAd.setDownloadConfirmListener(DownloadConfirm.LISTENER);
                    }
                    // A zero or negative eCPM keeps the configured price. 420 becomes 4.2.
                    if (gdtInterstitialAd.getECPM() > 0) {
                        adConfig.setPrice(gdtInterstitialAd.getECPM() / 100f);
                    }
                    if (adConfig.getPosition() == 2) {
                        if (adConfig.getSourceKind() == 1) {
                            if (gdtInterstitialAd.getECPM() / 100f > adConfig.getRatio() &&
                                    gdtInterstitialAd.getECPM() / 100f > adConfig.getPriceMode()) {
                                adConfig.setVisible(true);
                            } else {
                                // On a lost bid, the ad's bid eCPM is set to the current price
                                // times 100 before the loss notice goes out through
                                // reportBidResult.
                                gdtInterstitialAd.setBidECPM((int) (adConfig.getPrice() * 100));
                                String reason = "Bidding failure";
                                if (gdtInterstitialAd.getECPM() / 100f < adConfig.getPriceMode()) {
                                    reason = "Bidding failure :竞价价格小于最低价";
                                }
                                //上报出价
                                reportBidResult(false, 2);
                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                                if (cancelled.get())
                                    return;
                                recordResult(adConfig, reason);
                                AdLog.debug( "GDT UnifiedInterstitialAD onNoAD" + reason);
                                if (callback != null)
                                    callback.onAdResult(adConfig, null, "Gdt ScreenVideo onNoAD: " + reason, cancelled.get(), requestSeq++);

                                return;
                            }
                        }
                    }
                    // Here the callback message is "success", whereas most other networks pass an
                    // empty string on success.
                    AdLog.debug( "GDT UnifiedInterstitialAD onADReceive 请求成功" + adConfig.getPrice());
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                    recordResult(adConfig, "success");
                    adReady = true;
                    if (callback != null)
                        callback.onAdResult(adConfig, selfRef, "success", cancelled.get(), requestSeq++);
                } else {
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                    if (cancelled.get())
                        return;
                    recordResult(adConfig, "dspInfo null");
                    if (callback != null)
                        callback.onAdResult(null, null, "dspInfo null", cancelled.get(), requestSeq++);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                cancelTimer();
                // Code and message are joined without a separator, so code 5004 with text "no ad"
                // gives "5004no ad".
                AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                if (cancelled.get())
                    return;
                recordResult(adConfig, "GDT UnifiedInterstitialAD onNoAD" + adError.getErrorMsg());
                AdLog.debug( "GDT UnifiedInterstitialAD onNoAD 请求失败" + adError.getErrorMsg());
                // A loss is reported for every position-2 item, whatever its sourceKind.
                if (adConfig.getPosition() == 2) {
                    reportBidResult(false, 2);
                }
                if (callback != null)
                    callback.onAdResult(adConfig, null, "Gdt ScreenVideo onNoAD: " + adError.getErrorCode() + adError.getErrorMsg(), cancelled.get(), requestSeq++);
            }

            @Override
            public void onADOpened() {
                AdLog.debug( "GDT UnifiedInterstitialAD onADOpened");
            }

            @Override
            public void onADExposure() {
                AdLog.debug( "GDT UnifiedInterstitialAD onADExposure");
                AdEventReporter.getInstance().reportExpose(adConfig);
                if (adListener != null) {
                    reportShow(context, adConfig, adListener);
                }
            }

            @Override
            public void onADClicked() {
                AdLog.debug( "GDT UnifiedInterstitialAD onADClicked");
                AdEventReporter.getInstance().reportClick(adConfig);
                // Two seconds after a click, the ad is closed on the UI thread if the field still
                // holds one.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gdtInterstitialAd != null)
                            gdtInterstitialAd.close();
                    }
                }, 2000);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {
                AdLog.debug( "GDT UnifiedInterstitialAD onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                AdLog.debug( "GDT UnifiedInterstitialAD onADClosed");
                AdEventReporter.getInstance().reportClose(adConfig);
                if (adListener != null) {
                    adListener.onAdMessage("");
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                // A render failure sends no onAdResult. It only stops the timer and, for position
                // 2, reports a loss.
                cancelTimer();
                if (cancelled.get())
                    return;
                AdLog.debug( "GDT UnifiedInterstitialAD onRenderFail");
                if (adConfig != null && adConfig.getPosition() == 2) {
                    //上报出价
                    reportBidResult(false, 2);
                }
            }

            @Override
            public void onVideoCached() {
                AdLog.debug( "GDT UnifiedInterstitialAD onVideoCached");
            }
        };
        // A non-empty creative selects the five-argument constructor, with null in the fourth
        // position. Otherwise the three-argument form is used.
        if (!TextUtils.isEmpty(adConfig.getCreative())) {
            gdtInterstitialAd = new UnifiedInterstitialAD((Activity) context, adConfig.getSlotId(), listener, null, adConfig.getCreative());
        } else {
            gdtInterstitialAd = new UnifiedInterstitialAD((Activity) context, adConfig.getSlotId(), listener);
        }
        // Video starts muted for both load forms.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .build();
        gdtInterstitialAd.setVideoOption(videoOption);
        // subType decides both this load call and the later show call. Values other than 0 and 1
        // end with code 40011 and no request report.
        if (adConfig.getSubType() == 0) {
            gdtInterstitialAd.loadAD();
            //数据上报
            AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        } else if (adConfig.getSubType() == 1) {
            gdtInterstitialAd.loadFullScreenAD();
            //数据上报
            AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        } else {//样式返回不支持
            cancelTimer();
            if (cancelled.get())
                return;
            recordResult(adConfig, "Gdt ad style returned error");
            if (callback != null)
                callback.onAdResult(adConfig, null, "40011 Gdt ad style returned error", cancelled.get(), requestSeq++);
        }
    }

    public final void loadIfly(final Context context) {
        // Loading is handed to an IflyLoadTask built with this controller and the context and
        // posted on the UI thread.
        ThreadUtils.runOnUiThread(new IflyLoadTask(this, context));
    }

    public final void loadKs(final Context context) {
        AdLog.debug( "KS interstialAd 开始请求: ");
        // The request is reported before the SDK is checked, so the null-manager and bad-slot
        // failures both follow a request report.
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            cancelTimer();
            if (cancelled.get())
                return;
            recordResult(adConfig, "KsAdSDK.getAdManager() == null");
            if (callback != null)
                callback.onAdResult(adConfig, null, "40010KsAdSDK.getAdManager() == null", cancelled.get(), requestSeq++);

        } else {
            final long slotID;
            try {
                // Slot ids must parse as a long. "12a" throws, and the exception text goes into
                // both the log entry and the 40009 message.
                slotID = Long.parseLong(adConfig.getSlotId());
            } catch (Exception e) {
                cancelTimer();
                if (cancelled.get())
                    return;
                recordResult(adConfig, " KsAdSDK onError: " + e.toString());
                if (callback != null)
                    callback.onAdResult(adConfig, null, "40009 KsAdSDK onError: " + e.toString(), cancelled.get(), requestSeq++);

                return;
            }
            KsScene scene = new KsScene.Builder(slotID)
                    .build();
            // A non-empty creative is set on the scene as the bid response.
            if (!TextUtils.isEmpty(adConfig.getCreative())) {
                scene.setBidResponse(adConfig.getCreative());
            }
            // The outcome is handled by KsInterstitialLoadListener, given this controller and the
            // context.
            loadManager.loadInterstitialAd(scene, new KsInterstitialLoadListener(this, context));
        }
    }


    /*
     * load 穿山甲插屏类型广告
     * @param context
     */
    public final void loadTtFullScreen(Context context) {
        AdLog.debug( "TT new InterstialAd 开始请求");
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // The slot carries the express size, orientation 1 and deep-link support.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getSlotId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                cancelTimer();
                AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onError: " + i + s);
                if (cancelled.get())
                    return;
                AdLog.debug( "TT new InterstialAd onError请求失败" + i + s);
                recordResult(adConfig, "TT new InterstialAd onError" + i + s);
                if (callback != null)
                    callback.onAdResult(adConfig, null, "TT new InterstialAd onError: " + i + s, cancelled.get(), requestSeq++);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                cancelTimer();
                if (ad != null) {
                    if (adConfig.getPosition() == 2) {
                        if (adConfig.getSourceKind() == 1) {
                            float price = 0f;
                            // An empty best eCPM counts as 0. Only priceMode is checked here, not
                            // ratio, and the comparison is strict. For example, "200" gives 2.0,
                            // which fails against a priceMode of 2.0 and keeps the generic reason
                            // because it is not below the floor.
                            if (!TextUtils.isEmpty(ad.getMediationManager().getBestEcpm().getEcpm())) {
                                price = Float.parseFloat(ad.getMediationManager().getBestEcpm().getEcpm());
                            }
                            float ecpm = price / 100;
                            adConfig.setPrice(ecpm);
                            if ((ecpm > adConfig.getPriceMode())
                            ) {
                                adConfig.setVisible(true);
                            } else {
                                String reason = "Bidding failure";
                                if (ecpm < adConfig.getPriceMode()) {
                                    reason = "Bidding failure :竞价价格小于最低价";
                                }
                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                                if (cancelled.get())
                                    return;
                                recordResult(adConfig, reason);
                                AdLog.debug( "TT interstialAd onNoAD" + reason);
                                if (callback != null)
                                    callback.onAdResult(adConfig, null, "TT interstialAd onNoAD: " + reason, cancelled.get(), requestSeq++);

                                return;
                            }
                        }
                    }
                    AdLog.debug( "TT new InterstialAd onFullScreenVideoAdLoad 请求成功" + adConfig.getPrice());
                    recordResult(adConfig, "success");
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                    // The ad is stored only on acceptance, so a lost bid leaves ttFullScreenAd
                    // unset and show skips it.
                    ttFullScreenAd = ad;
                    bindTtFullScreenListener(context, ttFullScreenAd);
                    bindTtDownloadListener(ttFullScreenAd);
                    adReady = true;
                    if (callback != null)
                        callback.onAdResult(adConfig, selfRef, "", cancelled.get(), requestSeq++);
                } else {
                    // A null ad is reported as a request failure with code 40010 rather than as a
                    // lost bid.
                    AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onFullScreenVideoAdLoad mTtInterstialAd null");
                    if (cancelled.get())
                        return;
                    recordResult(adConfig, "onFullScreenVideoAdLoad mTtInterstialAd null");
                    if (callback != null)
                        callback.onAdResult(adConfig, null, "40010 onFullScreenVideoAdLoad mTtInterstialAd null", cancelled.get(), requestSeq++);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                AdLog.debug( "TT new InterstialAd onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                AdLog.debug( "TT new InterstialAd onFullScreenVideoCached");
            }
        });
    }

    public final void loadQm(final Context context) {
        AdLog.debug( "QM loadQMAdLoader 开始请求: " + adConfig.getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        // adType is fixed at 2. In the listener, b is the failure path and a is the success path,
        // which also runs the bid check.
        AdRequestParam adRequestParam = new AdRequestParam.Builder()
                .adslotID(adConfig.getSlotId())
                .adType(2)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    public void b(String s) {
                        cancelTimer();
                        AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onNoAD: " + s);
                        if (cancelled.get())
                            return;
                        recordResult(adConfig, "iQMTableScreenExpressAd onNoAD" + s);
                        AdLog.debug( "iQMTableScreenExpressAd onNoAD" + s);
                        if (adConfig.getPosition() == 2) {
                            reportBidResult(false, 2);
                        }
                        if (callback != null)
                            callback.onAdResult(adConfig, null, "QM ScreenVideo onNoAD: " + s, cancelled.get(), requestSeq++);
                    }

                    public void a(IMultiAdObject iMultiAdObject) {
                        AdLog.debug( "QM InterstialAd onAdReady 请求成功");
                        cancelTimer();
                        // A null object is treated like an empty fill, including the loss report
                        // for position 2.
                        if (iMultiAdObject == null) {
                            AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onNoAD: ad is null");
                            if (cancelled.get())
                                return;
                            recordResult(adConfig, "iQMTableScreenExpressAd onNoAD ad is null");
                            AdLog.debug( "iQMTableScreenExpressAd onNoAD ad is null");
                            if (adConfig.getPosition() == 2) {
                                //上报出价
                                reportBidResult(false, 2);
                            }
                            if (callback != null)
                                callback.onAdResult(adConfig, null, "QM ScreenVideo onNoAD: ad is null", cancelled.get(), requestSeq++);
                            return;
                        }
                        // qmAd is stored before the bid check, so after a lost bid it is still set
                        // and show or showPopup would select it.
                        qmAd = iMultiAdObject;
                        if (qmAd.getECPM() > 0) {
                            adConfig.setPrice(qmAd.getECPM() / 100f);
                        }
                        if (adConfig.getPosition() == 2) {
                            if (adConfig.getSourceKind() == 1) {
                                // These comparisons use >=, so an eCPM equal to the thresholds
                                // passes, unlike the strict checks used for the other networks.
                                if (qmAd.getECPM() / 100 >= adConfig.getRatio() &&
                                        qmAd.getECPM() / 100 >= adConfig.getPriceMode()) {
                                    adConfig.setVisible(true);
                                } else {
                                    String reason = "Bidding failure";
                                    if (qmAd.getECPM() / 100f < adConfig.getPriceMode()) {
                                        reason = "Bidding failure :竞价价格小于最低价";
                                    }
                                    //上报出价
                                    reportBidResult(false, 2);
                                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                                    if (cancelled.get())
                                        return;
                                    recordResult(adConfig, reason);
                                    AdLog.debug( "mQMInterAd onNoAD" + reason);
                                    if (callback != null)
                                        callback.onAdResult(adConfig, null, "QM ScreenVideo onNoAD: " + reason, cancelled.get(), requestSeq++);

                                    return;
                                }
                            }
                        }
                        AdLog.debug( "QM InterstialAd onAdReady 请求成功");
                        recordResult(adConfig, "success");
                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                        adReady = true;
                        if (callback != null)
                            callback.onAdResult(adConfig, selfRef, "", cancelled.get(), requestSeq++);
                        // These fields are written after onAdResult returns, so a callback that
                        // reads them still sees the earlier values. Only the first image URL is
                        // used, and none when the list is empty.
                        adConfig.setLandingUrl(qmAd.getTitle());
                        if (qmAd.getImageUrls().size() > 0) {
                            adConfig.setImageUrl(qmAd.getImageUrls().get(0));
                        }
                        adConfig.setExtraData(qmAd.getDesc());
                    }
                })
                .build();
        IMultiAdRequest qmMultiAdRequest = AiClkAdManager.getInstance().createAdRequest();
        // If createAdRequest returns null, the request is never sent, and no result, timer cancel
        // or log entry follows.
        if (qmMultiAdRequest != null) {
            qmMultiAdRequest.invokeADV(adRequestParam);
        }
    }

    public final void loadTanx(final Context context) {
        AdLog.debug( "tanx loadTanxAdLoader 开始请求: ");
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        ITanxAdLoader iTanxAdLoader = TanxSdk.getSDKManager().createAdLoader(context);
        TanxAdSlot adSlot = new TanxAdSlot.Builder()
                .pid(adConfig.getSlotId())
                .build();
        // TanxTableScreenLoadListener receives the loader, this controller and the context, and
        // 3000L is passed as the final argument.
        iTanxAdLoader.loadTableScreenAd(adSlot, new TanxTableScreenLoadListener(this, iTanxAdLoader, context), 3000L);
    }

    public AdConfig.AdItem getAdConfig() {
        return adConfig;
    }

    /**
     * 加载普通模版插屏
     *
     * @param context
     */
    public final void loadTtInterstitial(final Context context) {
        AdLog.debug( "TT InterstialAd 开始请求");
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // Asks for one ad at the constructor's express size and an image size of 640 by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getSlotId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        // Results are handled by TtExpressLoadListener, given this controller and the context.
        adNative.loadInteractionExpressAd(adSlot, new TtExpressLoadListener(this, context));
    }

    /**
     * Ks 全屏视频
     *
     * @param context
     */
    public void loadKsFullScreen(Context context) {

        AdLog.debug( "KS requestFullScreenAd 开始请求: ");
        // Cleared first, so an ad from an earlier call cannot be shown if this load fails.
        ksFullScreenAd = null;
        if (KsAdSDK.getLoadManager() == null) {
            cancelTimer();
            if (cancelled.get())
                return;
            recordResult(adConfig, "KsAdSDK.getAdManager() == null");
            if (callback != null)
                callback.onAdResult(adConfig, null, "40010KsAdSDK.getAdManager() == null", cancelled.get(), requestSeq++);
        } else {
            final long slotID;
            try {
                slotID = Long.parseLong(adConfig.getSlotId());
            } catch (Exception e) {
                cancelTimer();
                if (cancelled.get())
                    return;
                recordResult(adConfig, " KsAdSDK onError: " + e.toString());
                if (callback != null)
                    callback.onAdResult(adConfig, null, "40009 KsAdSDK onError: " + e.toString(), cancelled.get(), requestSeq++);
                return;
            }
            KsScene scene = new KsScene.Builder(slotID)
                    .build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    cancelTimer();
                    AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onError: " + code + msg);
                    if (cancelled.get())
                        return;
                    AdLog.debug( "KS requestFullScreenAd onError:请求失败 " + code + "-" + msg);
                    recordResult(adConfig, "KS requestFullScreenAd onError: " + code + "-" + msg);
                    if (callback != null)
                        callback.onAdResult(adConfig, null, "Ks requestFullScreenAd onError: " + code + msg, cancelled.get(), requestSeq++);

                }

                @Override
                public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                    cancelTimer();
                    // Only the first ad of a non-empty list is used. A null or empty list ends
                    // with code 40010.
                    if (list != null && list.size() != 0) {
                        ksFullScreenAd = list.get(0);
                        if (ksFullScreenAd != null) {
                            if (ksFullScreenAd.getECPM() > 0) {
                                adConfig.setPrice(ksFullScreenAd.getECPM() / 100f);
                            }
                            if (adConfig.getPosition() == 2) {
                                if (adConfig.getSourceKind() == 1) {
                                    // With bidding, the price is set again even when the eCPM is
                                    // 0. On a win, the ad's bid eCPM is sent as price times 100,
                                    // so 560 gives a price of 5.6 and a bid of 560.
                                    adConfig.setPrice(ksFullScreenAd.getECPM() / 100f);
                                    if ((ksFullScreenAd.getECPM() / 100f > adConfig.getPriceMode()) &&
                                            (ksFullScreenAd.getECPM() / 100f > adConfig.getRatio())) {
                                        adConfig.setVisible(true);
                                        ksFullScreenAd.setBidEcpm((int) (adConfig.getPrice() * 100));
                                    } else {
                                        String reason = "Bidding failure";
                                        if (ksFullScreenAd.getECPM() / 100f < adConfig.getPriceMode()) {
                                            reason = "Bidding failure :竞价价格小于最低价";
                                        }
                                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                                        if (cancelled.get())
                                            return;
                                        recordResult(adConfig, reason);
                                        AdLog.debug( "KS interstialAd onNoAD" + reason);
                                        if (callback != null)
                                            callback.onAdResult(adConfig, null, "KS interstialAd onNoAD: " + reason, cancelled.get(), requestSeq++);

                                        return;
                                    }
                                }
                            }
                            AdLog.debug( "KS requestFullScreenAd 请求成功 " + adConfig.getPrice());
                            recordResult(adConfig, "success");
                            AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                            ksFullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    AdLog.debug( "KS mKsFullScreenVideoAd onAdClicked");
                                    AdEventReporter.getInstance().reportClick(adConfig);
                                    if (adListener != null) {
                                        adListener.onAdClick();
                                    }
                                }

                                @Override
                                public void onPageDismiss() {
                                    AdLog.debug( "KS mKsFullScreenVideoAd onPageDismiss");
                                    AdEventReporter.getInstance().reportClose(adConfig);
                                    if (adListener != null) {
                                        adListener.onAdMessage("");
                                    }
                                }

                                @Override
                                public void onVideoPlayError(int code, int extra) {
                                    if (adListener != null) {
                                        adListener.onAdFailed("KS mKsFullScreenVideoAd onVideoPlayError: " + code + "---" + extra);
                                    }
                                }

                                @Override
                                public void onVideoPlayEnd() {

                                }

                                @Override
                                public void onVideoPlayStart() {
                                    // For this network, playback start is where the listener gets
                                    // its AdEvent. The event is built here with the same fields
                                    // reportShow uses, and no exposure is reported to
                                    // AdEventReporter.
                                    AdEvent adInfo = new AdEvent() {
                                        @Override
                                        public String getSlotId() {
                                            return adConfig.getSlotId();
                                        }

                                        @Override
                                        public int getSettlePrice() {
                                            return multiplyToInt(multiply2(adConfig.getPrice(), 100.0), divide2(PolyConfig.getSettleRate(context), 100.0));
                                        }

                                        @Override
                                        public int getSourceCode() {
                                            return adConfig.getAdSource().getCode();
                                        }
                                    };
                                    if (adListener != null) {
                                        adListener.onAdLoaded(adInfo);
                                    }
                                }

                                @Override
                                public void onSkippedVideo() {

                                }
                            });
                            adReady = true;
                            if (callback != null)
                                callback.onAdResult(adConfig, selfRef, "", cancelled.get(), requestSeq++);
                        } else {
                            AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "KS interstialAd return null");
                            if (cancelled.get())
                                return;
                            recordResult(adConfig, "KS interstialAd return null");
                            if (callback != null)
                                callback.onAdResult(adConfig, null, "40010KS interstialAd return null", cancelled.get(), requestSeq++);

                        }
                    } else {
                        // 调用回调
                        AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "KS interstialAd list null or empty");
                        if (cancelled.get())
                            return;
                        recordResult(adConfig, "KS interstialAd list null or empty");
                        if (callback != null)
                            callback.onAdResult(adConfig, null, "40010 KS interstialAd list null or empty", cancelled.get(), requestSeq++);

                    }
                }

                @Override
                public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                    AdLog.debug( "KS requestFullScreenAd onFullScreenVideoResult: ");

                }
            });
        }
        // Reached after the load call and after the null-manager failure unless cancellation
        // returned early. A slot-id parse failure returns before it.
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
    }

    public final void showQm(Activity act) {
        // Does nothing when no QM ad is stored. show and showPopup call it only when qmAd is set.
        if (qmAd == null)
            return;
        AdRequestParam.ADInteractionListener adMultiObjectInteractionListener = new AdRequestParam.ADInteractionListener() {
            public void a() {
                AdLog.debug( "QM InterstialAd onAdPresent 展示");
                AdEventReporter.getInstance().reportExpose(adConfig);
                if (adListener != null) {
                    reportShow(act, adConfig, adListener);
                }
                // On presentation, a win notice is sent with the ad's eCPM minus 100, so 500
                // becomes 400.
                if (qmAd != null)
                    qmAd.winNotice(qmAd.getECPM() - 100);
            }

            public void b() {
                AdLog.debug( "QM InterstialAd onAdClick 点击");
                AdEventReporter.getInstance().reportClick(adConfig);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            public void c(Bundle bundle) {
                // The close forwards the bundle's adslot_id, or an empty string when it is absent,
                // as the onAdMessage value.
                String detailID = bundle.getString("adslot_id", "");
                AdLog.debug( "QM InterstialAd onAdDismissed 关闭");
                AdEventReporter.getInstance().reportClose(adConfig);
                if (adListener != null) {
                    adListener.onAdMessage(detailID);
                }
            }

            // A show failure goes through the load callback with a fresh sequence number, not
            // through adListener.onAdFailed.
            public void d(String s) {
                cancelTimer();
                AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onError: " + s);
                if (cancelled.get())
                    return;
                AdLog.debug( "QM InterstialAd onAdFailed 请求失败" + s);
                recordResult(adConfig, "QM InterstialAd onAdFailed");
                if (callback != null)
                    callback.onAdResult(adConfig, null, "QM InterstialAd onError: " + s, cancelled.get(), requestSeq++);

            }
        };
        qmAd.showInteractionAd(act, adMultiObjectInteractionListener);
    }

    public final void showDialog(Activity act, RelativeLayout container) {
        // The container becomes the dialog content, so it must not already be attached to another
        // parent view.
        dialog = new Dialog(act, R.style.CPolyTTBannerDisLikeDialogStyle);
        dialog.setContentView(container);
        // showAd runs before the dialog is shown, once the container is in place.
        iflyAd.showAd();
        // 宽度铺满，高度自适应，居中
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The dialog spans the full width, wraps its height and is centred, and touches outside it
        // do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void loadAd(final Context context) {
        try {
            // Readiness is reset and the start time is stamped before dispatch, so each call times
            // a fresh attempt.
            adReady = false;
            adConfig.markStartTime();
            switch (adConfig.getAdSource()) {
                case IFLY:
                    loadIfly(context);
                    break;
                case KUAISHOU:
                    // For KUAISHOU, BAIDU and TOUTIAO, subType 1 selects the full-screen loader,
                    // and any other value uses the interstitial one.
                    if (adConfig.getSubType() == 1) {
                        loadKsFullScreen(context);
                    } else {
                        loadKs(context);
                    }
                    break;
                case CLOOOUD:
                    loadCloudAd(context);
                    break;
                case BAIDU:
                    if (adConfig.getSubType() == 1) {
                        loadBaiduFullScreen(context);
                    } else {
                        loadBaiduInterstitial(context);
                    }
                    break;
                case GDT:
                    // A non-Activity context gets code 40008 here without an AdEventReporter
                    // failure report, unlike the check inside loadGdt.
                    if (!(context instanceof Activity)) {
                        cancelTimer();
                        if (cancelled.get())
                            return;
                        recordResult(adConfig, "GDT InsertAd 需要传入activity类型context参数");
                        if (callback != null)
                            callback.onAdResult(adConfig, null, "40008 GDT InsertAd 需要传入activity类型context参数", cancelled.get(), requestSeq++);

                    } else {
                        loadGdt(context);
                    }
                    break;
                case TOUTIAO:
                    if (adConfig.getSubType() == 1) {
                        // Only the TT full-screen path needs an Activity. The interstitial path
                        // accepts any context.
                        if (!(context instanceof Activity)) {
                            cancelTimer();
                            if (cancelled.get())
                                return;
                            recordResult(adConfig, " Toutiao new InsertAd 需要传入activity类型context参数");
                            if (callback != null)
                                callback.onAdResult(adConfig, null, "40008 Toutiao new InsertAd 需要传入activity类型context参数", cancelled.get(), requestSeq++);

                        } else {
                            loadTtFullScreen(context);
                        }
                    } else {
                        loadTtInterstitial(context);
                    }
                    break;
                case TANX:
                    loadTanx(context);
                    break;
                case QM:
                    loadQm(context);
                    break;

                default:
                    // Unknown sources get code 40006 but leave no entry in resultList.
                    cancelTimer();
                    if (cancelled.get())
                        return;
                    if (callback != null)
                        callback.onAdResult(adConfig, null, "40006 不可用的dsp广告位", cancelled.get(), requestSeq++);

                    //三方渠道都都不匹配的情况
                    break;
            }
        } catch (Exception e) {
            // Exceptions thrown while starting a load are only printed, and no result reaches the
            // callback from here.
            e.printStackTrace();
        }
    }

    public final void onTanxLoaded(final Context context, ITanxTableScreenExpressAd mTanxTableScreenExpressAd) {
        // A null ad is reported as a request failure and then passed to notifyTanxNoAd, which logs
        // it and notifies the callback with a null item.
        if (mTanxTableScreenExpressAd == null) {
            AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "dspInfo null");
            notifyTanxNoAd("dspInfo null");
        } else {
            // In this listener, d forwards exposure, a and c both count as clicks, e is a failure
            // after loading, and b forwards close.
            mTanxTableScreenExpressAd.setOnTableScreenAdListener(new ITanxTableScreenExpressAd.OnTableScreenAdListener() {
                public void d(ITanxAd iTanxAd) {
                    AdLog.debug( "iTanxTableScreenExpressAd onADExposure");
                    AdEventReporter.getInstance().reportExpose(adConfig);
                    if (adListener != null)
                        reportShow(context, adConfig, adListener);
                }

                public void a(TanxAdView tanxAdView, ITanxAd iTanxAd) {
                    AdLog.debug( "iTanxTableScreenExpressAd onADClicked");
                    AdEventReporter.getInstance().reportClick(adConfig);
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }

                public void e(TanxError tanxError) {
                    cancelTimer();
                    AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onNoAD: " + tanxError.getMessage());
                    if (cancelled.get())
                        return;
                    recordResult(adConfig, "iTanxTableScreenExpressAd onNoAD" + tanxError.getMessage());
                    AdLog.debug( "iTanxTableScreenExpressAd onNoAD" + tanxError.getMessage());
                    if (adConfig.getPosition() == 2) {
                        reportBidResult(false, 2);
                    }
                    if (callback != null)
                        callback.onAdResult(adConfig, null, "Gdt ScreenVideo onNoAD: " + tanxError.getMessage(), cancelled.get(), requestSeq++);
                }

                public void b() {
                    AdLog.debug( "iTanxTableScreenExpressAd onADClosed");
                    AdEventReporter.getInstance().reportClose(adConfig);
                    if (adListener != null) {
                        adListener.onAdMessage("");
                    }
                }

                public void c() {
                    AdLog.debug( "iTanxTableScreenExpressAd onAdShake");
                    AdEventReporter.getInstance().reportClick(adConfig);
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }
            });
            // The success path neither cancels the timer nor stores the ad. show uses whatever
            // tanxTableScreenAd already holds.
            AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
            recordResult(adConfig, "success");
            adReady = true;
            if (callback != null)
                callback.onAdResult(adConfig, selfRef, "success", cancelled.get(), requestSeq++);

        }
    }

    public final void bindTtFullScreenListener(final Context context, final TTFullScreenVideoAd ad) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                adConfig.getPrice();
                // At show time the price is replaced by the show eCPM divided by 100 when one is
                // present, so "820" gives 8.2. This happens before exposure is reported, so
                // reportShow's settle price uses the eCPM actually shown.
                if (ad != null) {
                    if (ad.getMediationManager().getShowEcpm() != null) {
                        if (!TextUtils.isEmpty(ad.getMediationManager().getShowEcpm().getEcpm())) {
                            float price = Float.parseFloat(ad.getMediationManager().getShowEcpm().getEcpm());
                            adConfig.setPrice(price / 100);
                        }
                    }
                }
                AdLog.debug( "TT new InterstialAd onAdShow  price = " + adConfig.getPrice());
                AdEventReporter.getInstance().reportExpose(adConfig);
                if (adListener != null) {
                    reportShow(context, adConfig,adListener);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                AdLog.debug( "TT new InterstialAd onAdVideoBarClick");
                AdEventReporter.getInstance().reportClick(adConfig);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                AdLog.debug( "TT new InterstialAd onAdDismissed");
                AdEventReporter.getInstance().reportClose(adConfig);
                if (adListener != null) {
                    adListener.onAdMessage("");
                }
            }

            @Override
            public void onVideoComplete() {
                AdLog.debug( "TT new InterstialAd onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                AdLog.debug( "TT new InterstialAd onSkippedVideo");
            }
        });
    }

    public final void reportShow(final Context context, final AdConfig.AdItem adItem, AdViewListener adListener) {
        // The AdEvent reads adItem lazily. getSettlePrice uses the price at the moment it is
        // called, so a later setPrice changes the value the listener sees.
        AdEvent adInfo = new AdEvent() {
            @Override
            public String getSlotId() {
                return adItem.getSlotId();
            }

            @Override
            public int getSettlePrice() {
                // Combines the price scaled by 100 with the context's settle rate over 100, using
                // the helper methods.
                return multiplyToInt(multiply2(adItem.getPrice(), 100.0), divide2(PolyConfig.getSettleRate(context), 100.0));
            }

            @Override
            public int getSourceCode() {
                return adItem.getAdSource().getCode();
            }
        };
        // adListener must be non-null, and every caller checks it first.
        adListener.onAdLoaded(adInfo);
    }

    public final void bindTtDownloadListener(TTFullScreenVideoAd ad) {
        // Each event moves downloadState to the matching state, and repeated events of the same
        // kind are no-ops. onIdle only logs and leaves the state as it is.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                AdLog.debug( "TT new InterstialAd onIdle");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                AdLog.debug( "TT new InterstialAd onDownloadActive");
                if (downloadState != DownloadState.STATE_DOWNLOADING) {
                    downloadState = DownloadState.STATE_DOWNLOADING;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdLog.debug( "TT new InterstialAd onDownloadPaused");
                if (downloadState != DownloadState.STATE_PAUSED) {
                    downloadState = DownloadState.STATE_PAUSED;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdLog.debug( "TT new InterstialAd onDownloadFailed");
                if (downloadState != DownloadState.STATE_FAILED) {
                    downloadState = DownloadState.STATE_FAILED;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdLog.debug( "TT new InterstialAd onDownloadFinished");
                if (downloadState != DownloadState.STATE_FINISHED) {
                    downloadState = DownloadState.STATE_FINISHED;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdLog.debug( "TT new InterstialAd onInstalled");
                if (downloadState != DownloadState.STATE_INSTALLED) {
                    downloadState = DownloadState.STATE_INSTALLED;
                }
            }
        });
    }

    /**
     * 为下载类模板广告绑定下载状态监听
     */
    public final void bindTtNativeDownloadListener(TTNativeExpressAd ad) {
        if (ad == null) return;

        // Only interaction type 4 gets a download listener. Other ads leave downloadState
        // untouched, and this listener updates the same states without logging.
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadState != DownloadState.STATE_DOWNLOADING) {
                    downloadState = DownloadState.STATE_DOWNLOADING;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadState != DownloadState.STATE_PAUSED) {
                    downloadState = DownloadState.STATE_PAUSED;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadState != DownloadState.STATE_FAILED) {
                    downloadState = DownloadState.STATE_FAILED;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (downloadState != DownloadState.STATE_FINISHED) {
                    downloadState = DownloadState.STATE_FINISHED;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (downloadState != DownloadState.STATE_INSTALLED) {
                    downloadState = DownloadState.STATE_INSTALLED;
                }
            }

            @Override
            public void onIdle() {

            }
        });
    }

    public final void recordResult(AdConfig.AdItem adConfig, String msg) {
        // Cancelled requests leave no entry, even for success.
        if (cancelled.get())
            return;
        AdErrorLog adErrorLog = new AdErrorLog(adConfig.getParentAppId(), adConfig.getParentSlotId()
                , msg, adConfig.getAdSource().getName()
                , adConfig.getLevel(), adConfig.getStrategySort(), adConfig.getPrice());
        // The result is 1 only for the exact string "success", and msg must not be null.
        adErrorLog.setResult(msg.equals("success") ? 1 : 0);
        adErrorLog.setSlotId(adConfig.getSlotId());
        // A list created here is not seen by a caller who passed null to the constructor.
        if (resultList == null)
            resultList = new ArrayList<>();
        resultList.add(adErrorLog);
    }

    public void setAdListener(AdViewListener adListener) {
        this.adListener = adListener;
    }


    // Accessors that the per-network listener classes call with the controller they serve.
    public static AdConfig.AdItem getAdConfigOf(InterstitialAdController c) { return c.adConfig; }
    public static AdLoadListener getCallback(InterstitialAdController c) { return c.callback; }
    public static AdViewListener getAdListener(InterstitialAdController c) { return c.adListener; }
    public static RelativeLayout getContainer(InterstitialAdController c) { return c.container; }
    public static void setContainer(InterstitialAdController c, RelativeLayout container) { c.container = container; }
    public static Dialog getDialog(InterstitialAdController c) { return c.dialog; }
    public static IFLYInterstitialAd getIflyAd(InterstitialAdController c) { return c.iflyAd; }
    public static KsInterstitialAd getKsInterstitialAd(InterstitialAdController c) { return c.ksInterstitialAd; }
    public static void setKsInterstitialAd(InterstitialAdController c, KsInterstitialAd ad) { c.ksInterstitialAd = ad; }
    public static AdRequestConfig getRequestConfig(InterstitialAdController c) { return c.requestConfig; }
    /**
     * Lets the listener classes read or replace the controller that success results hand over.
     */
    public static InterstitialAdController getSelf(InterstitialAdController c) { return c.selfRef; }
    public static void setSelf(InterstitialAdController c, InterstitialAdController self) { c.selfRef = self; }
    public static ITanxTableScreenExpressAd getTanxTableScreenAd(InterstitialAdController c) { return c.tanxTableScreenAd; }
    public static TTNativeExpressAd getTtNativeAd(InterstitialAdController c) { return c.ttNativeExpressAd; }
    public static void setTtNativeAd(InterstitialAdController c, TTNativeExpressAd ad) { c.ttNativeExpressAd = ad; }
    /**
     * Lets the listener classes mark readiness. show, showPopup and loadAd clear it again.
     */
    public static void setAdReady(InterstitialAdController c, boolean ready) { c.adReady = ready; }
    /** The sequence number for the next onAdResult (post-increment, as the controller's own calls). */
    public static int nextRequestSeq(InterstitialAdController c) { return c.requestSeq++; }
    /**
     * Routes through notifyTanxNoAd, so the callback gets a null item and no timer is cancelled.
     */
    public static void notifyNoAd(InterstitialAdController c, String msg) { c.notifyTanxNoAd(msg); }
    /**
     * Same cancellation and success rules as the instance method it forwards to.
     */
    public static void recordResult(InterstitialAdController c, AdConfig.AdItem item, String msg) { c.recordResult(item, msg); }
}
