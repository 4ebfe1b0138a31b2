/*
 * Loads native template and self-rendered feed ads from many ad SDKs and turns each SDK's result
 * into NativeAdsResponse objects for a subclass. A caller starts a load with loadAdAsync, which
 * hands doLoad to ThreadUtils.execute and starts a CountDownTimer; the subclass's doLoad picks one
 * of the load methods, whose SDK listener later calls onAdsReady with the built responses or
 * onAdFailed with a message. The listeners shown here cancel the timer on arrival, and the shared
 * timedOut flag, set when the timer fires, makes failure callbacks that check it return before
 * fillResult and onAdFailed. Between the price lookup and building responses most loaders run the
 * same floor check against the source's ratio and price mode, and fillResult copies the outcome
 * into the AdErrorLog. The responses field holds the list from the latest load that assigned it
 * and is also read by the JD feed callbacks and, through the static accessors, by the helper
 * listener classes.
 */
package app.ad.natives;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;
import com.jd.ad.sdk.nativead.JADNative;
import com.jd.ad.sdk.nativead.JADNativeLoadListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.open.ad.cloooud.api.CNativeVideoAd;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.NativeAdsResponse;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;

import ad.banner.AdConfig;
import ad.banner.AdErrorLog;
import ad.banner.AdEventReporter;
import ad.sdk.core.util.DeviceUtils;
import ad.banner.DownloadConfirm;
import ad.banner.ThreadUtils;
import ad.report.util.AdLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 原生模版和 自渲染加载器
 */

public abstract class NativeAdLoader2 {
    /**
     * Most success paths assign a fresh list here before calling onAdsReady, so a later load on
     * the same loader replaces what an earlier one stored; loadGdtExpressAd builds its list in a
     * local variable and leaves this field untouched. The JD feed click, close and expose
     * callbacks read element 0 of whatever list this field holds at that moment.
     */
    public List<NativeAdsResponse> responses;
    public NativeExpressAD expressAd;
    /**
     * The constructor overwrites this default from the config. The GDT loaders turn WIFI into
     * auto-play code 0, NEVER into 2 and ALWAYS or any other value into 1, while the TT template
     * and draw loaders only switch auto-play off for NEVER.
     */
    public AdRequestConfig.VideoAutoPlayPolicy autoPlayPolicy = AdRequestConfig.VideoAutoPlayPolicy.ALWAYS;
    public boolean detailPageEnabled = true;
    /**
     * A height of 0 is swapped for 100 in the JD slots and for -2 in the GDT template size, but
     * the TT loaders pass it on unchanged, and the TT feed loader multiplies it by screen density.
     */
    public int height = 0;
    public int width = 0;
    /**
     * Only used when a load is not disposable; it is clipped to 10 for the GDT and TT requests and
     * to 5 for the KS requests, so an adCount of 15 asks GDT for 10 ads and KS for 5.
     */
    public int adCount = 1;
    public boolean soundEnabled = false;
    public boolean downloadConfirm = true;
    public AdRequestConfig config;
    public AdConfig.AdItem adSlot;
    /**
     * Only the timer's onFinish sets this to true, and nothing shown resets it. Failure callbacks
     * test it after cancelTimeout and return early, and fillResult and reportFailure do nothing
     * once it is set, so after a timeout the log keeps the Timeout entry.
     */
    public AtomicBoolean timedOut = new AtomicBoolean(false);
    public CNativeVideoAd videoAd;
    /**
     * The running timeout, or null once cancelled; cancelTimeout clears the field after
     * cancelling, so a second call finds null and does nothing.
     */
    public CountDownTimer timer;
    /**
     * Only matters for disposable loads: with it set, the request count becomes the source's
     * status value clipped to the network cap instead of 1.
     */
    public boolean multiLoad;

    /**
     * Size, count, auto-play policy and sound settings are copied out of the config once here, so
     * later changes to those settings on the config object do not reach this loader; the config
     * itself is still read later for isAutoRefresh, isClickable and getRequestParameters.
     */
    public NativeAdLoader2(AdRequestConfig adConfig, AdConfig.AdItem adSource, boolean multiLoad) {
        this.multiLoad = multiLoad;
        this.config = adConfig;
        this.adSlot = adSource;
        this.height = adConfig.getHeight();
        this.width = adConfig.getWidth();
        this.autoPlayPolicy = adConfig.getAutoPlayPolicy();
        this.adCount = adConfig.getAdCount();
        this.soundEnabled = adConfig.isSoundEnabled();
        this.downloadConfirm = adConfig.isAutoRefresh();
        this.detailPageEnabled = adConfig.isSoundEnabled();
    }

