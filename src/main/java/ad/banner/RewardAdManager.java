/*
 * Loads and shows one reward-video ad from the source named by the slot config. requestAd arms a
 * timeout timer and runs requestByDsp on another thread, which calls the load method for that
 * source. Each load callback cancels the timer, turns the source's eCPM into a price on the shared
 * slot config, and runs a floor check in bidding mode. It then logs a result and reports to the
 * ready callback with an increasing request index. The shared timedOut flag, set when the timer
 * fires, makes most later paths return early. After a load, isAdReady and showAd act on the first
 * non-null ad handle in a fixed order.
 */
package ad.banner;

import ad.sdk.core.util.DeviceUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.reward.ITanxRewardVideoAd;
import com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.core.request.TanxPlayerError;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.api.listener.CRewardVideoListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;
import com.shu.priory.IFLYVideoAd;
import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.conn.VideoDataRef;
import com.shu.priory.download.DownLoadDialogCallback;
import com.shu.priory.listener.IFLYVideoListener;

import ad.report.util.AdLog;
import ad.sdk.callback.RewardVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance serves one slot and one request. A load method fills one handle field, and this
 * same instance is put into the success result, so showing and destroying happen on the manager
 * that did the loading.
 */
public class RewardAdManager {

    /**
     * Non-null from startTimeout until cancelTimer runs. The load callbacks cancel it as soon as
     * the source answers, so onFinish fires only if no callback cancelled it in time.
     */
    public CountDownTimer timeoutTimer;
    /**
     * Receives playback events: show, click, close, completion and reward. The SDK listeners read
     * this field when each event happens, not when they are built, so setAdListener can swap the
     * receiver after loading.
     */
    public RewardVideoListener adListener;
    /**
     * Set to true once, by the timer's onFinish, and never reset here. Most load callbacks check
     * it so that a source answering after the timeout does not log or report a second result.
     */
    public AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * showAd replaces this with the activity's application context, and later notifyShow calls and
     * the download toast use that value.
     */
    public Context context;

    /**
     * One handle per source. Each load method fills only its own handle. isAdReady, showAd and
     * destroy each test the handles in an if-else chain that stops at the first non-null one, and
     * the three chains do not use the same order.
     */
    public IFLYVideoAd iflyAd;
    public CAdView cloooudAd;
    public TTRewardVideoAd ttRewardAd;
    public ITanxRewardExpressAd tanxExpressAd;
    public ITanxAdLoader tanxLoader;
    public KsRewardVideoAd ksAd;
    public IMultiAdObject multiAd;
    public com.baidu.mobads.sdk.api.RewardVideoAd baiduAd;

    public RewardVideoAD gdtRewardAd;

    /**
     * Load data from the IFLY a() callback. Clicks and exposures are reported through it against
     * the dialog's video container, and showAd takes the dialog image url from it.
     */
    public VideoDataRef videoData;

    public RewardVideoDialog interactionDialog;//讯飞插屏播放 以便销毁
    /**
     * Reset to false by every loadIflyAd call and set to true in j(). For the iflyAd handle,
     * isAdReady uses this flag alone as its readiness test.
     */
    public boolean iflyCached=false;//讯飞缓存状态

    /**
     * Receives every outcome of the request. On success it gets a result builder and the price. On
     * failure or timeout it gets null, 0 and a message. Every call also carries the timedOut flag
     * and the request index.
     */
    public RewardAdReadyListener callback;
    public AdRequestConfig requestConfig;
    /**
     * List supplied by the caller. reportResult appends one AdErrorLog per outcome until the
     * timeout has fired.
     */
    public List<AdErrorLog> resultList;
    public AdConfig.AdItem slotConfig;
    /**
     * Each onAdReady call passes the current value and then increments it. The first report
     * therefore carries 0 and the next carries 1, and the timer's own report uses up an index like
     * any other result.
     */
    public int requestIndex = 0;

    /**
     * Reset by loadBaiduAd and set only in k(), after any floor check has passed. isAdReady also
     * requires baiduAd.isReady() to be true.
     */
    public boolean baiduReady = false;

    /**
     * Only stores its collaborators. No request starts until requestAd is called.
     */
    public RewardAdManager(Context context, RewardVideoListener reqBack, RewardAdReadyListener callback, AdRequestConfig requestConfig, AdConfig.AdItem slot, List<AdErrorLog> insertResultList) {
        adListener = reqBack;
        this.context = context;
        this.callback = callback;
        this.requestConfig = requestConfig;
        slotConfig = slot;
        resultList = insertResultList;
    }

    /**
     * Only the first non-null handle in this chain decides the result. TT, QM and Tanx handles
     * count as ready as soon as they are set. KS asks the ad itself, IFLY uses the cache flag, and
     * Baidu needs both its flag and isReady. Any Throwable leaves the result false.
     */
    public boolean isAdReady() {
        boolean isReady = false;
        try {
            // A GDT ad counts as ready only while it has not been shown and the SDK still reports
            // it valid. Once shown, it returns false.
            if (gdtRewardAd != null) {
                if(!gdtRewardAd.hasShown()) {
                    AdLog.warn("GDT RewardVideo is expire");
                    isReady = gdtRewardAd.isValid();
                } else {
                    AdLog.warn("RewardVideo has Shown!");
                }
            } else if (cloooudAd != null) {
                isReady = cloooudAd.isVideoAdOk();
            } else if (ttRewardAd != null) {
                isReady = true;
            } else if (ksAd != null) {
                isReady = ksAd.isAdEnable();
            } else if (baiduAd != null) {
                isReady = baiduReady && baiduAd.isReady();
            } else if (iflyAd != null) {
                isReady = iflyCached;
            } else if (multiAd != null) {
                isReady = true;
            } else if (tanxExpressAd != null) {
                isReady = true;
            }
        } catch (Throwable e) {

        }
        return isReady;
    }


