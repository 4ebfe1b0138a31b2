/*
 * Loads one splash ad from the source that adInfo names and turns that source's load, bid, show,
 * click and close events into one common form. The constructor starts a countdown and queues
 * initView. initView builds splashContainer and calls one load method. That method, or the
 * listener class it hands to the SDK, cancels the countdown, settles the price and the bid check,
 * appends an AdErrorLog through addResult and calls callback.onSlotLoaded with either an
 * AdViewHolder or an error text. The timedOut flag and reportCount are shared by every path, and
 * display-time events go to adListener, with notifyExposure carrying the settled price.
 */
package ad.banner;

import ad.sdk.core.util.DeviceUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.shu.priory.IFLYSplashAd;

import ad.adx.DecimalCalculator;
import ad.report.util.AdLog;
import ad.report.util.AdUtil;
import ad.report.util.SplashClickEye;
import app.ad.natives.SplashClickEyeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWrapper {
    /**
     * Receives each load outcome through onSlotLoaded. loadGdtSplash also reads its SDK timeout
     * from it, so it is used before any result exists.
     */
    public AdCallback2 callback;
    public AdConfig.AdItem adInfo;
    /**
     * A FrameLayout created in initView before any load method runs. The CSJ, KS, cloooud and Tanx
     * paths put their ad view into it, and most holders hand it out as their view. Several success
     * paths make no callback when it is null.
     */
    public FrameLayout splashContainer;
    public AdRequestConfig requestConfig;
    public SplashAD gdtSplashAd;
    public SplashAd baiduSplashAd;
    /**
     * Set by CsjInteractionListener on the first show of a CSJ ad, so that the price update and
     * the exposure notice happen once per wrapper.
     */
    public boolean shown;
    public CAdView cloooudView;
    public AdViewListener adListener;
    public ITanxAdLoader tanxLoader;
    public IFLYSplashAd iflySplash;
    public JADSplash jdSplash;
    public TTAdNative toutiaoAdNative;
    /**
     * The last download state written by the listener from bindDownloadListener. Only ads that
     * pass that method's interaction-type check ever change it.
     */
    public int downloadStatus = DownloadState.STATE_IDLE;
    /**
     * Points to this wrapper so that code inside anonymous listeners, where this means the
     * listener, can put the wrapper into each AdViewHolder through setData.
     */
    public AdWrapper self;
    /**
     * The shared outcome log that addResult appends to. If null is passed in, addResult creates a
     * new list that only this wrapper holds, and the caller never sees those entries.
     */
    public List<AdErrorLog> results;
    /**
     * The countdown from startTimeout. cancelTimeout stops it and sets it to null, so a null value
     * means no timeout can fire any more.
     */
    public CountDownTimer timeoutTimer;
    /**
     * A sequence number passed to onSlotLoaded. Each call reads it and then increments it, so the
     * first notice for this wrapper carries 0 and the second carries 1, whether it comes from the
     * timer or from a source. It is a plain int with no synchronisation.
     */
    public int reportCount = 0;
    //防止重复请求上报
    public AtomicBoolean timedOut = new AtomicBoolean(false);

    /**
     * Stores the collaborators, stamps the start time on adInfo and begins loading. The result
     * arrives later through callback, never as a return value.
     */
    public AdWrapper(Activity activity, AdCallback2 callback,
                     AdRequestConfig requestConfig, AdConfig.AdItem adInfo, List<AdErrorLog> results, AdViewListener adListener) {
        // On this early return every field keeps its default: there is no timer, no container and
        // no load, so callback is never called for this wrapper.
        if (activity == null || activity.isFinishing() || adInfo == null) {
            return;
        }
        this.callback = callback;
        this.requestConfig = requestConfig;
        this.adListener = adListener;
        this.adInfo = adInfo;
        this.results = results;
        adInfo.markStartTime();
        this.self = this;

        // The countdown starts before initView is queued, so the time limit also covers container
        // creation and SDK setup, not only the network request.
        startTimeout(adInfo);
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                initView(activity);
            }
        });

    }

    /**
     * 加载csj 穿山甲广告
     */
    public final void loadToutiaoSplash(Context context) {
        // Reports the request, creates a TTAdNative for this context and loads one ad.
        // CsjLoadListener then handles the render result.
        AdEventReporter.getInstance().reportSourceRequestBean(adInfo);
        AdLog.info("TT splash ad 开始请求" + adInfo.getSlotId());
        toutiaoAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // Clears the click-eye showing state that an earlier splash may have left behind, before a
        // new one is requested.
        SplashClickEye.getInstance(context).setShowing(false);
        AdSlot adSLot;
        // The image size is in pixels, the configured size times density (360 at density 3.0 gives
        // 1080), while the express size is passed in the configured units. The shake button
        // follows adInfo.isExpose().
        DisplayMetrics displayMetrics = DeviceUtils.getRealScreenMetrics(context);
        adSLot = new AdSlot.Builder()
                .setCodeId((adInfo.getSlotId()))
                .setImageAcceptedSize((int) (requestConfig.getWidth() * displayMetrics.density), (int) (requestConfig.getHeight() * displayMetrics.density))
                .setExpressViewAcceptedSize(requestConfig.getWidth(), requestConfig.getHeight())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setUserID("")
                .setMediaExtra("")
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashShakeButton(adInfo.isExpose())
                        .build()
                ).build();
        // CsjLoadListener receives the results. The last argument is the SDK fetch timeout taken
        // from requestConfig, which is separate from this wrapper's own countdown.
        toutiaoAdNative.loadSplashAd(adSLot, new CsjLoadListener(this, context), requestConfig == null ? 3600 : requestConfig.getFetchTimeout());
    }

    /**
     * Builds a listener and then creates and loads the SplashAd. Going by their bodies, c handles
     * a loaded ad, i handles a failure, j handles display, f handles a click and g handles a
     * close; the other methods only log or do nothing.
     */
    public final void loadBaiduSplash(Context context) {
        AdLog.info("BaiduSDK SplashAd 开始请求----" + adInfo.getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(adInfo);
        SplashInteractionListener listener = new SplashInteractionListener() {
            public void h() {

            }

            // Failure path. A null message is replaced by a default text. The failure is reported
            // to AdEventReporter even after a timeout, but results and callback are skipped then.
            public void i(String message) {
                if (message == null) {
                    message = "40004" + "BaiduSDK SplashAd onAdFailed";
                }
                AdLog.info("BaiduSDK SplashAd onAdFailed:请求失败 " + message);
                cancelTimeout();

                AdEventReporter.getInstance().reportSourceRequestFail(adInfo, "40000", message);
                if (timedOut.get()) {
                    return;
                }
                // 1. 同时添加结果到results列表
                addResult(adInfo, "BaiduSDK SplashAd onAdFailed: " + message);
                // 2. 通过callback通知用户加载失败
                callback.onSlotLoaded(adInfo, null, message, timedOut.get(), reportCount++);
            }

            /**
             * 广告展示回调
             */
            public void j() {
                // Display reports the exposure and passes the settled price to adListener through
                // notifyExposure.
                AdLog.info("BaiduSDK SplashAd onAdPresent 展示");
                AdEventReporter.getInstance().reportExpose(adInfo);
                notifyExposure(context, adInfo, adListener);
            }

            /**
             * 广告点击回调
             */
            public void f() {
                // Each click is reported and forwarded to adListener; repeated clicks are not
                // filtered.
                AdLog.info("BaiduSDK SplashAd onAdClick 点击");
                AdEventReporter.getInstance().reportClick(adInfo);
                adListener.onAdClick();
            }

            public void l() {
                AdLog.info("BaiduSDK SplashAd onLpClosed关闭");
            }

            /**
             * 广告关闭回调
             */
            public void g() {
                // A close reports to AdEventReporter and sends adListener the empty message, which
                // is the same close signal the other sources use.
                AdLog.info("BaiduSDK SplashAd onAdDismissed关闭");
                AdEventReporter.getInstance().reportClose(adInfo);
                adListener.onAdMessage("");
            }

            public void e() {
                AdLog.info("BaiduSDK SplashAd onAdCacheSuccess");
            }

            public void d() {
                AdLog.info("BaiduSDK SplashAd onAdCacheFailed");
            }

            public void k() {
            }

            // Handles a loaded ad. It cancels the countdown, sets the price, runs the bid check
            // and hands out a holder. Any exception inside becomes an onNoAD callback, including a
            // parse error in the second read of the eCPM text, and that callback is sent even
            // after a timeout.
            public void c() {
                try {
                    cancelTimeout();
                    // 0. 先设置价格
                    try {
                        // The ECPM level is text in cents: "1250" gives a price of 12.5. If
                        // parsing fails here, the earlier price is kept and the error is ignored.
                        if (baiduSplashAd != null && !TextUtils.isEmpty(baiduSplashAd.getECPMLevel())) {
                            adInfo.setPrice(Float.parseFloat(baiduSplashAd.getECPMLevel()) / 100);
                        }
                    } catch (Throwable e) {
                    }
                    // 1. 竞价广告 小于竞价价格
                    if (adInfo.getPosition() == 2 && adInfo.getSourceKind() == 1
                            && !TextUtils.isEmpty(baiduSplashAd.getECPMLevel())) {
                        // This is the bid branch: position 2, source kind 1 and a non-empty level.
                        // The bid must be strictly above getPriceMode(), so 12.5 against a floor
                        // of 12.5 loses. A loss is sent to the SDK through biddingFail with the
                        // floor as ecpm, is still reported as a successful request, and reaches
                        // callback as a failure.
                        if (!(Float.parseFloat(baiduSplashAd.getECPMLevel()) / 100 > adInfo.getPriceMode())) {
                            LinkedHashMap<String, Object> lossReportData = new LinkedHashMap<>();
                            lossReportData.put("ecpm", adInfo.getPriceMode());
                            lossReportData.put("adn", 1);
                            lossReportData.put("reason", "203");
                            BiddingListener lossListener = (result, currentCurrency, extra) -> {
                            };
                            baiduSplashAd.biddingFail(lossReportData, lossListener);
                            AdEventReporter.getInstance().reportSourceRequestSuccessBean(adInfo);

                            if (timedOut.get()) {
                                return;
                            }
                            // 1. 同时添加结果到results列表
                            addResult(adInfo, "Bidding failure :竞价价格小于最低价");
                            // 2. 通过callback通知
                            if (callback != null) {
                                // 2. 通过callback通知
                                callback.onSlotLoaded(adInfo, null, "onNoAD: Bidding failure :竞价价格小于最低价", timedOut.get(), reportCount++);
                            }
                            return;
                        }
                        // A winning bid marks the item visible. No biddingSuccess is sent on this
                        // branch.
                        adInfo.setVisible(true);
                    } else {
                        // 非竞价广告，通知竞胜
                        LinkedHashMap<String, Object> winReportData = new LinkedHashMap<>();
                        // Every other case, including bid items whose level is empty, reports a
                        // win with the raw level string as ecpm.
                        winReportData.put("ecpm", baiduSplashAd.getECPMLevel()); // 注意：ecpm是str类型
                        BiddingListener winListener = (result, currentCurrency, extra) -> {
                        };
                        baiduSplashAd.biddingSuccess(winReportData, winListener);
                    }

                    AdLog.info("BaiduSDK SplashAd onADLoaded 请求成功" + adInfo.getPrice() + "----" + adInfo.getSlotId());
                    // 1. 同时添加结果到results列表
                    addResult(adInfo, "success");

                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adInfo);

                    // With no container, no success callback is made, even though success has
                    // already been recorded and reported. The holder's tag is the SplashAd itself,
                    // and the ad is shown later from that tag.
                    if (splashContainer != null) {
                        AdViewHolder holder = new AdViewHolder();
                        holder.setData(self);
                        holder.setView(splashContainer);
                        holder.setTag(baiduSplashAd);
                        // 2. 通过callback通知用户加载成功
                        callback.onSlotLoaded(adInfo, holder, "", timedOut.get(), reportCount++);
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        // 2. 通过callback通知
                        callback.onSlotLoaded(adInfo, null, "onNoAD: " + e.getMessage(), timedOut.get(), reportCount++);
                    }
                }
            }
        };

        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Extras are strings. The 4200 timeout is fixed here and does not depend on the wrapper's
        // countdown. use_dialog_frame follows requestConfig.isAutoRefresh().
        builder.addExtra("timeout", "4200");
        builder.addExtra("displayDownloadInfo", "true");
        if (requestConfig.isAutoRefresh()) {
            builder.addExtra("use_dialog_frame", "true");
        } else {
            builder.addExtra("use_dialog_frame", "false");
        }
        // With a null context nothing is requested, so only the countdown can end this load.
        if (context == null) return;
        baiduSplashAd = new SplashAd(context, adInfo.getSlotId(), builder.build(), listener);
        baiduSplashAd.load();
    }

    /**
     * 加载广点通开屏广告
     */
    public final void loadGdtSplash(Context context) {
        // Builds the GDT listener, creates the SplashAD with a timeout from callback, sets the
        // shake flag and fetches the ad without showing it.
        AdLog.info("gdt splashad 开始请求----" + adInfo.getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(adInfo);
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                AdLog.info("gdt splashad onAdDismissed 关闭");
                AdEventReporter.getInstance().reportClose(adInfo);
                // new Handler() binds to the calling thread's Looper, and adListener gets the
                // empty close message 30 ms after the report.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdMessage("");
                    }
                }, 30);
            }

            @Override
            public void onNoAD(AdError adError) {
                AdLog.info("gdt splashad 请求失败----" + adInfo.getSlotId());
                cancelTimeout();
                // Any failure at position 2 sends a loss notification, whatever the source kind.
                if (adInfo.getPosition() == 2) {
                    sendBidNotification(false, 2);
                }
                AdEventReporter.getInstance().reportSourceRequestFail(adInfo, "40000", "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                if (timedOut.get()) {
                    return;
                }
                // 1. 同时添加结果到results列表
                addResult(adInfo, "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                // 2. 通过callback通知用户加载失败
                callback.onSlotLoaded(adInfo, null, "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg(), timedOut.get(), reportCount++);
            }

            @Override
            public void onADPresent() {
                AdLog.info("gdt splashad onADPresent");
            }

            @Override
            public void onADClicked() {
                // 广告点击回调
                AdLog.info("gdt splashad onADClicked 点击");
                AdEventReporter.getInstance().reportClick(adInfo);
                adListener.onAdClick();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                cancelTimeout();
                // 0. 先设置价格
                if (gdtSplashAd != null && gdtSplashAd.getECPM() > 0) {
                    // getECPM is in cents: 1250 gives 12.5. Zero or a negative value keeps the
                    // configured price.
                    adInfo.setPrice(gdtSplashAd.getECPM() / 100f);
                }
                // 1. 竞价广告 小于竞价价格
                if (adInfo.getPosition() == 2 && adInfo.getSourceKind() == 1) {
                    // The comparison is strict, so a bid equal to the floor loses. The loss goes
                    // to the SDK through sendBidNotification before the failure is reported and
                    // called back.
                    if (!(gdtSplashAd.getECPM() / 100f > adInfo.getPriceMode())) {
                        sendBidNotification(false, 2);
                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(adInfo);
                        if (timedOut.get()) {
                            return;
                        }
                        // 1. 同时添加结果到results列表
                        addResult(adInfo, "Bidding failure :竞价价格小于最低价");
                        // 2. 通过callback通知
                        if (callback != null) {
                            // 2. 通过callback通知
                            callback.onSlotLoaded(adInfo, null, "onNoAD: Bidding failure :竞价价格小于最低价", timedOut.get(), reportCount++);
                        }
                        return;
                    }
                    // A winning bid marks the item visible. The else branch below passes the
                    // configured price back as cents through setBidECPM, so 12.5 becomes 1250.
                    adInfo.setVisible(true);
                } else {
                    // 非竞价
                    gdtSplashAd.setBidECPM((int) (adInfo.getPrice() * 100));
                }

                AdLog.info("gdt splashad 请求成功 ecpm：" + adInfo.getPrice() + "----" + adInfo.getSlotId());
                // 1. 同时添加结果到results列表
                addResult(adInfo, "success");

                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adInfo);

                // Unlike the Baidu path, the holder is built and called back whether or not
                // splashContainer exists. Its tag is the SplashAD, which is shown later.
                AdViewHolder holder = new AdViewHolder();
                holder.setData(self);
                holder.setView(splashContainer);
                holder.setTag(gdtSplashAd);

                if (gdtSplashAd != null) {
                    AdLog.info("GDT SplashAd ecpm: " + adInfo.getPrice());
                    // 为避免当 gdtSplashAd==null时调用gdtSplashAd.setDownloadConfirmListener空指针异常  所以判断
                    if (gdtSplashAd != null && requestConfig.isAutoRefresh()) {
                        // The download confirmation listener is attached only when
                        // requestConfig.isAutoRefresh() is true.
                        gdtSplashAd.setDownloadConfirmListener(DownloadConfirm.LISTENER);
                    }
                }
                // 2. 通过callback通知用户加载成功
                callback.onSlotLoaded(adInfo, holder, "", timedOut.get(), reportCount++);
            }

            @Override
            public void onADExposure() {
                AdLog.info("gdt splashad onADExposure 展示");
                AdEventReporter.getInstance().reportExpose(adInfo);
                // 广告曝光回调
                notifyExposure(context, adInfo, adListener);
            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

        };
        if (context == null) return;
        // The SDK timeout comes from callback.getTimeout(), truncated to int, and not from
        // requestConfig.
        int timeout = (int) callback.getTimeout();
        // A non-empty creative selects the constructor that also takes adInfo.getCreative().
        if (!TextUtils.isEmpty(adInfo.getCreative())) {
            gdtSplashAd = new SplashAD(context, adInfo.getSlotId(), listener, timeout, adInfo.getCreative());
        } else {
            gdtSplashAd = new SplashAD(context, adInfo.getSlotId(), listener, timeout);
        }

        Map<String, String> extra = new HashMap<>();
        // 1 = 可摇动，0 = 不可以摇动
        extra.put("shakable", adInfo.isExpose() ? "1" : "0");
        // The shake flag goes through GlobalSetting rather than through the SplashAD, so it has to
        // be set before fetchAdOnly.
        GlobalSetting.setExtraUserData(extra);
        gdtSplashAd.fetchAdOnly();
    }

    /**
     * 加载奇盟开屏广告
     */
    public final void loadQmSplash(Activity activity) {
        AdLog.info("QMSDK loadQMSplashAd 开始请求----" + adInfo.getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(adInfo);
        Bundle bundle = new Bundle();
        // Builds one request with the slot id, type 6, an empty Bundle and a listener. Going by
        // their bodies, b handles failure and a handles a loaded ad.
        AdRequestParam adRequestParam = new AdRequestParam.Builder()
                .adslotID(adInfo.getSlotId())
                .adType(6)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    // Failure path. Reported to AdEventReporter even after a timeout; results and
                    // callback are skipped then.
                    public void b(String s) {
                        AdLog.error("iQMSplashExpressAd onLoadFailure NativeAD onNoAD" + s);
                        AdLog.info("iQMSplashExpressAd SplashAd onError");
                        cancelTimeout();
                        AdEventReporter.getInstance().reportSourceRequestFail(adInfo, "40000", "onError: " + s);
                        if (timedOut.get()) {
                            return;
                        }
                        // 1. 同时添加结果到results列表
                        addResult(adInfo, "onError: " + s);
                        // 2. 通过callback通知用户加载失败
                        callback.onSlotLoaded(adInfo, null, "onError: " + s, timedOut.get(), reportCount++);
                    }


                    // Success path. A null object still gets a callback, but it is not checked
                    // against the timeout and records no result.
                    public void a(IMultiAdObject iMultiAdObject) {
                        cancelTimeout();
                        if (iMultiAdObject != null) {
                            try {
                                iMultiAdObject.setADStateListener(new IMultiAdObject.ADStateListener() {

                                    public void a(int state, @NonNull Bundle bundle) {
                                    }
                                });
                                // ECPM is in cents: 1250 gives 12.5. A non-positive value keeps
                                // the configured price.
                                if (iMultiAdObject.getECPM() > 0) {
                                    adInfo.setPrice(iMultiAdObject.getECPM() / 100f);
                                }

                                if (adInfo.getPosition() == 2 && adInfo.getSourceKind() == 1) {
                                    // This source uses >=, so a bid equal to the floor wins here,
                                    // while the other sources treat it as a loss.
                                    if (!(iMultiAdObject.getECPM() / 100f >= adInfo.getPriceMode())) {
                                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(adInfo);
                                        if (timedOut.get()) {
                                            return;
                                        }
                                        // 1. 同时添加结果到results列表
                                        addResult(adInfo, "Bidding failure :竞价价格小于最低价");
                                        // 2. 通过callback通知
                                        if (callback != null) {
                                            // 2. 通过callback通知
                                            callback.onSlotLoaded(adInfo, null, "onNoAD: Bidding failure :竞价价格小于最低价", timedOut.get(), reportCount++);
                                        }
                                        return;
                                    } else {
                                        adInfo.setVisible(true);
                                    }
                                }
                                AdLog.info("QMSDK SplashAd onADLoaded 请求成功" + adInfo.getPrice() + "----" + adInfo.getSlotId());
                                // 1. 同时添加结果到results列表
                                addResult(adInfo, "success");
                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adInfo);
                                // Title, first image URL (empty when there are none) and
                                // description are copied onto adInfo only when a container exists.
                                // The holder's tag is the ad object, which showQmSplash renders
                                // later.
                                if (splashContainer != null) {
                                    AdViewHolder holder = new AdViewHolder();
                                    holder.setData(self);
                                    holder.setView(splashContainer);
                                    holder.setTag(iMultiAdObject);
                                    adInfo.setTitle(iMultiAdObject.getTitle());
                                    adInfo.setImageUrl(iMultiAdObject.getImageUrls().size() > 0 ? iMultiAdObject.getImageUrls().get(0) : "");
                                    adInfo.setExtraData(iMultiAdObject.getDesc());
                                    // 2. 通过callback通知用户加载成功
                                    callback.onSlotLoaded(adInfo, holder, "", timedOut.get(), reportCount++);
                                }
                            } catch (Throwable e) {
                                // Exceptions in this block, for example from getImageUrls, become
                                // an onNoAD callback even after a timeout.
                                if (callback != null) {
                                    // 2. 通过callback通知
                                    callback.onSlotLoaded(adInfo, null, "onNoAD: " + e.getMessage(), timedOut.get(), reportCount++);
                                }
                            }
                        } else {
                            // 2. 通过callback通知
                            if (callback != null) {
                                callback.onSlotLoaded(adInfo, null, "onNoAD: " + "AD is null", timedOut.get(), reportCount++);
                            }
                        }

                    }
                })
                .extraBundle(bundle)
                .build();
        IMultiAdRequest adRequest = AiClkAdManager.getInstance().createAdRequest();
        // If the manager returns no request object, nothing is sent and only the countdown ends
        // the load.
        if (adRequest != null) {
            adRequest.invokeADV(adRequestParam);
        }

    }

    /**
     * 加载快手开屏广告
     */
    public final void loadKsSplash(Context context) {
        AdLog.info("KS SplashAd 开始请求" + adInfo.getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(adInfo);

        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {
            SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
            // 设置splash摇一摇是否打开  true 关闭，false 开启
            splashAdExtraData.setDisableShakeStatus(!adInfo.isExpose());
            // The slot id must parse as a long. A NumberFormatException propagates to initView,
            // which prints it, and then the countdown reports the timeout.
            KsScene splashScene = new KsScene.Builder(Long.parseLong(adInfo.getSlotId()))
                    .setSplashExtraData(splashAdExtraData)
                    .build();
            // A non-empty creative is passed to the scene as its bid response.
            if (!TextUtils.isEmpty(adInfo.getCreative())) {
                splashScene.setBidResponse(adInfo.getCreative());
            }
            loadManager.loadSplashScreenAd(splashScene, new KsLoadListener(this, context));
        } else {
            // With no load manager the failure is handled at once. The report text says Timeout if
            // the countdown has already fired. addResult and the callback run in either case, and
            // addResult records nothing after a timeout.
            cancelTimeout();
            AdEventReporter.getInstance().reportSourceRequestFail(adInfo, "40000", timedOut.get() ? "Timeout" : "KsAdSDK.getAdManager() == null");

            // 1. 同时添加结果到results列表
            addResult(adInfo, " KsAdSDK.getAdManager() == null");
            // 2. 通过callback通知用户加载失败
            callback.onSlotLoaded(adInfo, null, "40007" + " " + "KsAdSDK.getAdManager() == null", timedOut.get(), reportCount++);
        }
    }

    /**
     * 加载穿云广告
     */
    public final void loadCloooudSplash(Context context) {
        AdLog.info("adx loadCloooudSplashAd 开始请求: ");
        AdEventReporter.getInstance().reportSourceRequestBean(adInfo);
        // No explicit load call is made here. The CAdView is created with the configured width and
        // height, CloooudListener receives its events, and the view goes into the container
        // straight away.
        cloooudView = new CAdView(context, CAdType.SplashAd, adInfo.getSlotId(), requestConfig.getWidth(), requestConfig.getHeight());
        cloooudView.setListener(new CloooudListener(this, context));
        cloooudView.setShakeEnable(adInfo.isExpose());
        // Anything already in the container is removed first, so the container holds only this
        // view.
        splashContainer.removeAllViews();
        splashContainer.addView(cloooudView);
    }

    /**
     * 加载讯飞开屏广告
     */
    public final void loadIflySplash(Activity activity) {
        // The whole request, including creation of the SDK object, runs in IflySplashLoadTask on the UI
        // thread.
        ThreadUtils.runOnUiThread(new IflySplashLoadTask(this, activity));
    }


    /**
     * 加载tanx 开屏广告
     */
    public final void loadTanxSplash(Activity activity) {
        AdLog.info("TANXSDK loadTanxSplashAd 开始请求----" + adInfo.getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(adInfo);
        TanxAdSlot adSlot = new TanxAdSlot.Builder()
                .adCount(1)// 请求的广告数量
                .pid(adInfo.getSlotId())// 广告位id
                .build();
        // The loader is kept in tanxLoader because TanxLoadListener later calls biddingResult on
        // it and destroy releases it.
        tanxLoader = TanxSdk.getSDKManager().createAdLoader(activity);
        tanxLoader.loadSplashAd(adSlot, new TanxLoadListener(this, activity));
    }

    /**
     * 加载jd开屏广告
     */
    public final void loadJdSplash(final Activity activity) {
        AdLog.info("JDSDK loadJDSplashAd 开始请求----" + adInfo.getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(adInfo);
        // The size is in dp, pixels divided by density: 1080 px at 3.0 gives 360. The tolerate
        // time of 3.5 s, the visible skip button and the skip time of 5 are fixed.
        JADSlot adSlot = new JADSlot.Builder()
                //广告位ID
                .setSlotID(adInfo.getSlotId())
                .setSize(DeviceUtils.getScreenMetrics(activity).widthPixels / DeviceUtils.getScreenMetrics(activity).density, DeviceUtils.getScreenMetrics(activity).heightPixels / DeviceUtils.getScreenMetrics(activity).density)
                // 开屏广告请求超时时间(秒)
                .setTolerateTime(3.5f)
                //设置广告的跳过按钮是否隐藏
                .setSkipButtonHidden(false)
                .setSkipTime(5)
                .build();

        // 创建 JADSplash 对象
        jdSplash = new JADSplash(activity, adSlot);
        // jdSplash is kept in a field so that g can read price and material from it and destroy
        // can release it.
        jdSplash.loadAd(new JADSplashListener() {
            public void a() {
                // 广告点击时调用
                AdLog.info("iJDSplashExpressAd onAdClicked");
                AdEventReporter.getInstance().reportClick(adInfo);
                adListener.onAdClick();
            }

            public void b() {
                // 广告关闭时调用
                AdLog.info("JD splashad onAdDismissed 关闭");
                AdEventReporter.getInstance().reportClose(adInfo);
                // adListener gets the empty close message 30 ms after the report, on a Handler for
                // the calling thread's Looper.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdMessage("");
                    }
                }, 30);

            }

            public void c() {
                // 广告展现成功时调用
                AdLog.info("JD splashad onADExposure 展示");
                AdEventReporter.getInstance().reportExpose(adInfo);
                notifyExposure(activity, adInfo, adListener);
            }

            // Failure path. The SDK code goes into the report; results and callback are skipped
            // after a timeout.
            public void d(int code, String message) {
                // 广告请求失败时调用
                AdLog.error("iJDSplashExpressAd onLoadFailure NativeAD onNoAD" + code + message);
                AdLog.info("iJDSplashExpressAd SplashAd onError");
                cancelTimeout();
                AdEventReporter.getInstance().reportSourceRequestFail(adInfo, code + "", "onError: " + message);
                if (timedOut.get()) {
                    return;
                }
                // 1. 同时添加结果到results列表
                addResult(adInfo, "onError: " + message);
                // 2. 通过callback通知用户加载失败
                callback.onSlotLoaded(adInfo, null, "onError: " + message, timedOut.get(), reportCount++);
            }

            public void e() {
            }

            // f handles its error exactly like d, with the same report, timeout check, result and
            // callback.
            public void f(int code, String message) {
                AdLog.info("iTanxSplashExpressAd SplashAd onError");
                cancelTimeout();
                AdEventReporter.getInstance().reportSourceRequestFail(adInfo, code + "", "onError: " + message);
                if (timedOut.get()) {
                    return;
                }
                // 1. 同时添加结果到results列表
                addResult(adInfo, "onError: " + message);
                // 2. 通过callback通知用户加载失败
                callback.onSlotLoaded(adInfo, null, "onError: " + message, timedOut.get(), reportCount++);
            }

            // Success path. The rendered view is passed in and becomes both the holder's view and
            // its tag, instead of splashContainer.
            public void g(View view) {
                try {
                    cancelTimeout();
                    // 0. 先设置价格
                    try {
                        if (jdSplash != null && jdSplash.getJADExtra() != null) {
                            // The price from getJADExtra is in cents: 1250 gives 12.5. Errors
                            // while reading it are swallowed.
                            adInfo.setPrice(jdSplash.getJADExtra().getPrice() / 100f);
                        }
                    } catch (Throwable e) {

                    }
                    // 1. 竞价广告 小于竞价价格
                    if (adInfo.getPosition() == 2 && adInfo.getSourceKind() == 1 && jdSplash.getJADExtra() != null) {
                        // The comparison is strict, so a price equal to the floor loses. When
                        // getJADExtra is null, the bid check is skipped and the ad is accepted.
                        if (!(jdSplash.getJADExtra().getPrice() / 100f > adInfo.getPriceMode())) {
                            AdEventReporter.getInstance().reportSourceRequestSuccessBean(adInfo);
                            if (timedOut.get()) {
                                return;
                            }
                            // 1. 同时添加结果到results列表
                            addResult(adInfo, "Bidding failure :竞价价格小于最低价");
                            // 2. 通过callback通知
                            if (callback != null) {
                                // 2. 通过callback通知
                                callback.onSlotLoaded(adInfo, null, "onNoAD: Bidding failure :竞价价格小于最低价", timedOut.get(), reportCount++);
                            }
                            return;
                        } else {
                            adInfo.setVisible(true);
                        }
                    }

                    AdLog.info("JDSDK SplashAd onADLoaded 请求成功" + adInfo.getPrice() + "----" + adInfo.getSlotId());
                    // 1. 同时添加结果到results列表
                    addResult(adInfo, "success");
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adInfo);

                    // Material fields are copied only when they exist, using the first image URL
                    // or an empty string. With no container, no callback is made.
                    if (splashContainer != null) {
                        AdViewHolder holder = new AdViewHolder();
                        holder.setData(self);
                        if (jdSplash.getJADMaterialData() != null) {
                            adInfo.setTitle(jdSplash.getJADMaterialData().getTitle());
                            adInfo.setImageUrl(jdSplash.getJADMaterialData().getImageUrls().size() > 0 ? jdSplash.getJADMaterialData().getImageUrls().get(0) : "");
                            adInfo.setExtraData(jdSplash.getJADMaterialData().getDescription());
                        }
                        holder.setView(view);
                        holder.setTag(view);
                        callback.onSlotLoaded(adInfo, holder, "", timedOut.get(), reportCount++);
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        // 2. 通过callback通知
                        callback.onSlotLoaded(adInfo, null, "onNoAD: " + e.getMessage(), timedOut.get(), reportCount++);
                    }
                }
            }
        });
    }

    /**
     * Idempotent. The first call cancels the timer and sets it to null, and later calls find null.
     * Each load callback calls this first so that the countdown cannot fire after a real result.
     */
    public void cancelTimeout() {
        CountDownTimer timer = this.timeoutTimer;
        if (timer != null) {
            timer.cancel();
            this.timeoutTimer = null;
        }
    }

    /**
     * 释放各广告源持有的资源
     */
    public void destroy(Context context) {
        // Releases each SDK object that was created, then cancels the countdown and resets
        // SplashClickEye. An exception at any step silently skips all the steps after it.
        try {
            if (cloooudView != null) {
                cloooudView.onDestroyAd();
            }
            // The GDT and CSJ objects are only dropped; no SDK release call is made for them.
            if (gdtSplashAd != null) {
                gdtSplashAd = null;
            }
            if (toutiaoAdNative != null) {
                toutiaoAdNative = null;
            }
            if (baiduSplashAd != null) {
                baiduSplashAd.destroy();
            }

            if (tanxLoader != null) {
                tanxLoader.destroy();
                tanxLoader = null;
            }

            if (jdSplash != null) {
                jdSplash.destroy();
                jdSplash = null;
            }

            if (iflySplash != null) {
                iflySplash.destroy();
            }
            cancelTimeout();
            SplashClickEye.getInstance(context).reset();
        } catch (Throwable e) {
        }
    }

    /**
     * 穿云特有getMaterialType
     */
    public int getMaterialType() {
        // Material types 1, 2 and 3 from the cloooud view pass through unchanged. Any other value,
        // or no view at all, gives -1.
        if (cloooudView != null) {
            int materialType = cloooudView.getSplashAdMaterialType();
            switch (materialType) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    return -1;
            }
        }
        return -1;
    }

    /**
     * Creates splashContainer from the application context and dispatches on adInfo.getAdSource().
     * Every load method runs after the container exists, and several of them use it without a null
     * check.
     */
    public final void initView(final Activity activity) {
        try {
            if (activity == null || activity.isFinishing()) {
                AdLog.info("initView: 传入activity为空");
                return;
            }
            // The application context is used so that the container does not hold the activity.
            // Its id comes from AdUtil.nextSequence().
            splashContainer = new FrameLayout(activity.getApplicationContext());
            splashContainer.setId(AdUtil.nextSequence());
            AdSource adSource = adInfo.getAdSource();
            switch (adSource) {
                case TOUTIAO: //"穿山甲"
                    loadToutiaoSplash(activity);
                    break;
                case GDT: //"广点通"
                    loadGdtSplash(activity);
                    break;
                case BAIDU: //"百度"
                    loadBaiduSplash(activity);
                    break;
                case KUAISHOU: //"快手"
                    loadKsSplash(activity);
                    break;
                case CLOOOUD: //"穿云"
                    loadCloooudSplash(activity);
                    break;
                case IFLY: // 讯飞
                    loadIflySplash(activity);
                    break;
                case JD: // 京东
                    loadJdSplash(activity);
                    break;
                case TANX: // tanx
                    loadTanxSplash(activity);
                    break;
                case QM: // QM
                    loadQmSplash(activity);
                    break;
                // An unknown source ends the load at once with a callback, which is skipped after
                // a timeout, but records no result.
                default: {
                    cancelTimeout();
                    if (timedOut.get()) {
                        return;
                    }
                    callback.onSlotLoaded(adInfo, null, " 不可用的dsp广告位", timedOut.get(), reportCount++);
                    break;
                }
            }
        } catch (Exception e) {
            // Exceptions from any load method are printed and swallowed. If the countdown is
            // running, it then reports the timeout.
            e.printStackTrace();
        }
    }

    /**
     * Runs only for a CSJ ad shown in a live activity. It installs SplashClickEyeHandler over
     * splashContainer, using the full-screen setting, and attaches the ad view to the window's
     * decor view.
     */
    public final void setupClickEye(Activity activity, CSJSplashAd csjSplashAd, View adView) {
        if (csjSplashAd == null || adView == null || activity == null || activity.isFinishing()) return;
        csjSplashAd.setSplashClickEyeListener(new SplashClickEyeHandler(activity, csjSplashAd, splashContainer, requestConfig.isFullScreen()));
        SplashClickEye.getInstance(activity).attach(csjSplashAd, adView, activity.getWindow().getDecorView(), activity);
    }

    /**
     * 展示tanx开屏广告并通知加载成功
     */
    public final void showTanxAd(Context context, ITanxSplashExpressAd splashAd) {
        // Called once a Tanx ad is accepted. It wires the display listener, puts the ad view into
        // splashContainer at full size, records success and calls back. There is no timeout check
        // here: addResult then records nothing, but the callback still runs.
        AdLog.info("TANXSDK loadTanxSplashAd 开始成功----" + adInfo.getPrice());
        splashAd.setOnSplashAdListener(new ITanxSplashExpressAd.OnSplashAdListener() {
            // 是否已经展示过，未展示时忽略关闭回调
            public boolean adShown = false;

            public void a() {
                AdLog.info("iTanxSplashExpressAd onAdClicked");
                AdEventReporter.getInstance().reportClick(adInfo);
                adListener.onAdClick();
            }

            public void b() {
                AdLog.info("iTanxSplashExpressAd onAdDismissed");
                AdEventReporter.getInstance().reportClose(adInfo);
                adListener.onAdMessage("callback:onSkippedAd");
            }

            // c ignores calls until f has marked the ad as shown, so a close that comes before
            // display reports nothing.
            public void c() {
                if (!adShown) {
                    return;
                }
                AdLog.info("iTanxSplashExpressAd onAdDismissed11");
                AdEventReporter.getInstance().reportClose(adInfo);
                adListener.onAdMessage("");
            }

            // e is handled like a click: it is reported as a click and forwarded to onAdClick.
            public void e() {
                AdLog.info("iTanxSplashExpressAd onAdShake");
                AdEventReporter.getInstance().reportClick(adInfo);
                adListener.onAdClick();
            }

            public void f() {
                AdLog.info("iTanxSplashExpressAd onAdShow");
                adShown = true;
                AdEventReporter.getInstance().reportExpose(adInfo);
                notifyExposure(context, adInfo, adListener);
            }

            // g forwards the error text to adListener.onAdFailed and does not touch results or
            // callback.
            public void g(TanxError tanxError) {
                adListener.onAdFailed("code: " + tanxError.toString());
            }

            public void d(ITanxSplashExpressAd ad) {
            }
        });
        splashContainer.removeAllViews();
        // -1 is MATCH_PARENT for both width and height, so the ad view fills the container.
        splashContainer.addView(splashAd.getAdView(), new ViewGroup.LayoutParams(-1, -1));
        addResult(adInfo, "success");
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(adInfo);
        AdViewHolder holder = new AdViewHolder();
        holder.setData(self);
        // Title, image URL and description are copied only when both the bid info and its material
        // exist.
        if (splashAd.getBidInfo() != null && splashAd.getBidInfo().getMaterialBean() != null) {
            adInfo.setTitle(splashAd.getBidInfo().getMaterialBean().getTitle());
            adInfo.setImageUrl(splashAd.getBidInfo().getMaterialBean().getImageUrl());
            adInfo.setExtraData(splashAd.getBidInfo().getMaterialBean().getDescription());
        }
        holder.setView(splashContainer);
        holder.setTag(splashAd);
        callback.onSlotLoaded(adInfo, holder, "", timedOut.get(), reportCount++);
    }

    /**
     * 曝光后回传广告位、结算价格和广告源
     */
    public final void notifyExposure(Context context, AdConfig.AdItem ad, AdViewListener adViewListener) {
        // Reports the settled price in cents as price × 100 × rate / 100. Price 12.5 with rate 80
        // gives 1250 × 0.8 = 1000. (AdEvent carries the slot and source too.)
        adViewListener.onAdLoaded(new AdInfoContainer.AdEvent() {

            @Override
            public String getSlotId() {
                return ad.getSlotId();
            }

            // Worked through the existing formula, price 10 with rate 50 gives 1000 × 0.5 = 500.
            // The value is computed on each call, so it reflects the price at that moment.
            @Override
            public int getSettlePrice() {
                return multiplyToInt(multiply2(ad.getPrice(), 100.0), divide2(PolyConfig.getSettleRate(context), 100.0));
            }

            @Override
            public int getSourceCode() {
                return ad.getAdSource().getCode();
            }

        });
    }

    /**
     * Renders a QM ad loaded by loadQmSplash into splashContainer, replacing its contents. Going
     * by their bodies, a handles a click, b handles display, and c and d handle a close.
     */
    public void showQmSplash(Context context, IMultiAdObject iMultiAdObject) {
        splashContainer.removeAllViews();
        iMultiAdObject.showSplashView(splashContainer, new IMultiAdObject.SplashEventListener() {
            public void a() { //广告点击
                AdLog.info("iQMSplashExpressAd onAdClicked");
                AdEventReporter.getInstance().reportClick(adInfo);
                if (adListener != null) {
                    adListener.onAdClick();
                }
            }

            public void b() { //广告展示
                AdLog.info("iQMSplashExpressAd onAdShow");
                AdEventReporter.getInstance().reportExpose(adInfo);
                notifyExposure(context, adInfo, adListener);

                if (iMultiAdObject != null) {
                    // The win notice sends the object's ECPM minus 100, so 1250 becomes 1150.
                    iMultiAdObject.winNotice(iMultiAdObject.getECPM() - 100);
                }
            }

            // c and d do the same thing: each reports a close, signals adListener and destroys the
            // ad object.
            public void c() {// 关闭
                AdEventReporter.getInstance().reportClose(adInfo);
                if (adListener != null) {
                    adListener.onAdMessage("");
                }
                if (iMultiAdObject != null) {
                    iMultiAdObject.destroy();
                }
            }

            public void d() {
                AdEventReporter.getInstance().reportClose(adInfo);
                if (adListener != null) {
                    adListener.onAdMessage("");
                }
                if (iMultiAdObject != null) {
                    iMultiAdObject.destroy();
                }
            }
        });
    }


    /**
     * Only ads whose interaction type is 4 get a listener, and other ads leave downloadStatus
     * unchanged. Each callback writes its state only when it differs, and onIdle leaves the status
     * as it is.
     */
    public final void bindDownloadListener(CSJSplashAd ad) {
        if (ad == null) {
            return;
        }
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadStatus != DownloadState.STATE_DOWNLOADING) {
                    downloadStatus = DownloadState.STATE_DOWNLOADING;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadStatus != DownloadState.STATE_PAUSED) {
                    downloadStatus = DownloadState.STATE_PAUSED;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (downloadStatus != DownloadState.STATE_FAILED) {
                    downloadStatus = DownloadState.STATE_FAILED;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (downloadStatus != DownloadState.STATE_FINISHED) {
                    downloadStatus = DownloadState.STATE_FINISHED;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (downloadStatus != DownloadState.STATE_INSTALLED) {
                    downloadStatus = DownloadState.STATE_INSTALLED;
                }
            }
        });
    }

    /**
     * Arms the countdown for this load. If it finishes before any source cancels it, the load is
     * recorded as Timeout and callback is told so.
     */
    public final void startTimeout(AdConfig.AdItem ad) {
        if (ad == null) {
            return;
        }
        // 超时时长（秒），竞价广告取另一项配置，为0时默认2秒
        double recvPrice = ad.getParent().getBidFloor();
        // Source kind 1 reads the parent's weight instead of its bid floor.
        if (ad.getSourceKind() == 1) {
            recvPrice = ad.getParent().getWeight();
        }
        try {
            // The duration is in ms: a value of 1.5 gives 1500 ms, and 0 gives the 2000 ms
            // default. Ticks every 100 ms are ignored.
            timeoutTimer = new CountDownTimer(recvPrice == 0 ? 2000 : (long) (recvPrice * 1000), 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // 统一在这里进行超时处理：标记超时后，其他回调不再添加结果和通知callback
                    addResult(ad, "Timeout");
                    // The flag is set after addResult because addResult returns early once the
                    // flag is true. Swapping the two lines would drop the Timeout entry.
                    timedOut.set(true);
                    if (callback != null) {
                        // This notice carries timedOut true. Source callbacks that arrive later
                        // see the same flag: most failure paths stop, while success paths still
                        // call back with it set.
                        callback.onSlotLoaded(ad, null, "onError: Timeout", timedOut.get(), reportCount++);
                    }
                }
            };
            timeoutTimer.start();
        } catch (Exception e) {
            // If construction throws, no countdown exists, and only the source's own callbacks can
            // end the load.
            timeoutTimer = null;
        }
    }

    // 记录广告源的请求结果
    public final void addResult(AdConfig.AdItem ad, String message) {
        // Nothing is recorded after a timeout, so the Timeout entry written by the timer is the
        // last entry for this wrapper.
        if (timedOut.get()) {
            return;
        }
        AdErrorLog result = new AdErrorLog(ad.getParentAppId(), ad.getParentSlotId(),
                message, ad.getAdSource().getName(), ad.getLevel(), ad.getStrategySort(), ad.getPrice());
        // Only the exact text success counts as 1. Bid losses, errors and Timeout are 0.
        result.setResult(message.equals("success") ? 1 : 0);
        // 添加广告位adSlotId
        result.setSlotId(ad.getSlotId());
        // The list is created on first use if it was null. This covers a wrapper built with null
        // results.
        if (results == null) {
            results = new ArrayList<>();
        }
        results.add(result);
    }

    /**
     * Shared failure helper used by TanxLoadListener. It records the error and calls back unless
     * the load has already timed out, and it does not report to AdEventReporter.
     */
    public final void reportFailure(String error) {
        if (timedOut.get()) {
            return;
        }
        addResult(adInfo, error);
        callback.onSlotLoaded(adInfo, null, error, timedOut.get(), reportCount++);
    }

    /**
     * @param isWin 是否是竞胜 true竞胜 false竞败
     */
    public void sendBidNotification(boolean isWin, int sourceKind) {
        // Acts only when a GDT ad exists. Prices go out as cents, so 12.5 becomes 1250. On a loss,
        // sourceKind is passed as the second argument together with a fixed text.
        if (gdtSplashAd != null && adInfo != null) {
            if (!isWin) {
                gdtSplashAd.sendLossNotification((int) (adInfo.getPrice() * 100), sourceKind, "WinAdnID");
            } else {
                gdtSplashAd.sendWinNotification((int) (adInfo.getPrice() * 100));
            }
        }
    }

    public AdConfig.AdItem getAdSlot() {
        return adInfo;
    }
}