    /**
     * Requests JD self-rendered native material for one slot; the anonymous listener either builds
     * one response per material item and calls onAdsReady, or reports failure through fillResult
     * and onAdFailed.
     */
    public void loadJdNativeAd(Context context, AdConfig.AdItem adSource, AdErrorLog log, int index) {
        // The request event is sent before the SDK is touched, so for this source it always
        // precedes any success or fail event sent by the listener below.
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        int type;
        // Maps the source's sub type to the slot's ad type: 2 gives 1, 3 gives 4, and any other
        // value gives 2.
        if (adSource.getSubType() == 2) {
            type = 1;
        } else if (adSource.getSubType() == 3) {
            type = 4;
        } else {
            type = 2;
        }
        // A height of 0 is replaced by 100 for both the image size and the slot size, while the
        // width is passed exactly as configured.
        JADSlot slot = new JADSlot.Builder()
                .setSlotID(adSource.getSlotId())
                .setImageSize(width, height == 0 ? 100f : height)
                .setSize(width, height == 0 ? 100f : height)
                .setAdType(type)
                .build();
        JADNative nativeAd = new JADNative(slot);
        nativeAd.loadAd(new JADNativeLoadListener() {
            @Override
            public void b() {
                // Stopping the timer first keeps it from firing while this callback does its work;
                // a timer that already fired is still caught by the timedOut checks further down.
                cancelTimeout();
                if (nativeAd == null) {
                    return;
                }
                // Only the first element is inspected, so a list whose first item is null is
                // treated as empty even when later items are present.
                List<JADMaterialData> list = nativeAd.getDataList();
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onNativeAdLoad adList null");
                    // The fail event is always sent, but once the timer has fired the subclass has
                    // already been told Timeout, so the log and onAdFailed are left alone.
                    if (timedOut.get()) {
                        return;
                    }
                    fillResult(log, adSource, "onNativeAdLoad adList null");
                    onAdFailed(log, "onNativeAdLoad adList null");
                    return;
                }
                JADMaterialData jadNativeAdData = list.get(0);
                // When the parent's source type is above 1, a kind-1 source is turned into kind 3
                // here; that also takes it out of the position-2 floor check below, because that
                // check requires kind 1.
                if (jadNativeAdData != null && adSource.getParent() != null
                        && adSource.getSourceKind() == 1
                        && adSource.getParent().getSourceType() > 1) {
                    adSource.setSourceKind(3);
                }
                if (jadNativeAdData != null && nativeAd != null) {
                    // The JD price is divided by 100 to give the source's price, so a reported
                    // 1250 becomes 12.5.
                    adSource.setPrice(nativeAd.getJADExtra().getPrice() / 100f);
                }
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                // For a position-2, kind-1 source the price must reach both the ratio and the
                // price mode. Price 12.5 with ratio 10 and price mode 15 fails and gets the
                // minimum-price suffix; with ratio 15 and price mode 10 it fails without the
                // suffix; with ratio 10 and price mode 10 the source is made visible.
                if (adSource.getPosition() == 2 &&
                        adSource.getSourceKind() == 1) {
                    if (nativeAd != null) {
                        if (nativeAd.getJADExtra().getPrice() / 100f < adSource.getRatio() ||
                                nativeAd.getJADExtra().getPrice() / 100f < adSource.getPriceMode()) {
                            String errorMsg = "Bidding failure";
                            if (nativeAd.getJADExtra().getPrice() / 100f < adSource.getPriceMode()) {
                                errorMsg += " :竞价价格小于最低价";
                            }
                            AdLog.log("KS NativeAd onADLoaded" + errorMsg);
                            fillResult(log, adSource, errorMsg);
                            onAdFailed(log, errorMsg);
                            return;
                        } else {
                            adSource.setVisible(true);
                        }
                    }
                }
                // Responses whose factory call returns null are dropped, so the list handed on can
                // be shorter than the SDK's list, and it can be empty.
                responses = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    NativeAdsResponse response = NativeAdsResponse.createJdNativeResponse(context, nativeAd, list.get(i), adSource, config);
                    if (response != null) {
                        responses.add(response);
                    }
                }
                AdLog.log("JD NativeAd onADLoaded 请求成功 ecpm:" + adSource.getPrice());
                fillResult(log, adSource, "success");
                // The request count passed to onAdsReady is the source's status value, not the
                // number of responses actually built.
                onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
            }

            @Override
            public void a(int code, String message) {
                // Every failure callback in this file follows the same order: cancel the timer,
                // send the fail event, then stop if the timer already fired, otherwise write the
                // log and call onAdFailed.
                cancelTimeout();
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onError: " + code + message);
                if (timedOut.get()) {
                    return;
                }
                AdLog.log("JD NativeSelfRenderAd onError 请求失败" + message);
                fillResult(log, adSource, "onError: " + code + message);
                onAdFailed(log, "onError: " + code + message);
            }
        });
    }

    /**
     * GDT 原生模板广告
     *
     * @param adSource source
     * @param log      error log
     */

    public void loadGdtExpressAd(Context context, AdConfig.AdItem adSource, AdErrorLog log, boolean disposable, int index) {
        // A null context returns without any callback; loadAdAsync already returns on a null
        // context before doLoad runs, so this guard only matters when the method is called
        // directly.
        if (context == null) {
            return;
        }
        // The responses for this load are gathered in this local list, and this list, not the
        // responses field, is what onAdsReady receives.
        List<NativeAdsResponse> list = new ArrayList<>();
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        // A one-element array lets the anonymous listener replace the current response. The
        // render, exposure, click and close callbacks forward to the response built for the view
        // that raised them.
        NativeAdsResponse[] nativeAdsResponses = new NativeAdsResponse[1];
        // A view enters this map only when its factory call returned a response, so the view
        // callbacks below find null for any other view and skip the forwarding; LinkedHashMap
        // keeps the views in load order.
        LinkedHashMap<NativeExpressADView, NativeAdsResponse> viewResponses = new LinkedHashMap<>();
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                cancelTimeout();
                // An empty list or a null first view is a load failure; a null view later in the
                // list is skipped by the loop instead.
                if (ads == null || ads.size() == 0 || ads.get(0) == null) {
                    AdLog.log("GDT onADLoaded: list null " + "请求失败");
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "GDT onADLoaded: list null");
                    if (timedOut.get()) {
                        return;
                    }
                    fillResult(log, adSource, "GDT onADLoaded: list null");
                    onAdFailed(log, "GDT onADLoaded: list null");
                    return;
                }
                NativeExpressADView expressADView = ads.get(0);
                // The same kind-1 to kind-3 promotion as in the JD loader, decided from the first
                // view only.
                if (expressADView != null && adSource.getParent() != null
                        && adSource.getSourceKind() == 1
                        && adSource.getParent().getSourceType() > 1) {
                    adSource.setSourceKind(3);
                }
                if (expressADView != null) {
                    // ECPM divided by 100 becomes the price, so an ECPM of 1500 gives 15.0.
                    adSource.setPrice(expressADView.getECPM() / 100f);
                }

                // Position-2, kind-1 sources must reach both the ratio and the price mode with the
                // first view's price; a loss notifies the SDK before failing, a win notifies it
                // and makes the source visible.
                if (adSource.getPosition() == 2 && adSource.getSourceKind() == 1) {
                    if (expressADView != null) {
                        adSource.setPrice(expressADView.getECPM() / 100f);
                        if (expressADView.getECPM() / 100f < adSource.getRatio() || expressADView.getECPM() / 100f < adSource.getPriceMode()) {
                            String errorMsg = "Bidding failure";
                            if (expressADView.getECPM() / 100f < adSource.getPriceMode()) {
                                errorMsg += " :竞价价格小于最低价";
                            }
                            AdLog.log("GDT onADLoaded: " + errorMsg);
                            // The price is cast to int for the loss notification, so 12.75 is sent
                            // as 12, together with reason code 1.
                            expressADView.sendLossNotification((int) adSource.getPrice(), 1, "WinAdnID");
                            // On this losing path the success event is still sent before the
                            // failure is logged and reported.
                            AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                            fillResult(log, adSource, errorMsg);
                            onAdFailed(log, errorMsg);
                            return;
                        } else {
                            adSource.setVisible(true);
                            // The win notification carries the raw ECPM, not the price divided by
                            // 100.
                            expressADView.sendWinNotification(expressADView.getECPM());
                        }
                    }
                }
                if (expressADView != null)
                    expressADView.setBidECPM(expressADView.getECPM());
                if (ads.isEmpty()) {
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onADLoaded: list null");
                    fillResult(log, adSource, "onADLoaded: list null");
                    onAdFailed(log, "onFeedAdLoad: ads null");
                    return;
                }

                AdLog.log("GDT NativeExpressAD onADLoaded 请求成功" + adSource.getPrice());
                // Every non-null view gets its own response, not only the first one that was
                // priced.
                for (NativeExpressADView view : ads) {
                    if (view == null) {
                        continue;
                    }
                    // The shared download-confirm listener is attached only when the config's
                    // isAutoRefresh returns true.
                    if (config.isAutoRefresh()) {
                        view.setDownloadConfirmListener(DownloadConfirm.LISTENER);
                    }
                    AdData data = view.getBoundData();
                    if (data != null)
                        AdLog.log("GDT ExpressNativeAd ecpm: " + data.getECPMLevel());
                    // The array slot is overwritten for each view, so after the loop it holds the
                    // response of the last view, or null when that view's factory call failed.
                    nativeAdsResponses[0] = NativeAdsResponse.createGdtExpressResponse(context, config, view, adSource);
                    if (nativeAdsResponses[0] == null) {
                        continue;
                    }
                    // Template responses pass 0 here, while GDT self-render responses pass 1 in
                    // handleSelfRenderAds.
                    nativeAdsResponses[0].setGDTDownloadConfirmDialogDismissListener(0);
                    viewResponses.put(view, nativeAdsResponses[0]);
                    list.add(nativeAdsResponses[0]);
                }
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                fillResult(log, adSource, "success");
                onAdsReady(context, log, list, adSource.getStatus(), adSource, index);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // This looks up the response built for the view. A view without one is skipped.
                NativeAdsResponse response = viewResponses.get(nativeExpressADView);
                // Forwarding happens first; the loss notification below is sent for position-2
                // sources whether or not a response was found.
                if (response != null) {
                    response.onRenderFail(nativeExpressADView);
                }
                // A render failure on a position-2 source sends a loss notification with reason
                // code 2, using the price truncated to int.
                if (adSource.getPosition() == 2) {
                    nativeExpressADView.sendLossNotification((int) adSource.getPrice(),
                            2, "WinAdnID");
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                NativeAdsResponse response = viewResponses.get(nativeExpressADView);
                if (response != null) {
                    response.onRenderSuccess(nativeExpressADView);
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                NativeAdsResponse response = viewResponses.get(nativeExpressADView);
                if (response != null) {
                    response.onADExposure(nativeExpressADView);
                }
                // Each exposure sends another win notification with the view's raw ECPM,
                // independent of the position.
                nativeExpressADView.sendWinNotification(nativeExpressADView.getECPM());
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                NativeAdsResponse response = viewResponses.get(nativeExpressADView);
                if (response != null) {
                    response.onADClicked(nativeExpressADView);
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                NativeAdsResponse response = viewResponses.get(nativeExpressADView);
                if (response != null) {
                    response.onADClosed(nativeExpressADView);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AdLog.log("GDT NativeExpressAD onADLeftApplication");
            }

            @Override
            public void onNoAD(AdError error) {
                // Cancelling here also covers the no-ad path, so the timer never fires after the
                // SDK has answered.
                cancelTimeout();
                AdLog.log("GDT NativeExpressAD onNoAD 请求失败" + error.getErrorCode() + error.getErrorMsg());
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
                if (timedOut.get()) {
                    return;
                }
                fillResult(log, adSource, "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
                onAdFailed(log, "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
            }
        };
        // With an empty creative the plain constructor is used; otherwise the creative is passed
        // as an extra argument.
        if (TextUtils.isEmpty(adSource.getCreative())) {
            // A height of 0 is replaced by -2 in the ADSize; the width is passed unchanged.
            expressAd = new NativeExpressAD(context, new ADSize(this.width, height == 0 ? -2 : height),
                    adSource.getSlotId(), listener);
        } else {
            expressAd = new NativeExpressAD(context, new ADSize(this.width, height == 0 ? -2 : height),
                    adSource.getSlotId(), listener, adSource.getCreative());
        }
        VideoOption option;
        // All three branches mute auto-play when sound is disabled; they differ only in the
        // auto-play code, WIFI giving 0, NEVER giving 2 and ALWAYS or any other value giving 1.
        switch (this.autoPlayPolicy) {
            case WIFI:
                option = new VideoOption.Builder().setAutoPlayPolicy(0)
                        .setAutoPlayMuted(!soundEnabled)
                        .build();
                break;
            case NEVER:
                option = new VideoOption.Builder().setAutoPlayPolicy(2)
                        .setAutoPlayMuted(!soundEnabled)
                        .build();
                break;
            case ALWAYS:
            default:
                option = new VideoOption.Builder().setAutoPlayPolicy(1)
                        .setAutoPlayMuted(!soundEnabled)
                        .build();
                break;
        }
        expressAd.setVideoOption(option);
        // Disposable with multiLoad asks for min(status, 10), disposable alone for 1, and
        // otherwise min(adCount, 10); status 4 with multiLoad requests 4, adCount 15 without
        // disposable requests 10.
        expressAd.loadAD(disposable ? multiLoad ? Math.min(adSource.getStatus(), 10) : 1
                : Math.min(adCount, 10)); //加载广告数量，最多 10
    }

    /**
     * Requests a single AiClk ad object for the slot and, on success, wraps it in one express
     * response, then copies the ad's title, first image URL and description onto the source.
     */
    public void loadQmFeedAd(Context context, final AdConfig.AdItem adSource,
                             final AdErrorLog log, final int index) {
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        AiClkAdManager adManager = AiClkAdManager.getInstance();
        IMultiAdRequest request = adManager.createAdRequest();
        // The listener is attached to the request parameters; nothing is sent until invokeADV at
        // the end of the method.
        AdRequestParam adRequestParam = new AdRequestParam.Builder()
                .adslotID(adSource.getSlotId())
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {

                    @Override
                    public void a(IMultiAdObject ad) {
                        cancelTimeout();
                        // The callback receives a single object, so a null object is the only
                        // empty case.
                        if (ad == null) {
                            AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "QM onFeedAdLoad adList null");
                            if (timedOut.get()) {
                                return;
                            }
                            fillResult(log, adSource, "QM onFeedAdLoad adList null");
                            onAdFailed(log, "QM onFeedAdLoad adList null");
                            return;
                        }
                        // The price changes only when the ECPM is positive, so an ECPM of 0 keeps
                        // the earlier price while the floor check below still compares 0 against
                        // the ratio and the price mode.
                        if (ad.getECPM() > 0) {
                            adSource.setPrice(ad.getECPM() / 100f);
                        }

                        // The success event is sent before the floor check, so a source that then
                        // loses the bid has both a success event and a failed result in its log.
                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                        if (adSource.getPosition() == 2 &&
                                adSource.getSourceKind() == 1) {
                            if (ad.getECPM() / 100f < adSource.getRatio() ||
                                    ad.getECPM() / 100f < adSource.getPriceMode()) {
                                String errorMsg = "Bidding failure";
                                if (ad.getECPM() / 100 < adSource.getPriceMode()) {
                                    errorMsg += " :竞价价格小于最低价";
                                }
                                AdLog.log("JD NativeExpressAd onADLoaded: " + errorMsg);
                                fillResult(log, adSource, errorMsg);
                                onAdFailed(log, errorMsg);
                                return;
                            } else {
                                adSource.setVisible(true);
                            }
                        }
                        AdLog.log("QM NativeExpressAd onADLoaded 请求成功" + adSource.getPrice());
                        // A fresh list replaces the responses field before the response is built.
                        responses = new ArrayList<>();
                        NativeAdsResponse response = NativeAdsResponse.createQmExpressResponse(context, ad, adSource, config);
                        if (response == null) {
                            return;
                        }
                        responses.add(response);

                        adSource.setLandingUrl(ad.getTitle());
                        if (ad.getImageUrls().size() > 0) {
                            adSource.setImageUrl(ad.getImageUrls().get(0));
                        }
                        adSource.setExtraData(ad.getDesc());
                        fillResult(log, adSource, "success");
                        onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
                    }

                    @Override
                    public void b(String error) {
                        cancelTimeout();
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onError: " + error);
                        if (timedOut.get()) {
                            return;
                        }
                        AdLog.log("QM NativeExpressAd onError 请求失败");
                        fillResult(log, adSource, "onError: " + error);
                        onAdFailed(log, "onError: " + error);
                    }
                }).build();

        // createAdRequest can return null; then nothing is sent, and when the load began through
        // loadAdAsync only its timer will end it with Timeout.
        if (request != null) {
            request.invokeADV(adRequestParam);
        }

    }

    /**
     * 获取自渲染原生广告
     *
     * @param context  activity
     * @param adSource source
     * @param log      error log
     */

    public void loadGdtSelfRenderAd(final Context context, final AdConfig.AdItem adSource, final AdErrorLog log, boolean disposable, final int index) {
        // Returns without any callback on a null context, the same as the template loader.
        if (context == null) {
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        final NativeUnifiedAD nativeUnifiedAD;
        // The listener is declared before the NativeUnifiedAD that uses it, so it can be passed
        // straight to either constructor below.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                cancelTimeout();
                // An empty list or a null first item fails the load; the rest of the list is
                // handled by removeDuplicateAds and handleSelfRenderAds.
                if (ads == null || ads.size() == 0 || ads.get(0) == null) {
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onADLoaded: list null");
                    if (timedOut.get()) {
                        return;
                    }
                    fillResult(log, adSource, "onADLoaded: list null");
                    onAdFailed(log, "onFeedAdLoad: ads null");
                    return;
                }
                NativeUnifiedADData adData = ads.get(0);
                if (adData != null && adSource.getParent() != null
                        && adSource.getSourceKind() == 1
                        && adSource.getParent().getSourceType() > 1) {
                    adSource.setSourceKind(3);
                }
                // Only the first item's ECPM sets the price, for example 800 giving 8.0.
                if (adData != null)
                    adSource.setPrice(adData.getECPM() / 100f);
                // Same floor rule as the template loader, again on the first item only; a losing
                // first item fails the whole batch even if later items are priced higher.
                if (adSource.getPosition() == 2 &&
                        adSource.getSourceKind() == 1) {
                    if (adData != null) {
                        if (adData.getECPM() / 100f < adSource.getRatio() ||
                                adData.getECPM() / 100f < adSource.getPriceMode()) {
                            String errorMsg = "Bidding failure";
                            if (adData.getECPM() / 100f < adSource.getPriceMode()) {
                                errorMsg += " :竞价价格小于最低价";
                            }
                            AdLog.log("GDT NativeSelfRenderAD onADLoaded" + errorMsg);
                            // The loss notification sends the price truncated to int with reason
                            // code 1, and the success event still follows before the failure is
                            // reported.
                            adData.sendLossNotification((int) adSource.getPrice(), 1, "WinAdnID");
                            AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                            fillResult(log, adSource, errorMsg);
                            onAdFailed(log, errorMsg);
                            return;
                        } else {
                            adSource.setVisible(true);
                            // The win notification carries the raw ECPM, not the divided price.
                            adData.sendWinNotification(adData.getECPM());
                        }
                    }
                }
                if (adData != null) {
                    adData.setBidECPM(adData.getECPM());
                }
                // The pattern type only matters when the config is not clickable, and only the
                // first item is tested, so a video first item fails the whole batch even when
                // later items are not video.
                if (!config.isClickable()) {
                    // 2 为视频类型
                    if (ads.get(0).getAdPatternType() == 2) {
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onFeedAdLoad: ads null，NativeInterstialAd does not support NATIVE_AD_MEDIA_TYPE_VIDEO type");
                        fillResult(log, adSource, "onFeedAdLoad: ads null，NativeInterstialAd does not support NATIVE_AD_MEDIA_TYPE_VIDEO type");
                        onAdFailed(log, "onFeedAdLoad: ads null，NativeInterstialAd does not support NATIVE_AD_MEDIA_TYPE_VIDEO type");
                        return;
                    }
                }
                // Duplicates are removed in place from the list the SDK handed over, before the
                // responses are built.
                removeDuplicateAds(ads);

                if (ads.isEmpty()) {
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onADLoaded: list null");
                    fillResult(log, adSource, "onFeedAdLoad: ads null");
                    onAdFailed(log, "onFeedAdLoad: ads null");
                    return;
                }

                // The success event is sent only after the clickable check and the duplicate
                // removal have passed.
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                // The same mapping as the template loader: WIFI gives 0, NEVER gives 2 and
                // anything else 1.
                int policy;
                switch (autoPlayPolicy) {
                    case WIFI:
                        policy = 0;
                        break;
                    case NEVER:
                        policy = 2;
                        break;
                    default:
                        policy = 1;
                        break;
                }
                AdLog.log("GDT NativeSelfRenderAD onADLoaded 请求成功 ecpm:" + adSource.getPrice());
                // The video option is built only after every check has passed, and the same
                // instance is given to every response in handleSelfRenderAds; it hides the
                // progress bar, turns off user control and takes the detail-page setting from
                // detailPageEnabled.
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(!soundEnabled)
                        .setAutoPlayPolicy(policy)
                        .setNeedProgressBar(false)
                        .setEnableUserControl(false)
                        .setEnableDetailPage(detailPageEnabled)
                        .build();
                handleSelfRenderAds(context, ads, adSource, log, videoOption, index);
            }

            @Override
            public void onNoAD(AdError error) {
                cancelTimeout();
                AdLog.log("GDT SelfRender onNoAD 请求失败" + error.getErrorMsg());
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
                if (timedOut.get()) {
                    return;
                }
                fillResult(log, adSource, "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
                onAdFailed(log, "onNoAD: " + error.getErrorCode() + error.getErrorMsg());
            }
        };
        if (TextUtils.isEmpty(adSource.getCreative())) {
            nativeUnifiedAD = new NativeUnifiedAD(context, adSource.getSlotId(), listener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, adSource.getSlotId(), listener, adSource.getCreative());
        }

        // The same count rule as the template loader, clipped to 10.
        int limitCount;
        if (disposable) {
            if (multiLoad) {
                limitCount = Math.min(adSource.getStatus(), 10);
            } else {
                limitCount = 1;
            }
        } else {
            limitCount = Math.min(adCount, 10);
        }
        nativeUnifiedAD.loadData(limitCount);

    }

    /**
     * Builds the same AiClk request and listener as loadQmFeedAd; it differs in wrapping the ad
     * with createQmResponse and the argument 1 instead of createQmExpressResponse.
     */
    public void loadJdExpressAd(Context context, final AdConfig.AdItem adSource,
                                final AdErrorLog log, final int index) {
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);

        AiClkAdManager adManager = AiClkAdManager.getInstance();
        IMultiAdRequest request = adManager.createAdRequest();
        AdRequestParam adRequestParam = new AdRequestParam.Builder()
                .adslotID(adSource.getSlotId())
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {

                    @Override
                    public void a(IMultiAdObject ad) {
                        cancelTimeout();
                        if (ad == null) {
                            AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "QM onFeedAdLoad adList null");
                            if (timedOut.get()) {
                                return;
                            }
                            fillResult(log, adSource, "QM onFeedAdLoad adList null");
                            onAdFailed(log, "QM onFeedAdLoad adList null");
                            return;
                        }
                        if (ad.getECPM() > 0) {
                            adSource.setPrice(ad.getECPM() / 100f);
                        }
                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                        if (adSource.getPosition() == 2 &&
                                adSource.getSourceKind() == 1) {
                            if (ad.getECPM() / 100f < adSource.getRatio() ||
                                    ad.getECPM() / 100f < adSource.getPriceMode()) {
                                String errorMsg = "Bidding failure";
                                if (ad.getECPM() / 100 < adSource.getPriceMode()) {
                                    errorMsg += " :竞价价格小于最低价";
                                }
                                AdLog.log("JD NativeExpressAd onADLoaded: " + errorMsg);
                                fillResult(log, adSource, errorMsg);
                                onAdFailed(log, errorMsg);
                                return;
                            } else {
                                adSource.setVisible(true);
                            }
                        }
                        AdLog.log("JD NativeExpressAd onADLoaded 请求成功" + adSource.getPrice());
                        responses = new ArrayList<>();
                        NativeAdsResponse response = NativeAdsResponse.createQmResponse(context, ad, adSource, config, 1);
                        if (response == null) {
                            return;
                        }
                        responses.add(response);

                        adSource.setLandingUrl(ad.getTitle());
                        if (ad.getImageUrls().size() > 0) {
                            adSource.setImageUrl(ad.getImageUrls().get(0));
                        }
                        adSource.setExtraData(ad.getDesc());
                        fillResult(log, adSource, "success");
                        onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
                    }

                    @Override
                    public void b(String error) {
                        cancelTimeout();
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onError: " + error);
                        if (timedOut.get()) {
                            return;
                        }
                        AdLog.log("QM NativeExpressAd onError 请求失败");
                        fillResult(log, adSource, "onError: " + error);
                        onAdFailed(log, "onError: " + error);
                    }
                }).build();

        if (request != null) {
            request.invokeADV(adRequestParam);
        }
    }

    /**
     * Only logs and reports the request here; the load itself runs in IFlyLoadTask, which is
     * posted through ThreadUtils.runOnUiThread and receives this loader, the context, the source,
     * the log and the index.
     */
    public void loadIFlyNativeAd(Context context,
                                 AdConfig.AdItem adSource,
                                 AdErrorLog log,
                                 boolean disposable, final int index) {
        AdLog.log("IFly loadIFlyNativeAd 开始请求 " + adSource.getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        ThreadUtils.runOnUiThread(new IFlyLoadTask(this, context, adSource, log, index));
    }

    /**
     * Builds a Tanx slot and hands the result to TanxExpressFeedListener together with this loader
     * and the ITanxAdLoader, so the listener can reach back through the static accessors at the
     * end of this class.
     */
    public void loadTanxFeedAd(Context context, AdConfig.AdItem adSource, AdErrorLog errorLog, int index) {
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        ITanxAdLoader adLoader = TanxSdk.getSDKManager().createAdLoader(context);
        // The slot's ad count is set from the index argument, and the slot id becomes the pid.
        TanxAdSlot adSlot = new TanxAdSlot.Builder()
                .adCount(index)
                .pid(adSource.getSlotId())
                .build();
        adLoader.loadFeedAd(adSlot, new TanxExpressFeedListener(this, adSource, errorLog, adLoader, context, index));
    }

    /**
     * Requests KS draw ads; the same count rule as the GDT loaders applies but is clipped to 5
     * instead of 10.
     */
    public void loadKsDrawAd(Context context, AdConfig.AdItem adSource, AdErrorLog log, boolean disposable, int index) {
        if (context == null) {
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);

        // When getLoadManager returns null the failure goes straight to fillResult and onAdFailed,
        // with no callback involved.
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {
            int limitCount;

            if (disposable) {
                if (multiLoad) {
                    limitCount = Math.min(adSource.getStatus(), 5);
                } else {
                    limitCount = 1;
                }
            } else {
                limitCount = Math.min(adCount, 5);
            }
            // The slot id is parsed with Long.parseLong, so a slot id that is not a decimal number
            // throws a NumberFormatException here, before any listener exists.
            KsScene scene = new KsScene.Builder(Long.parseLong(adSource.getSlotId())).adNum(limitCount).build();
            // A non-empty creative is sent as the bid response on the scene; an empty one leaves
            // the scene as built.
            if (!TextUtils.isEmpty(adSource.getCreative())) {
                scene.setBidResponse(adSource.getCreative());
            }
            loadManager.loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
                @Override
                public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                    cancelTimeout();
                    // Only the first ad is tested, so a list with a null first entry fails even if
                    // later entries are present.
                    if (adList == null || adList.size() == 0 || adList.get(0) == null) {
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onFeedAdLoad adList null");
                        if (timedOut.get()) {
                            return;
                        }
                        fillResult(log, adSource, "onFeedAdLoad adList null");
                        onAdFailed(log, "onFeedAdLoad adList null");
                        return;
                    }
                    KsDrawAd drawAd = adList.get(0);
                    if (drawAd != null && adSource.getParent() != null
                            && adSource.getSourceKind() == 1
                            && adSource.getParent().getSourceType() > 1) {
                        adSource.setSourceKind(3);
                    }
                    // The price changes only for a positive ECPM; an ECPM of 0 keeps the earlier
                    // price.
                    if (drawAd != null && drawAd.getECPM() > 0) {
                        adSource.setPrice(drawAd.getECPM() / 100f);
                    }
                    // Inside the floor check the price is set again unconditionally, so here an
                    // ECPM of 0 does overwrite the price with 0.0 before the comparison.
                    if (adSource.getPosition() == 2 &&
                            adSource.getSourceKind() == 1) {
                        if (drawAd != null) {
                            adSource.setPrice(drawAd.getECPM() / 100f);
                            if (drawAd.getECPM() / 100f < adSource.getRatio() ||
                                    drawAd.getECPM() / 100f < adSource.getPriceMode()) {
                                String errorMsg = "Bidding failure";
                                if (drawAd.getECPM() / 100 < adSource.getPriceMode()) {
                                    errorMsg += " :竞价价格小于最低价";
                                }
                                AdLog.log("KS NativeExpressAd onADLoaded: " + errorMsg);
                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                                fillResult(log, adSource, errorMsg);
                                onAdFailed(log, errorMsg);
                                return;
                            } else {
                                drawAd.setBidEcpm(drawAd.getECPM() / 100);
                                adSource.setVisible(true);
                            }
                        }
                    }
                    AdLog.log("KS NativeExpressAd onADLoaded 请求成功" + adSource.getPrice());
                    responses = new ArrayList<>();
                    // Every ad in the list is wrapped, and entries whose factory call returns null
                    // are skipped.
                    for (KsDrawAd ksDrawAd : adList) {
                        NativeAdsResponse response = NativeAdsResponse.createKsDrawResponse(
                                context, ksDrawAd, adSource
                        );
                        if (response == null) {
                            continue;
                        }
                        responses.add(response);
                    }

                    // The success event is sent after the responses are built, just before the
                    // result is written to the log.
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                    fillResult(log, adSource, "success");
                    onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
                }

                @Override
                public void onError(int code, String msg) {
                    cancelTimeout();
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onError: " + code + msg);
                    if (timedOut.get()) {
                        return;
                    }
                    AdLog.log("KS NativeExpressAd onError 请求失败");
                    fillResult(log, adSource, "onError: " + code + msg);
                    onAdFailed(log, "onError: " + code + msg);
                }
            });
        } else {
            fillResult(log, adSource, "getLoadManager fail");
            onAdFailed(log, "getLoadManager fail");
        }
    }

    /**
     * Entry point for a load: it validates the input, marks the start time, dispatches doLoad and
     * starts the timeout; success or failure later arrives through onAdsReady or onAdFailed.
     */
    public void loadAdAsync(final Context context, final AdConfig.AdItem adSource, final AdErrorLog log, final int index) {
        // Both guards return without any callback and without a timer, so the subclass is not told
        // that the load never started.
        if (context == null) {
            return;
        }
        // A slot id that is null, empty or only whitespace counts as missing.
        if (adSource.getSlotId() == null || "".equals(adSource.getSlotId().trim())) {
            return;
        }
        // The start time is marked before doLoad is dispatched, so the measured time includes the
        // dispatch.
        adSource.markStartTime();
        // doLoad is not run on the calling thread here but handed to ThreadUtils.execute, so it
        // may still be running when startTimeout below begins.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                doLoad(context, adSource, index, log);
            }
        });
        // The timer starts right after the dispatch, so the timeout covers the whole SDK round
        // trip of whichever load doLoad chooses.
        startTimeout(adSource, log);
    }

    /**
     * Implemented by the subclass to call one of the load methods; loadAdAsync has already checked
     * the context and the slot id before this runs.
     */
    public abstract void doLoad(Context context, AdConfig.AdItem adSource, int index, AdErrorLog log);

    /**
     * Requests KS config feed ads with the same count, bid response and floor rules as
     * loadKsDrawAd, and sets the sound flag on each ad before wrapping it.
     */
    public void loadKsConfigFeedAd(Context context, AdConfig.AdItem adSource, AdErrorLog log, boolean disposable, int index) {
        if (context == null) {
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);

        // With no load manager the failure is reported at once, without waiting for the timer.
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {
            int limitCount;

            if (disposable) {
                if (multiLoad) {
                    limitCount = Math.min(adSource.getStatus(), 5);
                } else {
                    limitCount = 1;
                }
            } else {
                limitCount = Math.min(adCount, 5);
            }
            KsScene scene = new KsScene.Builder(Long.parseLong(adSource.getSlotId())).adNum(limitCount).build();
            if (!TextUtils.isEmpty(adSource.getCreative())) {
                scene.setBidResponse(adSource.getCreative());
            }
            // The listener's error callback comes first here, but the order of the callback
            // methods has no effect on behaviour.
            loadManager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    cancelTimeout();
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onError: " + code + msg);
                    if (timedOut.get()) {
                        return;
                    }
                    AdLog.log("KS NativeExpressAd onError 请求失败");
                    fillResult(log, adSource, "onError: " + code + msg);
                    onAdFailed(log, "onError: " + code + msg);
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                    cancelTimeout();
                    if (adList == null || adList.size() == 0 || adList.get(0) == null) {
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onFeedAdLoad adList null");
                        if (timedOut.get()) {
                            return;
                        }
                        fillResult(log, adSource, "onFeedAdLoad adList null");
                        onAdFailed(log, "onFeedAdLoad adList null");
                        return;
                    }
                    KsFeedAd ksFeedAd = adList.get(0);
                    if (ksFeedAd != null && adSource.getParent() != null
                            && adSource.getSourceKind() == 1
                            && adSource.getParent().getSourceType() > 1) {
                        adSource.setSourceKind(3);
                    }
                    // Positive ECPM only, so an ECPM of 0 leaves the price alone outside the floor
                    // check.
                    if (ksFeedAd != null && ksFeedAd.getECPM() > 0) {
                        adSource.setPrice(ksFeedAd.getECPM() / 100f);
                    }
                    if (adSource.getPosition() == 2 &&
                            adSource.getSourceKind() == 1) {
                        if (ksFeedAd != null) {
                            adSource.setPrice(ksFeedAd.getECPM() / 100f);
                            if (ksFeedAd.getECPM() / 100f < adSource.getRatio() ||
                                    ksFeedAd.getECPM() / 100f < adSource.getPriceMode()) {
                                String errorMsg = "Bidding failure";
                                if (ksFeedAd.getECPM() / 100 < adSource.getPriceMode()) {
                                    errorMsg += " :竞价价格小于最低价";
                                }
                                AdLog.log("KS NativeExpressAd onADLoaded: " + errorMsg);
                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                                fillResult(log, adSource, errorMsg);
                                onAdFailed(log, errorMsg);
                                return;
                            } else {
                                ksFeedAd.setBidEcpm(ksFeedAd.getECPM() / 100);
                                adSource.setVisible(true);
                            }
                        }
                    }
                    AdLog.log("KS NativeExpressAd onADLoaded 请求成功" + adSource.getPrice());
                    responses = new ArrayList<>();
                    for (KsFeedAd ksFeedAd1 : adList) {
                        // Sound is switched on or off for every ad from soundEnabled before its
                        // response is built.
                        ksFeedAd1.setVideoSoundEnable(soundEnabled);
                        NativeAdsResponse response = NativeAdsResponse.createKsExpressResponse(
                                context, ksFeedAd1, adSource
                        );
                        if (response == null) {
                            continue;
                        }
                        responses.add(response);
                    }
                    // The success event is sent only after the loop, even when the loop built no
                    // responses.
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                    fillResult(log, adSource, "success");
                    onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
                }
            });
        } else {
            fillResult(log, adSource, "getLoadManager fail");
            onAdFailed(log, "getLoadManager fail");
        }
    }

    /**
     * Requests KS self-rendered native ads; unlike the other two KS loaders, the count is computed
     * before the load manager is checked, with the same rule clipped to 5.
     */
    public void loadKsNativeAd(final Context context, final AdConfig.AdItem adSource, AdErrorLog log,
                               boolean disposable, final int index) {
        if (context == null) {
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);

        // A null manager leads to the immediate failure in the else branch below.
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        int limitCount;
        if (disposable) {
            if (multiLoad) {
                limitCount = Math.min(adSource.getStatus(), 5);
            } else {
                limitCount = 1;
            }
        } else {
            limitCount = Math.min(adCount, 5);
        }
        // The slot id must parse as a long, as in the other KS loaders.
        if (loadManager != null) {
            KsScene scene = new KsScene.Builder(Long.parseLong(adSource.getSlotId())).adNum(limitCount).build();
            if (!TextUtils.isEmpty(adSource.getCreative())) {
                scene.setBidResponse(adSource.getCreative());
            }
            loadManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int code, String msg) {
                    cancelTimeout();
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onError: " + code + msg);
                    if (timedOut.get()) {
                        return;
                    }
                    AdLog.log("KS NativeExpressAd onError 请求失败" + msg);
                    fillResult(log, adSource, "onError: " + code + msg);
                    onAdFailed(log, "onError: " + code + msg);
                }

                @Override
                public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {
                    cancelTimeout();
                    if (ksNativeAds == null || ksNativeAds.size() == 0 || ksNativeAds.get(0) == null) {
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onNativeAdLoad adList null");
                        if (timedOut.get()) {
                            return;
                        }
                        fillResult(log, adSource, "onNativeAdLoad adList null");
                        onAdFailed(log, "onNativeAdLoad adList null");
                        return;
                    }
                    KsNativeAd ksNativeAd = ksNativeAds.get(0);
                    if (ksNativeAd != null && adSource.getParent() != null
                            && adSource.getSourceKind() == 1
                            && adSource.getParent().getSourceType() > 1) {
                        adSource.setSourceKind(3);
                    }
                    if (ksNativeAd != null && ksNativeAd.getECPM() > 0) {
                        adSource.setPrice(ksNativeAd.getECPM() / 100f);
                    }
                    if (adSource.getPosition() == 2 &&
                            adSource.getSourceKind() == 1) {
                        if (ksNativeAd != null) {
                            adSource.setPrice(ksNativeAd.getECPM() / 100f);
                            if (ksNativeAd.getECPM() / 100f < adSource.getRatio() ||
                                    ksNativeAd.getECPM() / 100f < adSource.getPriceMode()) {
                                String errorMsg = "Bidding failure";
                                if (ksNativeAd.getECPM() / 100f < adSource.getPriceMode()) {
                                    errorMsg += " :竞价价格小于最低价";
                                }
                                AdLog.log("KS NativeAd onADLoaded" + errorMsg);
                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                                fillResult(log, adSource, errorMsg);
                                onAdFailed(log, errorMsg);
                                return;
                            } else {
                                ksNativeAd.setBidEcpm(ksNativeAd.getECPM() / 100);
                                adSource.setVisible(true);
                            }
                        }
                    }
                    if (ksNativeAds.isEmpty()) {
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onNativeAdLoad adList null");
                        fillResult(log, adSource, "onNativeAdLoad adList null");
                        onAdFailed(log, "onNativeAdLoad adList null");
                        return;
                    }
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                    responses = new ArrayList<>();
                    for (int i = 0; i < ksNativeAds.size(); i++) {
                        // This local named config hides the config field inside the loop; each ad
                        // gets its own play config with sound from soundEnabled and automatic
                        // start on mobile data turned off.
                        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                                .videoSoundEnable(soundEnabled)
                                .dataFlowAutoStart(false)
                                .build();
                        // Null responses are skipped, so fewer responses than ads may be passed
                        // on.
                        NativeAdsResponse response = NativeAdsResponse.createKsNativeResponse(
                                context, ksNativeAds.get(i), config, adSource
                        );
                        if (response != null) {
                            responses.add(response);
                        }
                    }
                    AdLog.log("KS NativeAd onADLoaded 请求成功 ecpm:" + adSource.getPrice());
                    fillResult(log, adSource, "success");
                    // The success event for this loader was sent before the loop, unlike the draw
                    // and config feed loaders, which send it after the loop.
                    onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
                }
            });
        } else {
            fillResult(log, adSource, "getLoadManager fail");
            onAdFailed(log, "getLoadManager fail");
        }

    }

    /**
     * Same slot setup as loadTanxFeedAd, but sent with request and a TanxFeedListener instead of
     * loadFeedAd and TanxExpressFeedListener.
     */
    public void requestTanxAd(Context context, AdConfig.AdItem adSource,
                              AdErrorLog log,
                              boolean disposable, final int index) {
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        ITanxAdLoader adLoader = TanxSdk.getSDKManager().createAdLoader(context);

        // As in loadTanxFeedAd, the ad count comes from index and the slot id becomes the pid.
        TanxAdSlot adSlot = new TanxAdSlot.Builder()
                .adCount(index)
                .pid(adSource.getSlotId())
                .build();
        // The listener receives this loader and the ITanxAdLoader, so it can report back through
        // the static accessors.
        adLoader.request(adSlot, new TanxFeedListener(this, adSource, log, adLoader, context, index));
    }

    /**
     * Requests TT draw feed ads; the count rule is clipped to 10, the price is parsed from the
     * mediation manager's best ECPM string, and the whole success callback runs inside a try
     * block.
     */
    public void loadTtDrawFeedAd(Context context, AdConfig.AdItem adSource, AdErrorLog log, boolean disposable, int index) {
        if (context == null) {
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        // A new TTAdNative is created for each load from the given context.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        AdLog.log("TT NativeExpressAd setExpressViewAcceptedSize width: " + width + "--" + "height: " + height);

        // The same disposable and multiLoad rule as the GDT loaders, clipped to 10.
        int limitCount;

        if (disposable) {
            if (multiLoad) {
                limitCount = Math.min(adSource.getStatus(), 10);
            } else {
                limitCount = 1;
            }
        } else {
            limitCount = Math.min(adCount, 10);
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSource.getSlotId())
                .setSupportDeepLink(true)
                .setIsAutoPlay(!(autoPlayPolicy == AdRequestConfig.VideoAutoPlayPolicy.NEVER))
                .setAdCount(limitCount)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // Everything in the success callback, including cancelTimeout, sits inside this
                // try, so any throwable ends in the catch below.
                try {
                    cancelTimeout();
                    if (list == null || list.size() == 0 || list.get(0) == null) {
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onNativeExpressAdLoad: ads null");
                        if (timedOut.get()) {
                            return;
                        }
                        fillResult(log, adSource, "onNativeExpressAdLoad: ads null");
                        onAdFailed(log, "onNativeExpressAdLoad: ads null");
                        return;
                    }
                    if (list != null && list.get(0) != null && adSource.getParent() != null &&
                            adSource.getSourceKind() == 1
                            && adSource.getParent().getSourceType() > 1) {
                        adSource.setSourceKind(3);
                    }
                    // The best ECPM is a string; it is parsed and divided by 100, so "1500" gives
                    // 15.0, and an empty string leaves the price unchanged.
                    if (list != null && list.get(0) != null && list.get(0).getMediationManager() != null && !TextUtils.isEmpty(list.get(0).getMediationManager().getBestEcpm().getEcpm())) {
                        adSource.setPrice((Float.parseFloat(list.get(0).getMediationManager().getBestEcpm().getEcpm())) / 100f);
                    }
                    // The success event is sent before the floor check, as in the QM loader.
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                    if (adSource.getPosition() == 2 &&
                            adSource.getSourceKind() == 1) {
                        if (list != null && list.get(0) != null) {
                            // With an empty ECPM string the price stays 0 and is written to the
                            // source as 0.0, so the check below fails for any positive ratio or
                            // price mode.
                            float price = 0;
                            if (!TextUtils.isEmpty(list.get(0).getMediationManager().getBestEcpm().getEcpm()))
                                price = Float.parseFloat(list.get(0).getMediationManager().getBestEcpm().getEcpm());
                            adSource.setPrice(price / 100f);
                            if (price / 100f < adSource.getRatio() || price / 100f < adSource.getPriceMode()) {
                                String errorMsg = "Bidding failure";
                                if (price / 100f < adSource.getPriceMode()) {
                                    errorMsg += " :竞价价格小于最低价";
                                }
                                AdLog.log("GDT onADLoaded: " + errorMsg);
                                fillResult(log, adSource, errorMsg);
                                onAdFailed(log, errorMsg);
                                return;
                            } else {
                                adSource.setVisible(true);
                            }
                        }
                    }
                    AdLog.log("TT NativeExpressAd onNativeExpressAdLoad 请求成功" + adSource.getPrice());
                    responses = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        TTDrawFeedAd ad = list.get(i);
                        if (ad != null) {
                            // 5、15 为视频类型
                            if (ad.getImageMode() == 5 || ad.getImageMode() == 15) {
                                // Video ads in the batch are marked as interruptible before their
                                // responses are built.
                                ad.setCanInterruptVideoPlay(true);
                            }
                            NativeAdsResponse response = NativeAdsResponse.createTtDrawResponse(context, ad, adSource);
                            if (response != null) {
                                responses.add(response);
                            }
                        }
                    }
                    fillResult(log, adSource, "success");
                    onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
                } catch (Throwable e) {
                    onAdFailed(log, e.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                cancelTimeout();
                AdLog.log("TT NativeExpressAd onError: 请求失败" + i + s);
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onError: " + i + s);
                if (timedOut.get()) {
                    return;
                }
                fillResult(log, adSource, "onError: " + i + s);
                onAdFailed(log, "onError: " + i + s);
            }
        });
    }

    /**
     * Requests TT template ads with the same count, auto-play, size and pricing rules as
     * loadTtDrawFeedAd, using loadNativeExpressAd and express responses instead.
     */
    public void loadTtExpressAd(Context context, AdConfig.AdItem adSource, AdErrorLog log, boolean disposable, int index) {
        if (context == null) {
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        AdLog.log("TT NativeExpressAd setExpressViewAcceptedSize width: " + width + "--" + "height: " + height);

        int limitCount;

        if (disposable) {
            if (multiLoad) {
                limitCount = Math.min(adSource.getStatus(), 10);
            } else {
                limitCount = 1;
            }
        } else {
            limitCount = Math.min(adCount, 10);
        }
        // Same slot settings as the draw request: auto-play off only for NEVER, express size from
        // width and height, image size 640 by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSource.getSlotId())
                .setSupportDeepLink(true)
                .setIsAutoPlay(!(autoPlayPolicy == AdRequestConfig.VideoAutoPlayPolicy.NEVER))
                .setAdCount(limitCount)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();
        // The error callback of this listener follows the same cancel, report and timedOut order
        // as the other loaders.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                cancelTimeout();
                AdLog.log("TT NativeExpressAd onError:请求失败 " + i + s);
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onError: " + i + s);
                if (timedOut.get()) {
                    return;
                }
                fillResult(log, adSource, "onError: " + i + s);
                onAdFailed(log, "onError: " + i + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                try {
                    cancelTimeout();
                    if (list == null || list.size() == 0 || list.get(0) == null) {
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onNativeExpressAdLoad: ads null");
                        if (timedOut.get()) {
                            return;
                        }
                        fillResult(log, adSource, "onNativeExpressAdLoad: ads null");
                        onAdFailed(log, "onNativeExpressAdLoad: ads null");
                        return;
                    }
                    if (list != null && list.get(0) != null && adSource.getParent() != null &&
                            adSource.getSourceKind() == 1
                            && adSource.getParent().getSourceType() > 1) {
                        adSource.setSourceKind(3);
                    }
                    // The price is set from the mediation manager's best ECPM string when it is
                    // present, divided by 100.
                    if (list != null && list.get(0) != null && list.get(0).getMediationManager() != null && !TextUtils.isEmpty(list.get(0).getMediationManager().getBestEcpm().getEcpm())) {
                        adSource.setPrice((Float.parseFloat(list.get(0).getMediationManager().getBestEcpm().getEcpm())) / 100f);
                    }
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                    if (adSource.getPosition() == 2 &&
                            adSource.getSourceKind() == 1) {
                        if (list != null && list.get(0) != null) {
                            // An empty ECPM string leaves price at 0, which is then written to the
                            // source and fails any positive floor.
                            float price = 0;
                            if (!TextUtils.isEmpty(list.get(0).getMediationManager().getBestEcpm().getEcpm()))
                                price = Float.parseFloat(list.get(0).getMediationManager().getBestEcpm().getEcpm());
                            adSource.setPrice(price / 100f);
                            if (price / 100f < adSource.getRatio() || price / 100f < adSource.getPriceMode()) {
                                String errorMsg = "Bidding failure";
                                if (price / 100f < adSource.getPriceMode()) {
                                    errorMsg += " :竞价价格小于最低价";
                                }
                                AdLog.log("GDT onADLoaded: " + errorMsg);
                                fillResult(log, adSource, errorMsg);
                                onAdFailed(log, errorMsg);
                                return;
                            } else {
                                adSource.setVisible(true);
                            }
                        }
                    }
                    AdLog.log("TT NativeExpressAd onNativeExpressAdLoad 请求成功" + adSource.getPrice());
                    responses = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        TTNativeExpressAd ad = list.get(i);
                        if (ad != null) {
                            // 5、15 为视频类型
                            if (ad.getImageMode() == 5 || ad.getImageMode() == 15) {
                                ad.setCanInterruptVideoPlay(true);
                            }

                            // Null ads are skipped, and a null factory result is skipped as well.
                            NativeAdsResponse response = NativeAdsResponse.createTtExpressResponse(context, ad, adSource);
                            if (response != null) {
                                responses.add(response);
                            }
                        }
                    }
                    fillResult(log, adSource, "success");
                    onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
                } catch (Throwable e) {
                    onAdFailed(log, e.getMessage());
                }
            }
        });
    }

    /**
     * Every SDK callback calls this before doing anything else, and the timer's own onFinish calls
     * it too.
     */
    public void cancelTimeout() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field makes a second call a no-op and lets startTimeout store the next
            // timer.
            timer = null;
        }
    }

    /**
     * 原生广告ttfeed
     *
     * @param adSource source
     * @param log      error log
     */
    public void loadTtFeedAd(final Context context, final AdConfig.AdItem adSource, AdErrorLog log, boolean disposable, int index) {
        // Requests TT self-rendered feed ads; the image size is converted to pixels with the
        // screen density, and download-type ads are bound to the Activity when the context is one.
        if (context == null) {
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        int limitCount;

        if (disposable) {
            if (multiLoad) {
                limitCount = Math.min(adSource.getStatus(), 10);
            } else {
                limitCount = 1;
            }
        } else {
            limitCount = Math.min(adCount, 10);
        }
        // The real screen metrics give the density, so a width of 360 at density 3.0 asks for 1080
        // pixels, and a height of 0 asks for 0.
        DisplayMetrics realMetrics = DeviceUtils.getRealScreenMetrics(context);
        float density = realMetrics.density;
        // Besides the pixel image size the slot sets deep-link support, the count from the rule
        // above, an empty user id, orientation 1 and empty media extra.
        AdSlot slot = new AdSlot.Builder().setCodeId(adSource.getSlotId())
                .setImageAcceptedSize((int) (width * density), (int) (height * density))
                .setSupportDeepLink(true)
                .setAdCount(limitCount)
                .setUserID("")
                .setOrientation(1)
                .setMediaExtra("")
                .build();
        adNative.loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                cancelTimeout();
                AdLog.log("ttAdNative onError:请求失败 code--" + code + "--message--" + message);
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onError: " + code + message);
                if (timedOut.get()) {
                    return;
                }
                fillResult(log, adSource, "onError: " + code + message);
                onAdFailed(log, "onError: " + code + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> adList) {
                try {
                    cancelTimeout();
                    // Uses isEmpty instead of a size check, but it is the same empty-or-null-first
                    // rule as the other loaders.
                    if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onFeedAdLoad: ads null");
                        if (timedOut.get()) {
                            return;
                        }
                        fillResult(log, adSource, "onFeedAdLoad: ads null");
                        onAdFailed(log, "onFeedAdLoad: ads null");
                        return;
                    }

                    // In this loader the price is set only inside this promotion block and inside
                    // the floor check below, not on every load.
                    if (adList != null && adList.get(0) != null && adSource.getParent() != null &&
                            adSource.getSourceKind() == 1
                            && adSource.getParent().getSourceType() > 1) {
                        adSource.setSourceKind(3);
                        adSource.setPrice((Float.parseFloat(adList.get(0).getMediationManager().getBestEcpm().getEcpm())) / 100f);
                    }
                    // In the floor check the price is written to the source only when the ECPM
                    // string is non-empty; with an empty string the source keeps its earlier price
                    // while the comparison uses 0.
                    if (adSource.getPosition() == 2 &&
                            adSource.getSourceKind() == 1) {
                        if (adList != null && adList.get(0) != null) {
                            float price = 0;
                            if (!TextUtils.isEmpty(adList.get(0).getMediationManager().getBestEcpm().getEcpm())) {
                                price = Float.parseFloat(adList.get(0).getMediationManager().getBestEcpm().getEcpm());
                                adSource.setPrice(price / 100f);
                            }
                            if (price / 100f < adSource.getRatio() || price / 100f < adSource.getPriceMode()) {
                                String errorMsg = "Bidding failure";
                                if (price / 100f < adSource.getPriceMode()) {
                                    errorMsg += " :竞价价格小于最低价";
                                }
                                AdLog.log("GDT NativeSelfRenderAD onADLoaded" + errorMsg);
                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                                fillResult(log, adSource, errorMsg);
                                onAdFailed(log, errorMsg);
                                return;
                            } else {
                                adSource.setVisible(true);
                            }
                        }
                    }
                    if (adList.isEmpty()) {
                        AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onADLoaded: list null");
                        fillResult(log, adSource, "onFeedAdLoad: ads null");
                        onAdFailed(log, "onFeedAdLoad: ads null");
                        return;
                    }
                    responses = new ArrayList<>();
                    for (int i = 0; i < adList.size(); i++) {
                        TTFeedAd ad = adList.get(i);
                        if (ad != null) {
                            // Each non-null ad gets the video listener first; attachVideoListener
                            // itself only acts on the video image modes.
                            attachVideoListener(context, ad);
                            NativeAdsResponse response = NativeAdsResponse.createTtFeedResponse(context, ad, adSource);
                            if (response == null) {
                                continue;
                            }
                            // 4 为下载类广告
                            if (ad.getInteractionType() == 4
                                    && context instanceof Activity) {
                                // Download-type ads get the Activity only when the context is an
                                // Activity; with any other context this step is skipped and the
                                // response is still added.
                                ad.setActivityForDownloadApp((Activity) context);
                            }
                            responses.add(response);
                        }
                    }
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                    AdLog.log("ttAdNative onFeedAdLoad: 请求成功" + adSource.getPrice());
                    fillResult(log, adSource, "success");
                    onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
                } catch (Throwable e) {
                    onAdFailed(log, "onFeedAdLoad: ads null");
                }
            }
        });
    }

    /**
     * Attaches a logging video listener to TT feed ads in image mode 5 or 15; with a null context
     * or ad, or any other mode, it does nothing.
     */
    public final void attachVideoListener(Context context, TTFeedAd ad) {
        if (context == null || ad == null) {
            return;
        }
        // Modes 5 and 15 are the video types, the same test used by the TT template and draw
        // loaders.
        if (ad.getImageMode() == 5
                || ad.getImageMode() == 15) {
            // Only load and error are logged; the start, pause, continue, progress and completion
            // callbacks are left empty.
            ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ttFeedAd) {
                    AdLog.log("TTSDK TTSelfRenderAdVideoListener onVideoLoad");
                }

                @Override
                public void onVideoError(int i, int i1) {
                    AdLog.log("TTSDK TTSelfRenderAdVideoListener onVideoError");
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {

                }

                @Override
                public void onVideoAdPaused(TTFeedAd ttFeedAd) {

                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {

                }

                @Override
                public void onProgressUpdate(long l, long l1) {

                }

                @Override
                public void onVideoAdComplete(TTFeedAd ttFeedAd) {

                }
            });
        }
    }

    /**
     * Requests Baidu express feed ads; prices arrive as ECPM level strings that are parsed to
     * floats, and bidding results are sent back to the SDK through biddingFail and biddingSuccess.
     */
    public void loadBaiduExpressAd(final Context context, final AdConfig.AdItem adSource,
                                   final AdErrorLog log, final int index) {
        if (context == null) {
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        // The download confirm policy is 1 when downloadConfirm is true and 3 otherwise.
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(downloadConfirm ? 1 : 3);
        // The manager is built with the context as given, while the feed loader below uses the
        // application context.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(context, adSource.getSlotId());
        RequestParameters requestParameters = builder.build();
        baiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void e(List<ExpressResponse> list) {
                cancelTimeout();
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "BaiduExpressSDK FeedAd onNativeLoad null");
                    if (timedOut.get()) {
                        return;
                    }
                    fillResult(log, adSource, "Null or empty ad list");
                    onAdFailed(log, "Null or empty ad list");
                    return;
                }
                ExpressResponse expressResponse = list.get(0);
                // The kind-1 to kind-3 promotion here also requires a non-empty ECPM level string.
                if (expressResponse != null && adSource.getParent() != null
                        && adSource.getSourceKind() == 1
                        && adSource.getParent().getSourceType() > 1) {
                    // With an empty level the source keeps kind 1 and can still go through the
                    // floor check, where the non-empty test skips it.
                    if (!TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                        adSource.setSourceKind(3);
                    }
                }
                // The parse sits in a try, so an empty or non-numeric level is only logged and the
                // price keeps its earlier value.
                if (expressResponse != null) {
                    try {
                        adSource.setPrice(Float.parseFloat(expressResponse.getECPMLevel()) / 100f);
                    } catch (Throwable e) {
                        AdLog.log("baiDu onADLoaded: " + e.getMessage());
                    }
                }
                // The success event is sent before the floor check, so a losing bid is logged as
                // both.
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);

                if (adSource.getPosition() == 2 &&
                        adSource.getSourceKind() == 1) {
                    // The floor check only runs when the level string is non-empty; for example
                    // "900" gives 9.0, which loses against a ratio of 10.
                    if (expressResponse != null && !TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                        adSource.setPrice(Float.parseFloat(expressResponse.getECPMLevel()) / 100f);
                        if (Float.parseFloat(expressResponse.getECPMLevel()) / 100f < adSource.getRatio() ||
                                Float.parseFloat(expressResponse.getECPMLevel()) / 100f < adSource.getPriceMode()) {
                            String errorMsg = "Bidding failure";
                            if (Float.parseFloat(expressResponse.getECPMLevel()) / 100f < adSource.getPriceMode()) {
                                errorMsg += " :竞价价格小于最低价";
                            }
                            AdLog.log("baiDu onADLoaded: " + errorMsg);

                            // The loss report sends the source's ratio as the ecpm, 1 as adn and
                            // "203" as reason; the callback passed with it ignores every result.
                            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                            params.put("ecpm", adSource.getRatio());
                            params.put("adn", 1);
                            params.put("reason", "203");
                            expressResponse.biddingFail(params, (result, message, extra) -> {});
                            fillResult(log, adSource, errorMsg);
                            onAdFailed(log, errorMsg);
                            return;
                        } else {
                            adSource.setVisible(true);
                            // The win report sends the level string itself as the ecpm.
                            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                            params.put("ecpm", expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(params, (result, message, extra) -> {});
                        }
                    }
                }
                AdLog.log("BaiduExpressSDK FeedAd onNativeLoad 请求成功" + adSource.getPrice());
                responses = new ArrayList<>();
                // Every non-null item is wrapped with the config; null items and null factory
                // results are skipped.
                for (ExpressResponse item : list) {
                    if (item == null) {
                        continue;
                    }
                    NativeAdsResponse response = NativeAdsResponse.createBaiduExpressResponse(context, item, adSource, config);
                    if (response == null) {
                        continue;
                    }
                    responses.add(response);
                }
                fillResult(log, adSource, "success");
                onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
            }

            @Override
            public void g() {
            }

            @Override
            public void c() {
                AdLog.log("onLpClosed.");
            }

            @Override
            public void f(int i, String s, ExpressResponse expressResponse) {
                cancelTimeout();
                AdLog.log("BaiduExpressSDK onNoAd reason:" + s);
                String error = "BaiduExpressSDK FeedAd onNoAd---code--" + i + "--msg--" + s;
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", error);
                if (timedOut.get()) {
                    return;
                }
                fillResult(log, adSource, error);
                onAdFailed(log, error);
            }

            @Override
            public void d(int i, String s, ExpressResponse expressResponse) {
                cancelTimeout();
                AdLog.warn("onLoadFail reason:" + s + "errorCode:" + i);
                String error = "BaiduExpressSDK FeedAd onNoAd---code--" + i + "--msg--" + s;
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", error);
                if (timedOut.get()) {
                    return;
                }
                fillResult(log, adSource, error);
                onAdFailed(log, error);
            }

            @Override
            public void h() {
            }
        });
    }

    /**
     * Requests Baidu self-rendered feed ads; it takes the config's request parameters when present
     * and applies the same price parsing and bidding reports as loadBaiduExpressAd.
     */
    public void loadBaiduFeedAd(final Context context, final AdConfig.AdItem adSource,
                                final AdErrorLog log, boolean disposable, final int index) {
        if (context == null) {
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        // The manager is built with the application context, so it does not hold on to the given
        // context.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(context.getApplicationContext(), adSource.getSlotId());
        // Request parameters come from the config when it supplies them; the fallback below only
        // sets the download confirm policy.
        RequestParameters requestParameters = config.getRequestParameters();
        // Without config parameters the policy is 1 when downloadConfirm is true and 3 otherwise.
        baiduNativeManager.loadFeedAd(requestParameters == null
                ? new RequestParameters.Builder().downloadAppConfirmPolicy(downloadConfirm ? 1 : 3).build()
                : requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void c() {
                AdLog.log("BaiduSDK FeedAd onLpClosed");
            }

            @Override
            public void d(int i, String s, NativeResponse nativeResponse) {
                cancelTimeout();
                String error = "onNativeFail:" + i + "," + s;
                AdLog.log("BaiduSDK FeedAd onNativeFail:请求失败 " + error);
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", error);
                if (timedOut.get()) {
                    return;
                }
                fillResult(log, adSource, error);
                onAdFailed(log, "onNativeFail:" + i + "," + s);
            }

            @Override
            public void e(List<NativeResponse> list) {
                cancelTimeout();
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "BaiduSDK FeedAd onNativeLoad null");
                    if (timedOut.get()) {
                        return;
                    }
                    fillResult(log, adSource, "Null or empty ad list");
                    onAdFailed(log, "Null or empty ad list");
                    return;
                }
                NativeResponse nativeResponse = list.get(0);
                // Only the first response is used to decide the promotion and the price, and only
                // when its level string is non-empty.
                if (nativeResponse != null && adSource.getParent() != null
                        && adSource.getSourceKind() == 1
                        && adSource.getParent().getSourceType() > 1) {
                    if (!TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                        adSource.setSourceKind(3);
                    }
                }
                // A level that cannot be parsed keeps the previous price, as the existing inline
                // note says, and the load carries on.
                if (nativeResponse != null) {
                    try {
                        adSource.setPrice(Float.parseFloat(nativeResponse.getECPMLevel()) / 100f);
                    } catch (Throwable ignored) {
                        // 价格无法解析时保持原价格
                    }
                }

                if (adSource.getPosition() == 2 &&
                        adSource.getSourceKind() == 1) {
                    // Same floor rule as the express loader: the parsed level divided by 100 must
                    // reach both the ratio and the price mode.
                    if (nativeResponse != null && !TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                        adSource.setPrice(Float.parseFloat(nativeResponse.getECPMLevel()) / 100f);
                        if (Float.parseFloat(nativeResponse.getECPMLevel()) / 100f < adSource.getRatio() ||
                                Float.parseFloat(nativeResponse.getECPMLevel()) / 100f < adSource.getPriceMode()) {
                            String errorMsg = "Bidding failure";
                            if (Float.parseFloat(nativeResponse.getECPMLevel()) / 100f < adSource.getPriceMode()) {
                                errorMsg += " :竞价价格小于最低价";
                            }
                            AdLog.log("baiDuChannel NativeSelfRenderAD onADLoaded" + errorMsg);

                            // The loss report sends the ratio, adn 1 and reason "203", and the
                            // success event is then sent before the failure is reported.
                            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                            params.put("ecpm", adSource.getRatio());
                            params.put("adn", 1);
                            params.put("reason", "203");
                            nativeResponse.biddingFail(params, (result, message, extra) -> {});
                            AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                            fillResult(log, adSource, errorMsg);
                            onAdFailed(log, errorMsg);
                            return;
                        } else {
                            adSource.setVisible(true);
                            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                            params.put("ecpm", nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(params, (result, message, extra) -> {});
                        }
                    }
                }
                if (list.isEmpty()) {
                    fillResult(log, adSource, "onFeedAdLoad: ads null");
                    onAdFailed(log, "onFeedAdLoad: ads null");
                    return;
                }
                AdLog.log("BaiduSDK FeedAd onNativeLoad 请求成功 ecpm" + adSource.getPrice());
                responses = new ArrayList<>();
                // Null items and null factory results are skipped, so the list passed on may be
                // shorter or empty.
                for (NativeResponse item : list) {
                    if (item == null) {
                        continue;
                    }
                    NativeAdsResponse response = NativeAdsResponse.createBaiduResponse(context, item, adSource, config);
                    if (response == null) {
                        continue;
                    }
                    responses.add(response);
                }
                // Here the success event follows the loop, unlike the express loader, which sends
                // it before the floor check.
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                fillResult(log, adSource, "success");
                onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
            }

            @Override
            public void f(int i, String s, NativeResponse nativeResponse) {
                cancelTimeout();
                String error = "onLoadFail:" + i + "," + s;
                AdLog.log("BaiduSDK FeedAd onLoadFail:请求失败 " + error);
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", error);
                if (timedOut.get()) {
                    return;
                }
                fillResult(log, adSource, "Null or empty ad list");
                onAdFailed(log, "onLoadFail:" + i + "," + s);
            }

            @Override
            public void g() {
                AdLog.log("BaiduSDK FeedAd onVideoDownloadFailed");
            }

            @Override
            public void h() {
                AdLog.log("BaiduSDK FeedAd onVideoDownloadSuccess");
            }
        });
    }

    /**
     * Logs the source of each response; it stops at the first response without a current channel
     * rather than skipping it, so responses after that one are not logged.
     */
    public void reportWinningAds(Context context, List<NativeAdsResponse> adsList) {
        if (context == null) {
            return;
        }
        for (NativeAdsResponse nativeAdsResponse : adsList) {
            // The return leaves the whole method, not just this iteration.
            if (nativeAdsResponse.getCurrentChannel() == null) {
                return;
            }
            AdLog.log("广告成功后进行上报" + nativeAdsResponse.getAdSource());
            nativeAdsResponse.getAdSource().ordinal();
        }
    }

    /**
     * Implemented by the subclass to receive built responses; reqCount is the source's status
     * value from every caller here, and the list can be empty when every factory call returned
     * null, except in handleSelfRenderAds, which reports failure in that case.
     */
    public abstract void onAdsReady(Context context, AdErrorLog log, List<NativeAdsResponse> adsList,
                                    int reqCount, AdConfig.AdItem adSource, int index);

    /**
     * Implemented by the subclass to receive a failure message; the timer calls it with "Timeout",
     * and the load paths call it for SDK errors, empty lists and lost bids.
     */
    public abstract void onAdFailed(AdErrorLog log, String message);


    /**
     * gdt 自渲染
     *
     * @param adList      ad
     * @param adSource    source
     * @param log         log
     * @param videoOption video option
     */

    public final void handleSelfRenderAds(Context context, List<NativeUnifiedADData> adList,
                                          AdConfig.AdItem adSource, AdErrorLog log, VideoOption videoOption, int index) {
        // A null context returns without any callback, so the caller's load ends silently after
        // the timer was already cancelled.
        if (context == null) {
            return;
        }
        // The responses field is replaced before the loop, so even a failed build leaves an empty
        // list in it.
        responses = new ArrayList<>();
        if (adList != null) {
            for (NativeUnifiedADData data : adList) {
                if (data == null) {
                    continue;
                }
                // The shared download-confirm listener is attached only when the config's
                // isAutoRefresh is true, as in the template loader.
                if (config.isAutoRefresh()) {
                    data.setDownloadConfirmListener(DownloadConfirm.LISTENER);
                }
                AdLog.log("GDT NativeSelfRenderAd ECPM: " + data.getECPMLevel());
                NativeAdsResponse response = NativeAdsResponse.createGdtUnifiedResponse(context, config,
                        data, videoOption, adSource);
                if (response == null) {
                    continue;
                }
                // Self-render responses pass 1 here, where the template and Tanx responses pass 0.
                response.setGDTDownloadConfirmDialogDismissListener(1);
                responses.add(response);
            }
        }

        // An empty result after the loop is reported as a failure instead of calling onAdsReady
        // with no responses.
        if (responses.isEmpty()) {
            fillResult(log, adSource, "onFeedAdLoad: ads null");
            onAdFailed(log, "onFeedAdLoad: ads null");
        } else {
            fillResult(log, adSource, "success");
            onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
        }
    }

    /**
     * Starts a one-shot timer for the current load and stores it in the timer field; when it fires
     * it writes the Timeout result, sets timedOut and reports failure.
     */
    public void startTimeout(final AdConfig.AdItem adSource, final AdErrorLog log) {
        // With a null source or log no timer is started, so that load has no timeout at all.
        if (adSource == null) {
            return;
        }

        if (log == null) {
            return;
        }
        // The duration in seconds comes from the parent's bid floor, or from the parent's weight
        // when the source is kind 1.
        double ratio = adSource.getParent().getBidFloor();
        if (adSource.getSourceKind() == 1) {
            ratio = adSource.getParent().getWeight();
        }


        // A ratio of 0 falls back to 2000 ms; otherwise seconds become milliseconds, so 1.5 gives
        // 1500 ms. The 100 ms tick interval does nothing because onTick is empty.
        CountDownTimer countDownTimer = new CountDownTimer(ratio == 0 ? 2000 : (long) (ratio * 1000), 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Clears the field so a later cancelTimeout from a slow SDK callback finds nothing
                // to cancel.
                cancelTimeout();
                // The log is written before timedOut is set, because fillResult ignores every call
                // once the flag is true.
                fillResult(log, adSource, "onError: Timeout");
                // From here on, the failure callbacks that check the flag skip their own log and
                // onAdFailed calls.
                timedOut.set(true);
                onAdFailed(log, "Timeout");
            }
        };
        // start returns the same timer, which is stored so SDK callbacks can cancel it.
        timer = countDownTimer.start();
    }

    /**
     * Reports a failure through fillResult and onAdFailed unless the timer already fired; the Tanx
     * handlers and the helper listener classes use it.
     */
    public final void reportFailure(AdConfig.AdItem adSource, AdErrorLog log, String message) {

        if (timedOut.get()) {
            return;
        }
        fillResult(log, adSource, message);
        onAdFailed(log, message);
    }

    /**
     * Copies the source's parent ids, name, level, sort, price and slot id into the log together
     * with the message; it is skipped for a null log or after a timeout.
     */
    public final void fillResult(AdErrorLog log, AdConfig.AdItem adSource, String message) {
        if (log == null) {
            return;
        }
        // This guard keeps the Timeout entry written by the timer from being overwritten by a
        // later result.
        if (timedOut.get()) {
            return;
        }
        log.setParentAppId(adSource.getParentAppId());
        log.setParentSlotId(adSource.getParentSlotId());
        log.setMessage(message);
        log.setSourceName(adSource.getAdSource().getName());
        log.setLevel(adSource.getLevel());
        log.setStrategySort(adSource.getStrategySort());
        log.setPrice(adSource.getPrice());
        // The result is 1 only for the exact message "success"; every other message, including
        // bidding failures, records 0.
        log.setResult(message.equals("success") ? 1 : 0);
        log.setSlotId(adSource.getSlotId());
    }

    /**
     * 剔除重复的广告 验证gdt重复广告
     *
     * @param ads ads
     */

    public final void removeDuplicateAds(List<NativeUnifiedADData> ads) {
        // Removes later duplicates of each ad from the list in place, comparing with equalsAdData;
        // the first of each group of equal ads is kept.
        if (ads == null) {
            return;
        }
        int listSize = ads.size();
        // Lists that are empty or hold more than 10 ads are left untouched.
        if (listSize == 0 || listSize > 10) {
            return;
        }
        // listSize is kept in step with removals, so both loops stop at the current end of the
        // list.
        for (int i = 0; i < listSize; i++) {
            final NativeUnifiedADData data1 = ads.get(i);
            for (int j = i + 1; j < listSize; j++) {
                final NativeUnifiedADData data2 = ads.get(j);
                // The ad at i is never removed, because only indexes after i are removed.
                if (data1.equalsAdData(data2)) {
                    // For [A, B, A', C] where A equals A', index 2 is removed, C moves to index 2,
                    // and j-- makes the next pass compare A with C.
                    ads.remove(j);
                    listSize--;
                    // 删除后后一项移到当前位置，需要再次比较
                    j--;
                }
            }
        }
    }

    /**
     * Requests a JD template feed view; success builds a single response from the feed and the
     * view, and the click, close and expose callbacks forward to that response through the
     * responses field.
     */
    public void loadJdFeedAd(Context context, AdConfig.AdItem adSource, AdErrorLog log, int index) {
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        // Only the slot size is set here, with a height of 0 replaced by 100, and the close button
        // is shown.
        JADSlot slot = new JADSlot.Builder().setSlotID(adSource.getSlotId())
                .setSize(width, height == 0 ? 100f : height)
                .setCloseButtonHidden(false).build();

        // The feed object is captured by the listener and later passed to the response factory
        // together with the loaded view.
        JADFeed jadFeed = new JADFeed(context, slot);
        jadFeed.loadAd(new JADFeedListener() {
            @Override
            public void g(View view) {
                cancelTimeout();
                if (view == null) {
                    AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onFeedAdLoad adList null");
                    if (timedOut.get()) {
                        return;
                    }
                    fillResult(log, adSource, "onFeedAdLoad adList null");
                    onAdFailed(log, "onFeedAdLoad adList null");
                    return;
                }
                // The price is set only when the feed has extra data; for example an extra price
                // of 900 gives 9.0.
                if (jadFeed != null && jadFeed.getExtra() != null) {
                    adSource.setPrice(jadFeed.getExtra().getPrice() / 100f);
                }
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adSource);
                // Same floor rule as the other loaders, comparing the extra price divided by 100
                // against the ratio and the price mode.
                if (adSource.getPosition() == 2 &&
                        adSource.getSourceKind() == 1) {
                    if (jadFeed != null) {
                        if (jadFeed.getExtra().getPrice() / 100f < adSource.getRatio() ||
                                jadFeed.getExtra().getPrice() / 100f < adSource.getPriceMode()) {
                            String errorMsg = "Bidding failure";
                            if (jadFeed.getExtra().getPrice() / 100 < adSource.getPriceMode()) {
                                errorMsg += " :竞价价格小于最低价";
                            }
                            AdLog.log("JD NativeExpressAd onADLoaded: " + errorMsg);
                            fillResult(log, adSource, errorMsg);
                            onAdFailed(log, errorMsg);
                            return;
                        } else {
                            adSource.setVisible(true);
                        }
                    }
                }

                AdLog.log("JD NativeExpressAd onADLoaded 请求成功" + adSource.getPrice());
                responses = new ArrayList<>();
                // One response is built from the feed and the view; a null result ends the
                // callback without a log entry or onAdsReady.
                NativeAdsResponse response = NativeAdsResponse.createJdFeedResponse(context, jadFeed, view, adSource, config);
                if (response == null) {
                    return;
                }
                responses.add(response);
                fillResult(log, adSource, "success");
                onAdsReady(context, log, responses, adSource.getStatus(), adSource, index);
            }

            @Override
            public void d(int code, String error) {
                cancelTimeout();
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, "40000", "onError: " + code + error);
                if (timedOut.get()) {
                    return;
                }
                AdLog.log("JD NativeExpressAd onError 请求失败");
                fillResult(log, adSource, "onError: " + code + error);
                onAdFailed(log, "onError: " + code + error);
            }

            @Override
            public void a() {
                // This callback reports a click and forwards it to the first response's action
                // listener, but only when the responses field holds at least one response.
                if (responses != null && responses.size() > 0) {
                    AdEventReporter.getInstance().reportClick(adSource);
                    responses.get(0).getAdActionListener().onAdClick();
                }
            }

            @Override
            public void b() {
                // This callback also sends the click report before forwarding onClose with an
                // empty string to the first response.
                if (responses != null && responses.size() > 0) {
                    AdEventReporter.getInstance().reportClick(adSource);
                    responses.get(0).getAdActionListener().onClose("");
                }
            }

            @Override
            public void f(int code, String error) {
                cancelTimeout();
                // Unlike the other fail reports in this file, this one passes the SDK's own code
                // as the error code instead of "40000".
                AdEventReporter.getInstance().reportSourceRequestFail(adSource, code + "", "onError: " + code + error);
                if (timedOut.get()) {
                    return;
                }
                AdLog.log("JD onRenderFailure onError 请求失败");
                fillResult(log, adSource, "onError: " + code + error);
                onAdFailed(log, "onError: " + code + error);
            }

            @Override
            public void e() {

            }

            @Override
            public void c() {
                // The expose report is sent even when no response exists; the show call on the
                // first response only happens when one does.
                AdEventReporter.getInstance().reportExpose(adSource);
                if (responses != null && responses.size() > 0) {
                    responses.get(0).adShow(adSource, responses.get(0).getAdActionListener());
                }
            }
        });
    }

    /**
     * Turns Tanx feed ads into responses and reports them; it is reached from the helper listener
     * classes through notifyTanxFeedAds.
     */
    public final void handleTanxFeedAds(Context context,
                                        AdConfig.AdItem dspInfo, AdErrorLog log, List<ITanxFeedAd> list, int index) {
        // An empty or null list sends the fail event and then goes through reportFailure, so
        // nothing is logged or reported after a timeout.
        if (list == null || list.size() == 0) {
            AdEventReporter.getInstance().reportSourceRequestFail(dspInfo, "40000", "dspInfo null");
            reportFailure(dspInfo, log, "dspInfo null");
            return;
        }
        // The responses field is replaced here; null ads and null factory results are skipped.
        responses = new ArrayList<>();
        for (ITanxFeedAd ad : list) {
            if (ad == null) {
                continue;
            }
            NativeAdsResponse response = NativeAdsResponse.createTanxFeedResponse(context, ad, dspInfo, config);
            if (response == null) {
                continue;
            }
            response.setGDTDownloadConfirmDialogDismissListener(0);
            responses.add(response);
        }
        // The success event is sent even when no response was built, and onAdsReady then gets an
        // empty list.
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(dspInfo);
        fillResult(log, dspInfo, "success");
        onAdsReady(context, log, responses, dspInfo.getStatus(), dspInfo, index);
    }

    /**
     * Same as handleTanxFeedAds for Tanx express ads, reached through notifyExpressAds; this
     * handler sends no success event before writing the log.
     */
    public final void handleTanxExpressAds(Context context,
                                           AdConfig.AdItem dspInfo, AdErrorLog log, List<ITanxFeedExpressAd> list, int index) {
        // An empty or null list is reported through reportFailure, which respects the timeout
        // flag.
        if (list == null || list.size() == 0) {
            AdEventReporter.getInstance().reportSourceRequestFail(dspInfo, "40000", "dspInfo null");
            reportFailure(dspInfo, log, "dspInfo null");
            return;
        }
        responses = new ArrayList<>();
        for (ITanxFeedExpressAd ad : list) {
            if (ad == null) {
                continue;
            }
            NativeAdsResponse response = NativeAdsResponse.createTanxExpressResponse(context, ad, dspInfo, config);
            if (response == null) {
                continue;
            }

            response.setGDTDownloadConfirmDialogDismissListener(0);
            responses.add(response);
        }
        // The built responses are passed on even if every factory call returned null.
        fillResult(log, dspInfo, "success");
        onAdsReady(context, log, responses, dspInfo.getStatus(), dspInfo, index);
    }

    /**
     * Creates the video ad for the slot at the configured size, stores it in videoAd and sets its
     * listener, shake and voice settings; CloooudNativeListener receives this loader so it can
     * report back through the static accessors.
     */
    public void loadCNativeVideoAd(Context context, AdConfig.AdItem adSource, AdErrorLog log, boolean disposable, int index) {
        if (context == null) {
            return;
        }
        AdEventReporter.getInstance().reportSourceRequestBean(adSource);
        // The ad object is kept in a field, so a later call on the same loader replaces it.
        videoAd = new CNativeVideoAd(context, adSource.getSlotId(), width, height);
        videoAd.setListener(new CloooudNativeListener(this, log, adSource, context, index));
        // Shake is enabled from the source's expose flag and its level comes from the sort order,
        // and the voice follows soundEnabled.
        videoAd.setShakeEnable(adSource.isExpose());
        videoAd.setShakeLevel(adSource.getSortOrder());
        videoAd.setVoiceOn(soundEnabled);
    }

    // Accessors that the per-network listener classes call with the loader they serve.
    public static List<NativeAdsResponse> getResponses(NativeAdLoader2 l) { return l.responses; }
    /**
     * Replaces the loader's responses field; any JD feed callbacks still attached read whatever
     * list this sets.
     */
    public static void setResponses(NativeAdLoader2 l, List<NativeAdsResponse> responses) { l.responses = responses; }
    /**
     * Goes through fillResult, so the null-log and timeout guards apply to the helper classes too.
     */
    public static void reportResultTo(NativeAdLoader2 l, AdErrorLog log, AdConfig.AdItem item, String msg) { l.fillResult(log, item, msg); }
    /**
     * Goes through reportFailure, so after a timeout neither the log nor onAdFailed is touched.
     */
    public static void reportFailureTo(NativeAdLoader2 l, AdConfig.AdItem item, AdErrorLog log, String msg) { l.reportFailure(item, log, msg); }
    /**
     * Both notify methods pass straight through to the Tanx handlers, which replace the responses
     * field and call onAdsReady on success.
     */
    public static void notifyTanxFeedAds(NativeAdLoader2 l, Context context, AdConfig.AdItem item, AdErrorLog log, List<ITanxFeedAd> list, int index) { l.handleTanxFeedAds(context, item, log, list, index); }
    public static void notifyExpressAds(NativeAdLoader2 l, Context context, AdConfig.AdItem item, AdErrorLog log, List<ITanxFeedExpressAd> list, int index) { l.handleTanxExpressAds(context, item, log, list, index); }
}