    /**
     * Returns without reporting anything when there is no slot config. Must be called on a thread
     * that has a Looper, such as the main thread, because CountDownTimer delivers onFinish through
     * a Handler bound to the thread that created it. The source load itself is handed to
     * ThreadUtils.execute.
     */
    public void requestAd() {
        if (slotConfig == null) {
            return;
        }
        slotConfig.markStartTime();
        startTimeout(slotConfig);
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                requestByDsp();
            }
        });
    }

    public final void loadQmAd() {
        AdLog.info("QM loadTanxSucceed 开始请求 ");
        // Every load method reports the request to the event reporter before it contacts the
        // source.
        AdEventReporter.getInstance().reportSourceRequestBean(slotConfig);

        // Sends the slot id with ad type 4 through AiClkAdManager. If createAdRequest returns
        // null, nothing is sent and no listener call follows, so only the timer can end the
        // request.
        AdRequestParam btRequestParam = new AdRequestParam.Builder()
                .adslotID(slotConfig.getSlotId())
                .adType(4)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void a(IMultiAdObject multiAdObject) {
                        // Cancelling first stops the timer from firing later. If it has already
                        // fired, timedOut is true and the checks below return before logging or
                        // calling back.
                        cancelTimer();
                        if (multiAdObject == null) {
                            AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "QM onRewardVideoAdLoad ad null");
                            // The failure still reaches the event reporter after a timeout. Only
                            // the result log and the ready callback are skipped.
                            if (timedOut.get()) return;
                            reportResult(slotConfig, "QM onRewardVideoAdLoad ad null");
                            // The failure callback passes 0 as the price, and its message carries
                            // a different code from the one sent to the reporter.
                            callback.onAdReady(null, 0, "40010 onRewardVideoAdLoad ad null", timedOut.get(), requestIndex++);
                            return;
                        } else {
                            multiAd = multiAdObject;
                            if (multiAdObject.getECPM() > 0) {
                                slotConfig.setPrice((float) multiAdObject.getECPM() / 100);
                            }
                            // The bid floor check runs only for position 2 with source kind 1.
                            // Otherwise the QM ad is
                            // accepted at whatever price it has.
                            if (slotConfig.getPosition() == 2 && slotConfig.getSourceKind() == 1 && multiAd != null) {
                                // Starts from the slot's current price in cents, so an ad with no
                                // positive eCPM is judged by the price already on the slot. For
                                // example, a slot price of 8.0 gives 800, and 800 / 100 = 8.0 is
                                // what gets compared.
                                float ecpm = slotConfig.getPrice() * 100;
                                if (multiAdObject.getECPM() > 0) {
                                    ecpm = multiAdObject.getECPM();
                                    slotConfig.setPrice(ecpm / 100);
                                }
                                // The ad fails when its price is below either the ratio or the
                                // price mode. The floor-price reason is used only when the price
                                // mode is the one undercut. For example, with price 9, ratio 10
                                // and price mode 5, the generic reason is used; with price 4, the
                                // floor reason is used.
                                if (ecpm / 100 < slotConfig.getRatio() || ecpm / 100 < slotConfig.getPriceMode()) {
                                    String reason = ecpm / 100 < slotConfig.getPriceMode() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                                    // A floor failure is still sent to the event reporter as a
                                    // source request success, because the source did return an ad.
                                    // Only the result log and the callback carry the failure.
                                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);

                                    if (timedOut.get()) return;
                                    reportResult(slotConfig, reason);
                                    callback.onAdReady(null, 0, reason, timedOut.get(), requestIndex++);
                                    return;
                                } else {
                                    // The slot becomes visible only after passing the floor check;
                                    // outside bidding mode the visibility is not touched.
                                    slotConfig.setVisible(true);
                                }
                            }
                            AdLog.info("QM RewardVideo onRewardVideoAdLoad 请求成功 ecpm:" + slotConfig.getPrice());
                            // The success path has no timedOut return of its own. reportResult
                            // drops the log after a timeout, but the callback still runs and
                            // passes the flag along.
                            reportResult(slotConfig, "success");
                            AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                            // Puts this manager into the result so the receiver can later call
                            // isAdReady and showAd on it.
                            AdCacheEntry.AdResultBuilder adResultBuilder = new AdCacheEntry.AdResultBuilder();
                            adResultBuilder.setAdSource(slotConfig.getAdSource());
                            adResultBuilder.setSlotId(slotConfig.getSlotId());
                            adResultBuilder.setManager(RewardAdManager.this);
                            adResultBuilder.setSlotConfig(slotConfig);
                            callback.onAdReady(adResultBuilder, slotConfig.getPrice(), "", timedOut.get(), requestIndex++);
                        }

                    }

                    @Override
                    public void b(String s) {
                        AdLog.info("QM RewardVideoAd  请求失败 " + s);
                        cancelTimer();
                        AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onError: " + s);
                        if (timedOut.get()) return;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdReady(null, 0, s, timedOut.get(), requestIndex++);
                            }
                        });
                    }
                }).build();

        IMultiAdRequest qmAd = AiClkAdManager.getInstance().createAdRequest();
        if (qmAd != null) {
            qmAd.invokeADV(btRequestParam);
        }
    }

    /**
     * The slot id must parse as a long. A non-numeric id throws NumberFormatException out of this
     * method, requestByDsp catches it, and the timer is left to end the request. A non-empty
     * creative is passed as the scene's bid response.
     */
    public final void loadKsAd() {
        AdLog.info("KsRewardVideo 开始请求: ");
        AdEventReporter.getInstance().reportSourceRequestBean(slotConfig);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager != null) {

            SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
            // The slot's isExpose flag is passed as the disable-shake status in the splash extra
            // data.
            splashAdExtraData.setDisableShakeStatus(slotConfig.isExpose());
            KsScene scene = new KsScene.Builder(Long.parseLong(slotConfig.getSlotId())).setSplashExtraData(splashAdExtraData).build();
            if (!TextUtils.isEmpty(slotConfig.getCreative())) {
                scene.setBidResponse(slotConfig.getCreative());
            }
            loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    AdLog.info("KsRewardVideo onVideoPlayError:请求失败 " + code + "---" + msg);
                    cancelTimer();
                    AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onError: " + code + msg);
                    if (timedOut.get()) return;

                    reportResult(slotConfig, "onError: " + code + msg);
                    callback.onAdReady(null, 0, "onError: " + code + msg, timedOut.get(), requestIndex++);
                }

                @Override
                public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                    cancelTimer();
                    if (adList == null || adList.size() == 0) {
                        AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onRewardVideoAdLoad adList null");
                        if (timedOut.get()) return;
                        reportResult(slotConfig, "onRewardVideoAdLoad adList null");
                        callback.onAdReady(null, 0, "40010 onRewardVideoAdLoad adList null", timedOut.get(), requestIndex++);
                        return;
                    }
                    ksAd = adList.get(0);
                    if (ksAd != null) {
                        if (ksAd.getKSAdInfoDatas() != null && ksAd.getKSAdInfoDatas().size() > 0) {
                            slotConfig.setAppName(((KSAdInfoData) ksAd.getKSAdInfoDatas().get(0)).getAppName());
                            slotConfig.setImageUrl(((KSAdInfoData) ksAd.getKSAdInfoDatas().get(0)).getAppIconUrl());
                            slotConfig.setExtraData(((KSAdInfoData) ksAd.getKSAdInfoDatas().get(0)).getAdDescription());
                        }
                        if (ksAd.getECPM() > 0) {
                            slotConfig.setPrice((float) ksAd.getECPM() / 100);
                        }
                    }
                    // In bidding mode the price is set from the eCPM even when that is 0, so a
                    // zero eCPM fails against any positive ratio or price mode. When the ad
                    // passes, its eCPM is echoed back through setBidEcpm.
                    if (slotConfig.getPosition() == 2 && slotConfig.getSourceKind() == 1 && ksAd != null) {
                        slotConfig.setPrice((float) ksAd.getECPM() / 100);
                        if ((float) ksAd.getECPM() / 100 < slotConfig.getRatio() || (float) ksAd.getECPM() / 100 < slotConfig.getPriceMode()) {
                            String reason = (float) ksAd.getECPM() / 100 < slotConfig.getPriceMode() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                            AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                            if (timedOut.get()) return;
                            reportResult(slotConfig, reason);
                            callback.onAdReady(null, 0, reason, timedOut.get(), requestIndex++);
                            return;
                        } else {
                            ksAd.setBidEcpm(ksAd.getECPM());
                            slotConfig.setVisible(true);
                        }
                    }

                    if (ksAd != null) {
                        // The playback listener is attached before the result is reported. Both
                        // onVideoPlayEnd and onVideoSkipToEnd are passed on as onVideoComplete.
                        // The reward comes only from the onRewardVerify overload that takes no
                        // arguments; the map overload is empty.
                        ksAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onRewardVerify(Map<String, Object> dataInfo) {

                            }

                            @Override
                            public void onRewardVerify() {
                                AdLog.info("KsRewardVideo onRewardVerify 激励");
                                if (adListener != null) {
                                    adListener.onReward();
                                }
                            }

                            @Override
                            public void onExtraRewardVerify(int rewardType) {
                            }

                            @Override
                            public void onPageDismiss() {
                                if (adListener != null) {
                                    adListener.onAdClose();
                                }
                                AdEventReporter.getInstance().reportClose(slotConfig);
                            }

                            @Override
                            public void onVideoPlayError(int code, int extra) {
                                AdLog.info("KsRewardVideo onVideoPlayError: 加载失败" + code + "---" + extra);
                                // A playback error goes only to adListener as a failure; the ready
                                // callback is not involved.
                                if (adListener != null) adListener.onAdFailed("KsRewardVideo onVideoPlayError: " + code + "---" + extra);
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                AdLog.info("KsRewardVideo onVideoPlayEnd 播放结束");
                                if (adListener != null) adListener.onVideoComplete();
                            }

                            @Override
                            public void onVideoSkipToEnd(long skipToEndTime) {
                                AdLog.info("KsRewardVideo onVideoSkipToEnd 播放结束");
                                if (adListener != null) adListener.onVideoComplete();
                            }

                            @Override
                            public void onVideoPlayStart() {
                                AdLog.info("KsRewardVideo onVideoPlayStart");
                            }

                            @Override
                            public void onRewardStepVerify(int taskType, int currentStep) {

                            }

                            @Override
                            public void onAdClicked() {
                                AdLog.info("KsRewardVideo onAdClicked:点击 ");
                                if (adListener != null) {
                                    adListener.onAdClick("");
                                }
                                AdEventReporter.getInstance().reportClick(slotConfig);
                            }
                        });
                        AdLog.info("KsRewardVideo 请求成功 ecpm:" + slotConfig.getPrice());
                        reportResult(slotConfig, "success");
                        AdCacheEntry.AdResultBuilder adResultBuilder = new AdCacheEntry.AdResultBuilder();
                        adResultBuilder.setAdSource(slotConfig.getAdSource());
                        adResultBuilder.setSlotId(slotConfig.getSlotId());
                        adResultBuilder.setManager(RewardAdManager.this);
                        // This success call has no timeout check and passes the flag to the
                        // receiver. The reportResult call above has already skipped its log if the
                        // timer fired.
                        if (adResultBuilder.getManager().ksAd != null) {
                            adResultBuilder.setSlotConfig(slotConfig);
                            callback.onAdReady(adResultBuilder, slotConfig.getPrice(), "", timedOut.get(), requestIndex++);
                        } else {
                            if (timedOut.get()) return;
                            callback.onAdReady(null, 0, "null", timedOut.get(), requestIndex++);
                        }
                        // KS reports success to the event reporter after the callback, whereas the
                        // other sources report it before.
                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                    } else {
                        AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onRewardVideoAdLoad mKsRewardVideo null");
                        if (timedOut.get()) return;
                        reportResult(slotConfig, "onRewardVideoAdLoad mKsRewardVideo null");
                        callback.onAdReady(null, 0, "40010 onRewardVideoAdLoad mKsRewardVideo null", timedOut.get(), requestIndex++);
                    }
                }

                @Override
                public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {

                }
            });
        } else {
            // Without a load manager no SDK callback will come, so the failure is reported at
            // once, and no result log is appended on this path.
            cancelTimer();
            if (timedOut.get()) return;
            callback.onAdReady(null, 0, "40007 KsAdSDK.getAdManager() == null", timedOut.get(), requestIndex++);
        }
    }

    /**
     * All of this, including creating the IFLYVideoAd, runs on the UI thread. Loading has two
     * stages: a() checks the price and starts cacheVideo, and only j(), after caching, reports
     * success. The timer is cancelled in a(), so the caching stage is not limited by the timeout.
     */
    public final void loadIflyAd() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iflyCached=false;
                AdEventReporter.getInstance().reportSourceRequestBean(slotConfig);
                iflyAd = new IFLYVideoAd(context, slotConfig.getSlotId(), 1, new IFLYVideoListener() {

                    // Unlike the other sources, this floor check runs for every position and
                    // source kind. A NaN price keeps the slot's earlier price. On failure,
                    // onBiddingFailure is called with code 101 and the reason, before the timeout
                    // check.
                    public void a(VideoDataRef videoData) {
                        RewardAdManager.this.videoData = videoData;
                        AdLog.info("IFly RewardVideoAd  onAdLoaded 请求成功" + videoData.getPrice());
                        try {
                            cancelTimer();
                            if (!Double.isNaN(videoData.getPrice())){
                                slotConfig.setPrice((float) videoData.getPrice());
                            }
                            if (slotConfig.getPrice() < slotConfig.getRatio() || slotConfig.getPrice() < slotConfig.getPriceMode()) {
                                String reason = slotConfig.getPrice() < slotConfig.getPriceMode() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                                videoData.onBiddingFailure(101, reason);
                                if (timedOut.get()) return;
                                reportResult(slotConfig, reason);
                                callback.onAdReady(null, 0, reason, timedOut.get(), requestIndex++);
                                return;
                            } else {
                                slotConfig.setVisible(true);
                            }
                            AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                            iflyAd.cacheVideo();
                            reportResult(slotConfig, "success");
                        } catch (Throwable e) {
                            if (adListener != null)
                                callback.onAdReady(null, 0, "onNoAD: " + e.getMessage(), timedOut.get(), requestIndex++);
                        }
                    }

                    // Casts its argument and forwards to a(); an argument that is not a
                    // VideoDataRef throws ClassCastException.
                    public void d(Object o) {
                        a((VideoDataRef) o);
                    }

                    // Sets the cached flag that isAdReady checks for this source, then reports
                    // success. There is no timeout check here; the flag is passed with the call.
                    public void j() {
                        AdLog.info("IFly  RewardVideoAd onVideoCached");
                        iflyCached=true;
                        AdCacheEntry.AdResultBuilder adResultBuilder = new AdCacheEntry.AdResultBuilder();
                        adResultBuilder.setAdSource(slotConfig.getAdSource());
                        adResultBuilder.setSlotId(slotConfig.getSlotId());
                        adResultBuilder.setManager(RewardAdManager.this);
                        adResultBuilder.setSlotConfig(slotConfig);
                        callback.onAdReady(adResultBuilder, slotConfig.getPrice(), "", timedOut.get(), requestIndex++);
                    }

                    // Builds the message from the error code and message, then posts the failure
                    // to the UI thread without appending a result log.
                    public void c(com.shu.priory.config.AdError adError) {
                        AdLog.info("IFly RewardVideoAd  请求失败 " + adError.getErrorDescription());
                        cancelTimer();
                        String errorMsg = adError.getErrorCode() + "：" + adError.getMessage();
                        AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onError: " + errorMsg);
                        if (timedOut.get()) return;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdReady(null, 0, errorMsg, timedOut.get(), requestIndex++);
                            }
                        });
                    }

                    // The click goes to videoData only while a dialog exists, using that dialog's
                    // video container. The reporter and adListener get the click in every case.
                    public void b() {
                        AdLog.info("IFly RewardVideoAd onADClick");
                        if (interactionDialog != null)
                            videoData.onClick(interactionDialog.getVideoContainer());
                        AdEventReporter.getInstance().reportClick(slotConfig);
                        if (adListener != null) adListener.onAdClick("");
                    }

                    // Mutes playback when it starts. Exposure goes to videoData only when a dialog
                    // exists, while the reporter always records it.
                    public void m() {
                        AdLog.info("IFly  RewardVideoAd onVideoStart");
                        iflyAd.setVolume(false);
                        if (interactionDialog != null)
                            videoData.onExposure(interactionDialog.getVideoContainer());
                        AdEventReporter.getInstance().reportExpose(slotConfig);
                        if (adListener != null) {
                            notifyShow(context, slotConfig, adListener);
                        }
                    }

                    public void e() {
                        AdLog.info("IFly  RewardVideoAd onAdPlayError");
                    }

                    // For this source, completion also grants the reward. The dialog then switches
                    // to its cover view.
                    public void k() {
                        AdLog.info("IFly  RewardVideoAd onVideoComplete");
                        if (adListener != null) {
                            adListener.onVideoComplete();
                            adListener.onReward();
                        }
                        if (interactionDialog != null) interactionDialog.showCover();
                    }

                    public void l() {
                        AdLog.info("IFly  RewardVideoAd onVideoReplay");
                        // A replay brings back the dialog's skip control.
                        if (interactionDialog != null) interactionDialog.showSkip();
                    }

                    public void f() {

                    }

                    public void h() {

                    }

                    // Shows the download dialog here and returns true.
                    public boolean i(DownloadDialogInfo downloadDialogInfo, DownLoadDialogCallback downLoadDialogCallback) {
                        AdLog.info("IFly RewardVideoAd onShowDownloadDialog");
                        AdDownloadDialog.show(context, downloadDialogInfo, downLoadDialogCallback);
                        return true;
                    }

                    public void g() {
                        // The toast is shown on context, which is the application context once
                        // showAd has run.
                        Toast.makeText(context, "开始下载...", Toast.LENGTH_SHORT).show();
                    }
                });
                // These parameters are set after construction and before loadAd. settle_type is
                // "1" for source kind 1 and "0" otherwise, bid_floor is the price mode as a
                // string, and download_alert follows the auto-refresh flag.
                iflyAd.setParameter("oaid", DeviceUtils.getOaidCached());
                iflyAd.setParameter("download_alert", requestConfig.isAutoRefresh());
                iflyAd.setParameter("settle_type", slotConfig.getSourceKind() == 1 ? "1" : "0");
                iflyAd.setParameter("bid_floor", slotConfig.getPriceMode() + "");
                iflyAd.setParameter("splash_interaction_disable", slotConfig.isExpose());
                iflyAd.loadAd();
            }
        });
    }

    /**
     * The listener is built before the ad object, and its callbacks read the gdtRewardAd field
     * when they run. The ad is created with the creative as an extra argument when one is set, and
     * with the sound flag, which is false when requestConfig is null.
     */
    public final void loadGdtAd() {
        AdLog.info("GDT RewardVideoAd 开始请求");
        AdEventReporter.getInstance().reportSourceRequestBean(slotConfig);
        RewardVideoADListener adListener1 = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The price is the eCPM in cents divided by 100; for example, 2000 gives 20.0.
                // With auto refresh on, a download confirm listener is attached.
                cancelTimer();
                if (gdtRewardAd != null) {
                    slotConfig.setPrice((float) gdtRewardAd.getECPM() / 100);
                    if (requestConfig.isAutoRefresh()) {
                        gdtRewardAd.setDownloadConfirmListener(DownloadConfirm.LISTENER);
                    }
                }
                // In bidding mode, a loss is sent with the slot price truncated to an int, so 19.9
                // becomes 19. A win sends the raw eCPM back.
                if (slotConfig.getPosition() == 2 && slotConfig.getSourceKind() == 1 && gdtRewardAd != null) {
                    if ((float) gdtRewardAd.getECPM() / 100 < slotConfig.getRatio() || (float) gdtRewardAd.getECPM() / 100 < slotConfig.getPriceMode()) {
                        String reason = (float) gdtRewardAd.getECPM() / 100 < slotConfig.getPriceMode() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                        gdtRewardAd.sendLossNotification((int) slotConfig.getPrice(), 1, "WinAdnID");
                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                        if (timedOut.get()) return;
                        reportResult(slotConfig, reason);
                        callback.onAdReady(null, 0, reason, timedOut.get(), requestIndex++);
                        return;
                    } else {
                        slotConfig.setVisible(true);
                        gdtRewardAd.sendWinNotification(gdtRewardAd.getECPM());
                        AdLog.info("GDT RewardVideoAd onADLoad For successful");
                    }
                }
                // The bid eCPM is set on every accepted load, not only in bidding mode;
                // setGdtBidEcpm converts the price back to cents.
                if (gdtRewardAd != null) {
                    setGdtBidEcpm(gdtRewardAd, slotConfig.getPrice());
                }
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                AdCacheEntry.AdResultBuilder adResultBuilder = new AdCacheEntry.AdResultBuilder();
                adResultBuilder.setAdSource(slotConfig.getAdSource());
                adResultBuilder.setSlotId(slotConfig.getSlotId());
                adResultBuilder.setManager(RewardAdManager.this);
                AdLog.info("GDT RewardVideoAd onADLoad 请求成功 ecpm:" + slotConfig.getPrice());
                reportResult(slotConfig, "success");
                // Success is reported even after a timeout, while the failure for a null handle is
                // reported only before it.
                if (gdtRewardAd != null) {
                    adResultBuilder.setSlotConfig(slotConfig);
                    callback.onAdReady(adResultBuilder, slotConfig.getPrice(), "", timedOut.get(), requestIndex++);
                } else if (!timedOut.get()) {
                    callback.onAdReady(null, 0, "null", timedOut.get(), requestIndex++);
                }
            }

            @Override
            public void onVideoCached() {
                AdLog.info("GDT RewardVideoAd onVideoCached");
            }

            @Override
            public void onADShow() {
                AdLog.info("GDT RewardVideoAd onADShow");
            }

            @Override
            public void onADExpose() {
                AdLog.info("GDT RewardVideoAd onADExpose 展示");
                AdEventReporter.getInstance().reportExpose(slotConfig);
                notifyShow(context, slotConfig, adListener);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AdLog.info("GDT RewardVideoAd onReward 激励");
                adListener.onReward();
            }

            @Override
            public void onADClick() {
                AdLog.info("GDT RewardVideoAd onADClick 点击");
                AdEventReporter.getInstance().reportClick(slotConfig);
                adListener.onAdClick("");
            }

            // In position 2 a loss notice is sent whatever the source kind, provided the ad object
            // exists. The error still reaches the reporter after a timeout, but the log and
            // callback are skipped.
            @Override
            public void onError(AdError adError) {
                cancelTimer();
                if (slotConfig.getPosition() == 2 && gdtRewardAd != null) {
                    gdtRewardAd.sendLossNotification((int) slotConfig.getPrice(), 2, "WinAdnID");
                }
                AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onError: " + adError.getErrorCode() + adError.getErrorMsg());
                if (timedOut.get()) return;
                AdLog.info("GDT RewardVideoAd onError 请求失败" + adError.getErrorCode());
                reportResult(slotConfig, "GDT RewardVideoAd onError" + adError.getErrorCode());
                callback.onAdReady(null, 0, "onError: " + adError.getErrorCode() + adError.getErrorMsg(), timedOut.get(), requestIndex++);
            }

            @Override
            public void onADClose() {
                AdLog.info("GDT RewardVideoAd onADClose 关闭");
                AdEventReporter.getInstance().reportClose(slotConfig);
                adListener.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                AdLog.info("GDT RewardVideoAd onVideoComplete 播放完成");
                adListener.onVideoComplete();
            }
        };
        if (!TextUtils.isEmpty(slotConfig.getCreative())) {
            gdtRewardAd = new RewardVideoAD(context, slotConfig.getSlotId(), adListener1, requestConfig != null && requestConfig.isSoundEnabled(), slotConfig.getCreative());
        } else {
            gdtRewardAd = new RewardVideoAD(context, slotConfig.getSlotId(), adListener1, requestConfig != null && requestConfig.isSoundEnabled());
        }
        // GlobalSetting.setExtraUserData is a static setting, so this shake flag applies SDK-wide
        // and is written just before loadAD.
        Map<String, String> map = new HashMap<String, String>();
        map.put("shakable", slotConfig.isExpose() ? "1" : "0");
        GlobalSetting.setExtraUserData(map);
        gdtRewardAd.loadAD();
    }

    /**
     * Success comes from k(); f() only logs. baiduReady starts false for every load, so isAdReady
     * cannot pass until k() has accepted an ad.
     */
    public final void loadBaiduAd() {
        AdLog.info("BaiduSDK RewardAd 开始请求");
        AdEventReporter.getInstance().reportSourceRequestBean(slotConfig);
        baiduReady = false; //每次请求重置缓存标志

        RewardVideoAd.RewardVideoAdListener listener = new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void f() {
                AdLog.info("BaiduSDK RewardVideoAd onAdLoaded: ");
            }

            // The outer try turns any Throwable into a failure callback that has no timeout check
            // and no result log. The inner try leaves the price unchanged when the ECPM level
            // string does not parse. The level is read as cents, so "1800" gives 18.0.
            @Override
            public void k() { //广告物料准备完成
                try {
                    cancelTimer();
                    try {
                        if (baiduAd != null) {
                            if (!TextUtils.isEmpty(baiduAd.getECPMLevel())) {
                                slotConfig.setPrice(Float.parseFloat(baiduAd.getECPMLevel()) / 100);
                            }
                        }
                    } catch (Throwable throwable) {
                    }

                    // An empty ECPM level skips the floor check, and the ad is accepted. The level
                    // is parsed again here, outside the inner try, so a bad value ends in the
                    // outer catch. A loss sends the ratio as ecpm with fixed adn and reason
                    // values; a win sends the level string. Both use empty bidding listeners.
                    if (slotConfig.getPosition() == 2 && slotConfig.getSourceKind() == 1 && baiduAd != null) {
                        if (!TextUtils.isEmpty(baiduAd.getECPMLevel())) {
                            if ((Float.parseFloat(baiduAd.getECPMLevel()) / 100) < slotConfig.getRatio() || Float.parseFloat(baiduAd.getECPMLevel()) / 100 < slotConfig.getPriceMode()) {
                                String reason = Float.parseFloat(baiduAd.getECPMLevel()) / 100 < slotConfig.getPriceMode() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";

                                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                                params.put("ecpm", slotConfig.getRatio());
                                params.put("adn", 1);
                                params.put("reason", "203");
                                BiddingListener biddingListener = (result, msg, extras) -> {};
                                baiduAd.biddingFail(params, biddingListener);

                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);

                                if (timedOut.get()) return;
                                reportResult(slotConfig, reason);
                                callback.onAdReady(null, 0, reason, timedOut.get(), requestIndex++);
                                return;
                            } else {
                                slotConfig.setVisible(true);
                                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                                params.put("ecpm", baiduAd.getECPMLevel());
                                BiddingListener biddingListener = (result, msg, extras) -> {};
                                baiduAd.biddingSuccess(params, biddingListener);
                                AdLog.info("bdu RewardVideoAd onADLoad For successful");
                            }
                        }
                    }

                    AdLog.info("BaiduSDK RewardAd onVideoDownloadSuccess 请求成功" + slotConfig.getPrice());
                    baiduReady = true;
                    reportResult(slotConfig, "success");
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                    AdCacheEntry.AdResultBuilder adResultBuilder = new AdCacheEntry.AdResultBuilder();
                    adResultBuilder.setAdSource(slotConfig.getAdSource());
                    adResultBuilder.setSlotId(slotConfig.getSlotId());
                    adResultBuilder.setManager(RewardAdManager.this);
                    if (adResultBuilder.getManager().baiduAd != null) {
                        adResultBuilder.setSlotConfig(slotConfig);
                        callback.onAdReady(adResultBuilder, slotConfig.getPrice(), "", timedOut.get(), requestIndex++);
                    } else if (!timedOut.get()) {
                        callback.onAdReady(null, 0, "null", timedOut.get(), requestIndex++);
                    }
                } catch (Throwable throwable) {
                    callback.onAdReady(null, 0, "null", timedOut.get(), requestIndex++);
                }
            }

            // Completion also grants the reward. i() only logs the verify result.
            @Override
            public void l() { //激励广告正播放完毕
                AdLog.info("BaiduSDK RewardAd playCompletion");
                if (adListener != null) {
                    adListener.onVideoComplete();
                    adListener.onReward();
                }
            }

            @Override
            public void c() {  //点击激励广告
                AdLog.info("BaiduSDK RewardAd onAdClick 点击");
                AdEventReporter.getInstance().reportClick(slotConfig);
                if (adListener != null) {
                    adListener.onAdClick("");
                }
            }

            @Override
            public void g() { //激励广告展示
                AdLog.info("BaiduSDK RewardAd onAdShow 展示");
                AdEventReporter.getInstance().reportExpose(slotConfig);
                if (adListener != null)
                    notifyShow(context, slotConfig, adListener);

            }

            @Override
            public void j() { //广告素材下载失败
                AdLog.info("BaiduSDK RewardAd onVideoDownloadFailed");
                cancelTimer();
                AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onVideoDownloadFailed");
                if (timedOut.get()) return;
                reportResult(slotConfig, "BaiduSDK RewardAd onVideoDownloadFailed");
                callback.onAdReady(null, 0, "onVideoDownloadFailed", timedOut.get(), requestIndex++);
            }

            @Override
            public void d(float v) {  //激励关闭
                AdLog.info("BaiduSDK RewardAd onAdClose: 关闭 " + v);
                AdEventReporter.getInstance().reportClose(slotConfig);
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }

            // A skip is treated as a close for both the reporter and the listener.
            @Override
            public void h(float v) {  //跳过激励广告
                AdLog.info("BaiduSDK RewardVideoAd onSkippedAd: " + v);
                AdEventReporter.getInstance().reportClose(slotConfig);
                if (adListener != null) {
                    adListener.onAdClose();
                }
            }

            @Override
            public void i(boolean b) { //奖励验证结果
                AdLog.info("BaiduSDK RewardVideoAd onRewardVerify: " + b);
            }

            @Override
            public void e(String s) {  //请求广告物料失败
                // A null message is replaced by fixed text, so the reporter, log and callback
                // always get a non-null message.
                String errorMsg = s == null ? "onAdFailed null" : "onAdFailed: " + s;
                AdLog.info("BaiduSDK RewardAd onAdFailed: 请求失败 " + errorMsg);
                cancelTimer();
                AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", errorMsg);
                if (timedOut.get()) return;
                reportResult(slotConfig, errorMsg);
                callback.onAdReady(null, 0, errorMsg, timedOut.get(), requestIndex++);
            }
        };
        // The handle is stored before load so that k() can read its ECPM level.
        baiduAd = new RewardVideoAd(context, slotConfig.getSlotId(), listener, true);
        baiduAd.load();
    }

    /**
     * The accepted image size is the request width and height times the screen density; for
     * example, 360 x 640 at density 3 gives 1080 x 1920. The orientation is 1 for platform type 1
     * and 2 otherwise. An express size of 500 x 500 is set only for ad type 0.
     */
    public final void loadTtAd() {
        AdLog.info("TT RewardVideo 开始请求: ");
        AdEventReporter.getInstance().reportSourceRequestBean(slotConfig);
        DisplayMetrics metrics = DeviceUtils.getRealScreenMetrics(context);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(slotConfig.getSlotId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize((int) (requestConfig.getWidth() * metrics.density), (int) (requestConfig.getHeight() * metrics.density))
                .setUserID("")
                .setOrientation(AdGlobalConfig.getPlatformType() != 1 ? 2 : 1)//期望视频播放方向
                .setMediationAdSlot(new MediationAdSlot.Builder().setSplashShakeButton(slotConfig.isExpose()).build())
                .setMediaExtra("");
        if (slotConfig.getAdType() == 0) {
            builder.setExpressViewAcceptedSize(500, 500);
        }
        AdSlot adSlot = builder
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.info("TT RewardVideo onError: 请求失败" + code + message);
                cancelTimer();
                AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onError: " + code + message);
                if (timedOut.get()) return;
                reportResult(slotConfig, "TT RewardVideo onError: " + code + message);
                callback.onAdReady(null, 0, "onError: " + code + message, timedOut.get(), requestIndex++);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd cachedAd) {
                AdLog.info("TT RewardVideo onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                try{
                    cancelTimer();
                    // A null ad counts as a failure even though the success method was called.
                    if (ad == null) {
                        AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onRewardVideoAdLoad ad null");
                        if (timedOut.get()) return;
                        reportResult(slotConfig, "onRewardVideoAdLoad ad null");
                        callback.onAdReady(null, 0, "40010 onRewardVideoAdLoad ad null", timedOut.get(), requestIndex++);
                        return;
                    }

                    // The TT price comes from the mediation best eCPM in cents, and is the slot
                    // price in cents when none is given.
                    if (slotConfig.getPosition() == 2 && slotConfig.getSourceKind() == 1 && ad != null) {

                        // For example, a slot price of 6.5 gives 650. A best eCPM of "900" then
                        // replaces it, which sets the slot price to 9.0.
                        float ttPrice =  slotConfig.getPrice() * 100;

                        if (ad.getMediationManager().getBestEcpm()!=null&&!TextUtils.isEmpty(ad.getMediationManager().getBestEcpm().getEcpm())) {
                            ttPrice = Float.parseFloat(ad.getMediationManager().getBestEcpm().getEcpm());
                            slotConfig.setPrice(ttPrice / 100);
                        }


                        if (ttPrice / 100 < slotConfig.getRatio() || ttPrice / 100 < slotConfig.getPriceMode()) {
                            String reason = ttPrice / 100 < slotConfig.getPriceMode() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                            AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                            if (timedOut.get()) return;
                            reportResult(slotConfig, reason);
                            callback.onAdReady(null, 0, reason, timedOut.get(), requestIndex++);
                            return;
                        } else {
                            slotConfig.setVisible(true);
                        }
                    }

                    AdLog.info("TT RewardVideo onRewardVideoAdLoad 请求成功 ecpm:" + slotConfig.getPrice());
                    reportResult(slotConfig, "success");
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                    // The handle is stored only after the floor check passes, so a rejected ad
                    // never becomes the ad that isAdReady and showAd see.
                    ttRewardAd = ad;
                    ttRewardAd.setShowDownLoadBar(true);
                    ttRewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        // At show time the slot price is replaced by the show eCPM in cents before
                        // exposure and notifyShow, so the settle price reflects the ad actually
                        // shown; for example, "1200" gives 12.0.
                        @Override
                        public void onAdShow() {

                            float price = slotConfig.getPrice();
                            if (ad!=null&&ad.getMediationManager().getShowEcpm()!=null&&!TextUtils.isEmpty(ad.getMediationManager().getShowEcpm().getEcpm())){
                                price=Float.parseFloat(ad.getMediationManager().getShowEcpm().getEcpm());
                                slotConfig.setPrice(price/100);
                            }

                            AdLog.info("TT RewardVideo onAdShow 展示");
                            AdEventReporter.getInstance().reportExpose(slotConfig);
                            notifyShow(context, slotConfig, adListener);
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            AdLog.info("TT RewardVideo onAdVideoBarClick 点击");
                            AdEventReporter.getInstance().reportClick(slotConfig);
                            adListener.onAdClick("");
                        }

                        @Override
                        public void onAdClose() {
                            AdLog.info("TT RewardVideo onAdClose 关闭");
                            AdEventReporter.getInstance().reportClose(slotConfig);
                            adListener.onAdClose();
                        }

                        @Override
                        public void onVideoComplete() {
                            AdLog.info("TT RewardVideo onVideoComplete 完成");
                            adListener.onVideoComplete();
                        }

                        @Override
                        public void onVideoError() {
                            AdLog.info("TT RewardVideo onVideoError 播放错误");
                            adListener.onAdFailed("TT RewardVideo onVideoError");
                        }

                        @Override
                        public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                            AdLog.info("TT RewardVideo onRewardVerify:激励 " + b + "," + i + "," + s);
                        }

                        @Override
                        public void onSkippedVideo() {
                            //用户跳过视频播放
                            AdLog.info("TTRewardVideo Ad onSkippedVideo");
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            AdLog.info("TT RewardVideo onRewardVerify:激励 " + isRewardValid + ",");
                            if (isRewardValid) {
                                adListener.onReward();
                            }
                        }

                    });
                    ttRewardAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                    AdCacheEntry.AdResultBuilder adResultBuilder = new AdCacheEntry.AdResultBuilder();
                    adResultBuilder.setAdSource(slotConfig.getAdSource());
                    adResultBuilder.setSlotId(slotConfig.getSlotId());
                    adResultBuilder.setManager(RewardAdManager.this);
                    if (adResultBuilder.getManager().ttRewardAd != null) {
                        adResultBuilder.setSlotConfig(slotConfig);
                        callback.onAdReady(adResultBuilder, slotConfig.getPrice(), "", timedOut.get(), requestIndex++);
                    } else if (!timedOut.get()) {
                        callback.onAdReady(null, 0, "null", timedOut.get(), requestIndex++);
                    }
                }catch (NumberFormatException e){
                    callback.onAdReady(null, 0, "null", timedOut.get(), requestIndex++);
                }
            }
        });
    }

    /**
     * The result arrives in TanxRewardLoadListener, which writes this manager's tanxExpressAd and
     * slot and ends in onTanxAdLoaded or handleNoAd.
     */
    public final void loadTanxAd() {
        AdLog.info("tanx loadTanxSucceed 开始请求 ");
        AdEventReporter.getInstance().reportSourceRequestBean(slotConfig);

        TanxAdSlot tanxAdSlot = new TanxAdSlot.Builder()
                .pid(slotConfig.getSlotId())
                .setMediaUid("测试demo")
                .build();
        // Kept in a field because the listener's bidding path calls biddingResult on it, and
        // destroy can release it.
        tanxLoader = TanxSdk.getSDKManager().createAdLoader(context);
        tanxLoader.loadRewardAd(tanxAdSlot, new TanxRewardLoadListener(this),3000);
    }

    /**
     * Only the first non-null handle in this chain is handled. The GDT, TT, KS, Baidu and Tanx ad
     * handles are simply set to null. The Tanx loader branch runs only when tanxExpressAd is null.
     * Any Throwable, including one from a null dialog on the IFLY branch, is swallowed, and the
     * timer is cancelled in every case.
     */
    public void destroy() {
        try {
            if (gdtRewardAd != null) {
                gdtRewardAd = null;
            } else if (cloooudAd != null) {
                cloooudAd.onDestroyAd();
            } else if (ttRewardAd != null) {
                ttRewardAd = null;
            } else if (ksAd != null) {
                ksAd = null;
            } else if (baiduAd != null) {
                baiduAd = null;
            } else if (tanxExpressAd != null) {
                tanxExpressAd = null;
            } else if (tanxLoader != null) {
                tanxLoader.destroy();
                tanxExpressAd = null;
            } else if (iflyAd != null) {
                iflyAd.release();
                interactionDialog.cancel();
                interactionDialog=null;
            } else if (multiAd != null) {
                multiAd.destroy();
                multiAd = null;
            }

        } catch (Throwable e) {
        }
        cancelTimer();
    }

    /**
     * Setting the field to null makes later calls do nothing, so every callback can cancel without
     * checking whether another callback already did.
     */
    public void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    public AdConfig.AdItem getSlot() {
        return slotConfig;
    }

    /**
     * Does nothing for a null activity or when isAdReady is false. This chain's order differs from
     * isAdReady: Tanx comes before QM, and IFLY is last. For KS, the landscape config is passed
     * except on platform type 1, which passes null. Throwables are printed and swallowed.
     */
    public void showAd(Activity activity){
        if(activity==null) return;
        // From here on, context is the application context, and the notifyShow calls made by the
        // load listeners use it.
        context = activity.getApplicationContext();
        try {
            if (!isAdReady()) {
                AdLog.warn("RewardVideo is not OK!");
                return;
            }
            if (gdtRewardAd != null) {
                gdtRewardAd.showAD();
            } else if (cloooudAd != null) {
                cloooudAd.showVideoAd();
            } else if (ttRewardAd != null) {
                ttRewardAd.showRewardVideoAd(activity);
            } else if (ksAd != null) {
                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
                // KS reports exposure and notifyShow right after the show call instead of from an
                // SDK callback.
                ksAd.showRewardVideoAd(activity, AdGlobalConfig.getPlatformType() == 1 ? null : playConfig);
                if (slotConfig != null) {
                    AdEventReporter.getInstance().reportExpose(slotConfig);
                }
                AdLog.info("mKsRewardVideo RewardVideoAd 展示");
                notifyShow(context, slotConfig, adListener);
            } else if (baiduAd != null) {
                baiduAd.show();
            } else if (tanxExpressAd != null) {
                tanxExpressAd.showAd(activity);
            } else if (multiAd != null) {
                // A new listener is built on each show call. Its overrides pass clicks, closes,
                // shows, rewards and completions to the reporter and to adListener when that is
                // set; e() and g() do nothing.
                multiAd.showRewardVideo(activity, new AdRequestParam.ADRewardVideoListener() {
                    @Override
                    public void a(Bundle bundle) {
                        AdEventReporter.getInstance().reportClick(slotConfig);
                        if (adListener != null) {
                            adListener.onAdClick("");
                        }
                    }

                    @Override
                    public void b(Bundle bundle) {
                        AdLog.info("qmAd RewardVideoAd onADClose");
                        AdEventReporter.getInstance().reportClose(slotConfig);
                        if (adListener != null) {
                            adListener.onAdClose();
                        }
                    }

                    @Override
                    public void c(Bundle bundle) {
                        AdLog.info("QM RewardAd onAdShow 展示");
                        AdEventReporter.getInstance().reportExpose(slotConfig);
                        if (adListener != null) {
                            notifyShow(context, slotConfig, adListener);
                        }
                        if (multiAd != null)
                            multiAd.winNotice(multiAd.getECPM() - 100);
                    }

                    @Override
                    public void d(Bundle bundle) {
                        if (adListener != null) {
                            adListener.onReward();
                        }
                    }

                    @Override
                    public void e(Bundle bundle) {

                    }

                    @Override
                    public void f(Bundle bundle) {
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                    }

                    @Override
                    public void g(Bundle bundle) {

                    }
                });
            } else if (iflyAd != null) {
                // Shows a dialog built around the image url of the loaded video data.
                showIflyInteraction(activity, videoData.getImgUrl());
            }

        } catch (Throwable ec) {
            ec.printStackTrace();
        }
    }

    /**
     * Hands the reward listener an event object whose getters read the slot only when they are
     * called, so the settle price follows the slot price at that moment. adListener here is the
     * parameter, and it must be non-null.
     */
    public final void notifyShow(Context context, AdConfig.AdItem slotConfig, RewardVideoListener adListener) {
        adListener.onRewardVideoReady(new AdInfoContainer.AdEvent() {
            @Override
            public int getSettlePrice() {
                // 价格按结算比例折算
                return multiplyToInt(multiply2(slotConfig.getPrice(), 100.0), divide2(PolyConfig.getSettleRate(context), 100.0));
            }

            @Override
            public int getSourceCode() {
                // Reads the code from the slot's ad source enum each time the getter is called.
                return slotConfig.getAdSource().getCode();
            }

            @Override
            public String getSlotId() {
                return slotConfig.getSlotId();
            }
        });
    }

    /**
     * The dialog is stored in interactionDialog before showVideo, so the IFLY load listener's
     * click, start, completion and replay callbacks can reach it. Detail pauses the ad and reports
     * a click. Skip also calls skipAd. Close only dismisses the dialog and reports the close.
     */
    public final void showIflyInteraction(final Activity activity, String imgUrl) {
        interactionDialog = new RewardVideoDialog(activity, iflyAd, imgUrl, new RewardVideoDialog.ActionListener() {
            @Override
            public void onDetail() {
                AdLog.info("IFly RewardVideoAd onADClick");
                AdEventReporter.getInstance().reportClick(slotConfig);
                if (iflyAd != null) {
                    iflyAd.onPause();
                }
                if (videoData != null) {
                    // When no load data has arrived, videoData is null and the click reaches only
                    // the reporter and the listener.
                    videoData.onClick(interactionDialog.getVideoContainer());
                }
                if (adListener != null) adListener.onAdClick("");
            }

            @Override
            public void onSkip() {
                interactionDialog.dismiss();
                AdEventReporter.getInstance().reportClose(slotConfig);
                if (iflyAd != null) iflyAd.skipAd();
                if (adListener != null) adListener.onAdClose();
            }

            @Override
            public void onClose() {
                interactionDialog.dismiss();
                AdEventReporter.getInstance().reportClose(slotConfig);
                if (adListener != null) adListener.onAdClose();
            }
        });
        interactionDialog.showVideo();
    }

    /**
     * Can replace the receiver after loading; the SDK listeners read the field when each event
     * happens.
     */
    public void setAdListener(RewardVideoListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Appends nothing once the timeout has fired. The result is 1 only for the exact text
     * "success". Every other text, bidding failures included, is logged as 0 with that text as the
     * error code. The log records the slot price at this moment.
     */
    public final void reportResult(AdConfig.AdItem config, String errorCode) {
        if (timedOut.get()) return;
        AdErrorLog log = new AdErrorLog(config.getParentAppId(), config.getParentSlotId(), errorCode, config.getAdSource().getName(), config.getLevel(), config.getStrategySort(), config.getPrice());
        log.setResult(errorCode.equals("success") ? 1 : 0);
        log.setSlotId(config.getSlotId());
        resultList.add(log);
    }

    /**
     * Converts the price back to whole cents by truncation; for example, 12.345 becomes 1234.
     */
    public final void setGdtBidEcpm(RewardVideoAD ad, float ecpm) {
        if (ad != null) ad.setBidECPM((int) (ecpm * 100));
    }

    /**
     * Called by TanxRewardLoadListener after it has set tanxExpressAd. A null ad is reported as no
     * ad. Otherwise the listener is attached, success is logged, and the callback runs without a
     * timeout check of its own.
     */
    public final void onTanxAdLoaded(ITanxRewardExpressAd ad) {
        if (ad == null) {
            AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onError: ad null");
            handleNoAd(0, "onError: ad null");
            return;
        }
        // Events from the shown ad go to the reporter and adListener. f(), h() and j() only log,
        // and c() and e() cast their argument and forward to b() and a().
        ad.setOnRewardAdListener(new ITanxRewardExpressAd.OnRewardAdListener() {

            @Override
            public void a(ITanxRewardVideoAd ad) {
                AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onAdShow");
                AdEventReporter.getInstance().reportExpose(slotConfig);
                notifyShow(context, slotConfig, adListener);
            }

            @Override
            public void b(TanxAdView manager, ITanxRewardVideoAd data) {
                AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onADClick");
                AdEventReporter.getInstance().reportClick(slotConfig);
                adListener.onAdClick("");
            }

            @Override
            public void c(TanxAdView manager, ITanxAd data) {
                // The cast means any ad that is not an ITanxRewardVideoAd throws
                // ClassCastException.
                b(manager, (ITanxRewardVideoAd) data);
            }

            @Override
            public void d() {
                AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onADClose");
                AdEventReporter.getInstance().reportClose(slotConfig);
                adListener.onAdClose();
            }

            @Override
            public void e(ITanxAd data) {
                a((ITanxRewardVideoAd) data);
            }

            @Override
            public void f(TanxError error) {
                AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onError");
            }

            @Override
            public void g(boolean isComplete, int rewardAmount, Map<String, Object> extraInfo) {
                AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onReward");
                adListener.onReward();
            }

            @Override
            public void h() {
                AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onSkippedVideo");
            }

            @Override
            public void i() {
                AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onVideoComplete");
                adListener.onVideoComplete();
            }

            @Override
            public void j(TanxPlayerError error) {
                AdLog.info("iTanxRewardVideoExpressAd RewardVideoAd onVideoError");
            }
        });
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
        AdLog.info("adx loadTanxSucceed 请求 成功");
        AdCacheEntry.AdResultBuilder adResultBuilder = new AdCacheEntry.AdResultBuilder();
        adResultBuilder.setAdSource(slotConfig.getAdSource());
        adResultBuilder.setSlotId(slotConfig.getSlotId());
        adResultBuilder.setManager(RewardAdManager.this);
        reportResult(slotConfig, "success");
        adResultBuilder.setSlotConfig(slotConfig);
        // There is no price or floor check here; the listener's d() sets the price before calling
        // this method.
        callback.onAdReady(adResultBuilder, slotConfig.getPrice(), "", timedOut.get(), requestIndex++);
    }

    /**
     * Builds the view with the request width and height, shake from isExpose, shake level from the
     * sort order and voice from the parent's limited flag, then attaches the listener. The
     * listener posts most calls that reach adListener or the ready callback to the UI thread.
     */
    public final void loadCloooudAd() {
        AdLog.info("adx loadCloooudRewardVideoAd 开始请求 ");
        AdEventReporter.getInstance().reportSourceRequestBean(slotConfig);

        cloooudAd = new CAdView(context, CAdType.VideoAd, slotConfig.getSlotId(), requestConfig.getWidth(), requestConfig.getHeight());
        cloooudAd.setRewardVideoOrientation(0);
        cloooudAd.setShakeEnable(slotConfig.isExpose());
        cloooudAd.setShakeLevel(slotConfig.getSortOrder());
        cloooudAd.setVoiceOn(slotConfig.getParent().isLimited());

        CRewardVideoListener videoListener = new CRewardVideoListener() {
            @Override
            public void onAdFailed(String s) {
                // A failure posts the callback to the UI thread and appends no result log.
                AdLog.info("adx loadCloooudRewardVideoAd 请求失败 " + s);
                cancelTimer();
                AdEventReporter.getInstance().reportSourceRequestFail(slotConfig, "40000", "onError: " + s);
                if (timedOut.get()) return;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAdReady(null, 0, s, timedOut.get(), requestIndex++);
                    }
                });
            }

            @Override
            public void onAdSkip() {
                // Skip and dismiss both reach the listener as onAdClose and the reporter as a
                // close.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdClose();
                    }
                });
                AdEventReporter.getInstance().reportClose(slotConfig);
            }

            @Override
            public void onAdClick(String clickParam) {
                AdEventReporter.getInstance().reportClick(slotConfig);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdClick(clickParam);
                    }
                });
            }

            @Override
            public void onAdDismiss() {
                AdEventReporter.getInstance().reportClose(slotConfig);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onAdClose();
                    }
                });
            }

            @Override
            public void onPlayCompleted() {
                // Completion also grants the reward, on the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onVideoComplete();
                        adListener.onReward();
                    }
                });
            }

            @Override
            public void onAdShow() {
                AdEventReporter.getInstance().reportExpose(slotConfig);
                // appName holds the click url copied in onAdReady. When present, it is reported
                // with the price in cents as a string, so 12.5 gives "1250.0", along with a record
                // keyed by the stored ad id.
                if (!TextUtils.isEmpty(slotConfig.getAppName())) {

                    BidRecord dr = new BidRecord(slotConfig.getAdId(), 0, 0, 0, 0, 0, 0, 0L, 0L);
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(slotConfig.getAppName());
                    AdRequestUtil.reportAll(context, urls, String.valueOf(slotConfig.getPrice() * 100), dr);
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyShow(context, slotConfig, adListener);
                    }
                });
            }

            @Override
            public void onAdReady(AdInfo adInfo) {
                // A result after the timeout goes through onAdFailed, which cancels the timer and
                // reports the failure but returns before the callback; the view is then destroyed.
                if (timedOut.get()) {
                    onAdFailed("Time out");
                    cloooudAd.onDestroyAd();
                    return;
                }
                AdLog.info("adx loadCloooudRewardVideoAd 请求成功 " + adInfo.code);
                cancelTimer();
                // The price is the info code divided by 100; for example, 1500 gives 15.0.
                slotConfig.setPrice((float) adInfo.code / 100);
                if (slotConfig.getPosition() == 2 && slotConfig.getSourceKind() == 1 && cloooudAd != null) {
                    // In bidding mode the floor check uses this ad's
                    // code.
                    if ((float) adInfo.code / 100 < slotConfig.getRatio() || (float) adInfo.code / 100 < slotConfig.getPriceMode()) {
                        String reason = (float) adInfo.code / 100 < slotConfig.getPriceMode() ? "Bidding failure :竞价价格小于最低价" : "Bidding failure";
                        // On a bidding loss, a non-empty icon url is reported with the raw code
                        // and the channel.
                        if (!TextUtils.isEmpty(adInfo.iconUrl)) {
                            BidRecord dr = new BidRecord(adInfo.channel, 0, 0, 0, 0, 0, 0, 0L, 0L);
                            ArrayList<String> urls = new ArrayList<>();
                            urls.add(adInfo.iconUrl);
                            AdRequestUtil.reportAll(context, urls, String.valueOf(adInfo.code), dr);
                        }
                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                        if (timedOut.get()) return;
                        reportResult(slotConfig, reason);
                        callback.onAdReady(null, 0, reason, timedOut.get(), requestIndex++);
                        return;
                    } else {
                        slotConfig.setVisible(true);
                    }
                }
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(slotConfig);
                // Copies the ad info into the slot as assigned: click url to app name, title to
                // image url, image url to extra data, icon url to title, description to landing
                // url and channel to ad id. onAdShow relies on the app name holding the click url.
                slotConfig.setAppName(adInfo.clickUrl);
                slotConfig.setImageUrl(adInfo.title);
                slotConfig.setExtraData(adInfo.imageUrl);
                slotConfig.setTitle(adInfo.iconUrl);
                slotConfig.setLandingUrl(adInfo.description);
                slotConfig.setAdId(adInfo.channel);
                slotConfig.setPrice((float) adInfo.code / 100);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdCacheEntry.AdResultBuilder adResultBuilder = new AdCacheEntry.AdResultBuilder();
                        adResultBuilder.setAdSource(slotConfig.getAdSource());
                        adResultBuilder.setSlotId(slotConfig.getSlotId());
                        adResultBuilder.setManager(RewardAdManager.this);
                        // On this path the success log is appended inside the UI-thread runnable,
                        // just before the callback.
                        if (adResultBuilder.getManager().cloooudAd != null) {
                            adResultBuilder.setSlotConfig(slotConfig);
                            reportResult(slotConfig, "success");
                            callback.onAdReady(adResultBuilder, slotConfig.getPrice(), "", timedOut.get(), requestIndex++);
                        } else {
                            callback.onAdReady(null, 0, "null", timedOut.get(), requestIndex++);
                        }
                    }
                });
            }
        };
        cloooudAd.setRewardVideoListener(videoListener);

    }

    /**
     * Runs through ThreadUtils.execute from requestAd. Any Exception from a load method, such as a
     * non-numeric KS slot id, is printed and swallowed, leaving the timer to report a timeout. An
     * unknown source cancels the timer and reports code 40006 at once, with no result log.
     */
    public final void requestByDsp() {
        try {
            switch (slotConfig.getAdSource()) {
                case QM:
                    loadQmAd();
                    break;
                case KUAISHOU:
                    loadKsAd();
                    break;
                case TANX:
                    loadTanxAd();
                    break;
                case BAIDU:
                    loadBaiduAd();
                    break;
                case GDT:
                    loadGdtAd();
                    break;
                case TOUTIAO:
                    loadTtAd();
                    break;
                case IFLY:
                    loadIflyAd();
                    break;
                case CLOOOUD:
                    loadCloooudAd();
                    break;
                default:
                    cancelTimer();
                    if (timedOut.get()) return;
                    callback.onAdReady(null, 0, "40006 不可用的dsp广告位", timedOut.get(), requestIndex++);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the Tanx paths and does nothing after the timeout. The price is passed through to
     * the callback, and every call site passes 0.
     */
    public final void handleNoAd(float price, String message) {
        if (timedOut.get()) return;
        AdLog.info("iTanxTableScreenExpressAd onNoAD" + message);
        reportResult(slotConfig, message);
        callback.onAdReady(null, price, message, timedOut.get(), requestIndex++);
    }

    /**
     * The wait in seconds is the parent's bid floor, or the parent's weight for source kind 1, and
     * 0 means 2 seconds. For example, weight 3 with source kind 1 gives a 3000 ms timer, and a bid
     * floor of 0 gives 2000 ms. The 100 ms ticks do nothing.
     */
    public final void startTimeout(AdConfig.AdItem slot) {

        if (slot == null) return;
        double timedOutWait = (double) slot.getParent().getBidFloor();

        if (slot.getSourceKind() == 1) {
            timedOutWait = (double) slot.getParent().getWeight();
        }

        // The cast to long truncates; a fractional wait of 0.5 becomes 500 ms. A negative wait is
        // not replaced by the default, and CountDownTimer calls onFinish at once for a
        // non-positive duration.
        timeoutTimer = new CountDownTimer((long) (timedOutWait == 0 ? 2 * 1000 : timedOutWait * 1000), 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The log is written before timedOut is set, because reportResult skips logging
                // once the flag is true.
                reportResult(slot, "Timeout");//插入超时日志
                timedOut.set(true);
                // The timeout goes through the callback with timedOut true and uses up a request
                // index like any other result.
                if (callback != null)
                    callback.onAdReady(null, 0, "40000Timeout", timedOut.get(), requestIndex++);

            }
        };
        timeoutTimer.start();
    }
}
