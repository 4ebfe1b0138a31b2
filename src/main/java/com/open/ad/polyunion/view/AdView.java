/*
 * Hosts a single ad request inside a RelativeLayout and keeps process-wide ad SDK setup in static
 * methods. The constructor only records the Activity, the config, the adType and the sessionId.
 * The first listener set through setListener or setRewardVideoListener starts loading, via
 * loadOrReport and then createAd, which builds one loader for the adType and stores it in a public
 * field. The show, ready-check and destroy methods later act on that field. initSdk must run
 * before views are used: it configures global state on a worker thread and uploads events whenever
 * the app leaves the foreground.
 */
package com.open.ad.polyunion.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.listener.AdViewListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qumeng.advlib.api.AiClkAdManager;

import ad.banner.AdEventReporter;
import ad.banner.AdGlobalConfig;
import ad.banner.AdLoader2;
import ad.banner.AdRequestManager;
import ad.banner.BannerAd;
import ad.sdk.core.util.DeviceUtils;
import ad.banner.DownloadState;
import ad.banner.InterstitialCacheAd;
import ad.union.sdk.core.OaidHelper;
import ad.banner.RewardVideoCacheAd;
import ad.banner.AdConfig;
import ad.banner.SplashAdManager;
import ad.banner.ThreadUtils;
import ad.banner.download.callback.AppDownloadCallback;
import ad.union.sdk.core.callback.api.CacheCompleteListener;
import ad.union.sdk.core.callback.api.InitListener;
import app.ad.natives.SdkConfig;
import ad.sdk.callback.RewardVideoListener;
import ad.report.util.AdLog;
import ad.report.util.AdUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AdView
 */
public class AdView extends RelativeLayout {
    /**
     * Shared by every view and by initSdk. The static block installs a default whose overrides all
     * return the superclass result, and initSdk replaces it with SdkConfig.getDownloadListener().
     */
    public static AppDownloadCallback sdkCallback;
    /**
     * Final reference, but setInterstialCache and setRewardVideoCache may raise its request
     * timeout in place, so later loads that use this config see the new value.
     */
    public final AdRequestConfig adRequestConfig;

    /**
     * destroyAd sets this to null. After that, loadOrReport reports a missing app id instead of
     * loading, and both cache methods return early.
     */
    public Activity activity;
    /**
     * Set at most once by setListener, because it only assigns while this field is still null.
     * reportMissingAppId clears it again, so a later setListener call can install a new listener.
     */
    public AdViewListener listener;
    public RewardVideoListener rewardVideoListener;

    /**
     * Only one of these four loader fields is assigned by createAd, the one matching adType. Each
     * stays null until then, and the null checks in the show and ready methods rely on that.
     */
    public BannerAd bannerAd;
    public SplashAdManager splashAd;
    public AdLoader2 rewardVideoAd;
    public AdRequestManager interstitialAd;
    /**
     * getAdSource returns null while this field is null.
     */
    public AdConfig.AdItem currentChannel;

    /**
     * Copied from adRequestConfig.getVersion(). It selects which loader createAd builds and which
     * one destroyAd releases.
     */
    public int adType;
    /**
     * Set to true on attach; onDetachedFromWindow does not reset it.
     */
    public boolean attachedToWindow = false;
    /**
     * When this is true at attach time, onAttachedToWindow clears it and calls bannerAd.loadAd()
     * once.
     */
    public boolean resumePending = false;
    /**
     * The global app id, read once at construction, so a later change to the global app id does
     * not reach this view. loadOrReport refuses to load while it is blank.
     */
    public final String sessionId;

    static {
        // Default download callback used until initSdk replaces it. Every override returns the
        // AppDownloadCallback result unchanged.
        sdkCallback = new AppDownloadCallback() {
            @Override
            public String getDeviceImei() {
                return super.getDeviceImei();
            }

            @Override
            public String getDeviceOaid() {
                return super.getDeviceOaid();
            }

            @Override
            public String getDeviceMac() {
                return super.getDeviceMac();
            }

            @Override
            public String getDeviceAndroidId() {
                return super.getDeviceAndroidId();
            }

            @Override
            public boolean allowLocation() {
                return super.allowLocation();
            }

            @Override
            public boolean allowPhoneState() {
                return super.allowPhoneState();
            }

            @Override
            public boolean allowWifiState() {
                return super.allowWifiState();
            }

            @Override
            public boolean allowWriteStorage() {
                return super.allowWriteStorage();
            }

            @Override
            public boolean allowAndroidId() {
                return super.allowAndroidId();
            }

            @Override
            public boolean allowMacAddress() {
                return super.allowMacAddress();
            }

            @Override
            public boolean allowOaid() {
                return super.allowOaid();
            }
        };
    }


    /**
     * Starts no request: loading begins only when the first listener is set.
     */
    public AdView(@NonNull Activity context, @NonNull AdRequestConfig adRequestConfig) {
        super(context);
        this.activity = context;
        this.adRequestConfig = adRequestConfig;
        this.sessionId = AdGlobalConfig.getAppId();
        this.adType = adRequestConfig.getVersion();
    }

    public static String getSDKVersion() {
        return "5.80.8";
    }

    /**
     * Pushes one personalisation flag to each ad source that AdSource reports as installed. Each
     * source has its own try/catch, so a failure in one SDK is logged and the remaining sources
     * are still updated. For example, refuse=true sends "1" for both TTAdConfig entries,
     * setPersonalizedState(0), "shakable"="1", and true to the KsAdSDK, MobadsPermissionSettings
     * and AiClkAdManager setters.
     */
    public static void setPersonalRecommend2(final boolean refuse) {
        if (AdSource.TOUTIAO.isAdSourceInstalled()) {
            try {
                JSONObject data = new JSONObject();
                data.put("name", "personal_ads_type");
                data.put("value", refuse ? "1" : "0");
                JSONObject data2 = new JSONObject();
                data2.put("name", "is_shake_ads");
                data2.put("value", refuse ? "1" : "0");
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(data);
                jsonArray.put(data2);
                // The TTAdConfig data is a JSON array of name/value objects, for example
                // [{"name":"personal_ads_type","value":"1"},{"name":"is_shake_ads","value":"1"}].
                TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                        .data(jsonArray.toString())
                        .build());
            } catch (Throwable e) {
                AdLog.error(e);
            }
        }
        if (AdSource.GDT.isAdSourceInstalled()) {
            try {
                GlobalSetting.setAgreePrivacyStrategy(refuse);
                GlobalSetting.setPersonalizedState(refuse ? 0 : 1);
                Map<String, String> map = new HashMap<>();
                map.put("shakable", refuse ? "1" : "0");
                GlobalSetting.setExtraUserData(map);
            } catch (Throwable e) {
                AdLog.error(e);
            }
        }
        if (AdSource.KUAISHOU.isAdSourceInstalled()) {
            try {
                KsAdSDK.setPersonalRecommend(refuse);
            } catch (Throwable e) {
                AdLog.error(e);
            }
        }
        if (AdSource.BAIDU.isAdSourceInstalled()) {
            try {
                MobadsPermissionSettings.setLimitPersonalAds(refuse);
            } catch (Throwable e) {
                AdLog.error(e);
            }
        }
        if (AdSource.QM.isAdSourceInstalled()) {
            try {
                AiClkAdManager.getInstance().setPersonalRecommend(refuse);
            } catch (Throwable e) {
                AdLog.error(e);
            }
        }
    }


    /**
     * 初始化sdk
     *
     * @param context  Context
     * @param settings 配置信息
     * @param callback 回调
     */
    public static void initSdk(@NonNull final Application context,
                               @NonNull final SdkConfig settings,
                               InitListener callback) {
        AdLog.info("initPolySDK");
        try {
            // The shared download callback is swapped synchronously, before the worker thread
            // runs, so views created right after this call already use the new callback.
            sdkCallback = settings.getDownloadListener();
            // Global config, logging and CAdView setup run inside ThreadUtils.execute.
            // InitListener callbacks are therefore invoked from that Runnable, not directly from
            // initSdk.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    AdGlobalConfig.applyConfig(context, settings);
                    AdLog.init(context);
                    AdEventReporter.setContext(context);

                    // A blank ad slot skips all CAdView and OAID setup and reports onInitFailed
                    // instead.
                    if (AdUtil.isNotBlank(settings.getAdSlot())) {
                        CAdView.setAllowedNetworkType(AdGlobalConfig.getFallbackAdTypes());
                        CAdView.preLoad(context, settings.getAppId(), settings.getAppName(),
                                settings.getDownloadListener(),
                                settings.getOaidProvider());
                        CAdView.setLogSwitch(settings.isDebugMode());
                        CAdView.setIsDebug(settings.isDebugMode());
                        // Any failure while reading the OAID is swallowed, so initialisation still
                        // reports success without a stored OAID.
                        try {
                            OaidHelper.init(context);
                            String oaid = OaidHelper.getOaid(context);
                            if (oaid != null) {
                                DeviceUtils.saveOaid(oaid);
                                AdLog.info("OAID: " + "$oaid" + oaid);
                            } else {
                                AdLog.info("Failed to get OAID");
                            }
                        } catch (Throwable ignored) {
                        }
                        // Success is reported to the caller before the initialize event is sent to
                        // AdEventReporter.
                        if (callback != null) {
                            callback.onInitSuccess();
                        }
                        AdEventReporter.getInstance().reportInitialize(settings.getAdSlot());
                    } else {
                        if (callback != null) {
                            callback.onInitFailed();
                        }
                        AdLog.warn("initSDK Failed_需要调用AppId()正确设置appid");
                    }
                }
            });

            // Single-element arrays let the anonymous lifecycle callbacks mutate the counter and
            // the flag. Only this one registration shares them.
            final int[] foregroundCount = new int[]{0};
            final boolean[] isSent = new boolean[]{false};

            context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    // Each start counts one more visible activity and re-arms the upload, so every
                    // later move to the background uploads again.
                    foregroundCount[0]++;
                    isSent[0] = false;
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    // Uploads once when the count drops to zero or below. For example, two
                    // activities started gives 2; stopping one gives 1 and nothing is sent;
                    // stopping the second gives 0 and events are uploaded. Further stops do not
                    // upload again until some activity starts.
                    foregroundCount[0]--;
                    if (foregroundCount[0] <= 0 && !isSent[0]) {
                        isSent[0] = true;
                        AdEventReporter.getInstance().uploadEvents(settings.getAdSlot());
                    }
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {

                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {

                }
            });
        } catch (Exception e) {
            // Reached only for exceptions thrown on the calling thread, such as during lifecycle
            // registration. Errors inside the worker Runnable do not come here.
            if (callback != null) {
                callback.onInitFailed();
            }
            AdLog.error("initSDK error", e);
        }
    }

    /**
     * 清除数据库
     *
     * @param context Context
     */
    public static void deleteConfigDatabase(Context context) {
        // A null context returns quietly. Deletion errors are only printed.
        if (null == context) {
            return;
        }
        try {
            context.deleteDatabase("config.db");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a static field in DownloadState, so the value applies to every AdView, not only to
     * one instance.
     */
    public static void setBiddingPrice(int price) {
        DownloadState.biddingPrice = price;
    }

    public static void setKSBiddingPrice(int price) {
        DownloadState.ksBiddingPrice = price;
    }

    /**
     * The switch uses adType, which is fixed at construction. Any Throwable is logged with the
     * prefix "50001:" and no listener is notified.
     */
    public final void createAd() {
        try {
            // 按广告类型创建对应的广告
            switch (adType) {
                case 20151018:
                    bannerAd = new BannerAd(activity, listener);
                    bannerAd.startRequest(this, adRequestConfig);
                    break;
                case 20151019:
                    // The previous splash manager is destroyed before it is replaced. The other
                    // branches overwrite their field without releasing the old loader.
                    if (splashAd != null) {
                        splashAd.destroy();
                    }
                    splashAd = new SplashAdManager(activity, listener);
                    splashAd.loadSplashAd(this, adRequestConfig);

                    break;
                case 20151020:
                    interstitialAd = new AdRequestManager(activity, listener);
                    interstitialAd.init(this, adRequestConfig);
                    break;
                case 20151021:
                    rewardVideoAd = new AdLoader2(activity, rewardVideoListener);
                    rewardVideoAd.load(this, adRequestConfig);
                    break;
                // An adType outside these four values is reported to the listener as an empty
                // application id.
                default:
                    reportMissingAppId();
                    break;
            }
        } catch (Throwable e) {
            AdLog.warn("50001:" + e.getMessage());
        }
    }

    /**
     * Posts to the UI thread. Only one listener is notified: listener takes precedence over
     * rewardVideoListener. Both are then cleared, so the matching setter can accept a new
     * listener.
     */
    public final void reportMissingAppId() {

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (listener != null) {
                        listener.onAdFailed("40003 error：" + "The application ID is empty");
                    } else if (rewardVideoListener != null) {
                        rewardVideoListener.onAdFailed("40003 error：" + "The application ID is empty");
                    }
                    listener = null;
                    rewardVideoListener = null;
                } catch (Exception e) {
                    AdLog.error(e);
                }
            }
        });
    }

    /**
     * Both conditions are required because destroyAd clears activity and sessionId may be blank if
     * no app id was configured.
     */
    public final void loadOrReport() {
        if (AdUtil.isNotBlank(sessionId) && activity != null) {
            createAd();
        } else {
            reportMissingAppId();
        }
    }


    /**
     * 获取当前请求结果
     */
    public AdSource getAdSource() {
        return currentChannel == null ? null : currentChannel.getAdSource();
    }

    /**
     * 获取开屏广告素材类型
     */
    public int getSplashAdMaterialType() {
        // Returns -1 when no splash manager has been created, or after destroyAd released it.
        return splashAd != null ? splashAd.getCurrentAdType() : -1;
    }

    /**
     * 展示前判断插屏广告是否可用
     */
    public boolean isInterstitialReady() {
        return interstitialAd != null && interstitialAd.isAdAvailable();
    }

    /**
     * 获取激励视频状态
     */
    public boolean isRewardVideoReady() {
        return rewardVideoAd != null && rewardVideoAd.isRewardVerified();
    }

    /**
     * 销毁广告
     */
    public void destroyAd() {
        // Only the loader matching adType is released; 20151022 also releases interstitialAd. The
        // Activity reference is dropped for every adType, including unknown ones, which blocks
        // further loads through loadOrReport.
        switch (adType) {
            case 20151018:
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
                break;
            case 20151019:
                if (splashAd != null) {
                    splashAd.destroy();
                    splashAd = null;
                }
                break;
            case 20151021:
                if (rewardVideoAd != null) {
                    rewardVideoAd.release();
                    rewardVideoAd = null;
                }
                break;
            case 20151020:
            case 20151022:
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                    interstitialAd = null;
                }
                break;
            default:
                break;
        }
        activity = null;
    }

    public void pauseBannerAd() {
        if (bannerAd != null) {
            bannerAd.showBanner();
        }
    }

    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        if (resumePending) {
            resumePending = false;
            if (bannerAd != null) {
                bannerAd.loadAd();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bannerAd != null) {
            bannerAd.pauseAd();
        }
    }

    public void pauseInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showAdAsync(activity);
        }
    }

    public void showRewardVideo(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideo(activity);
        }
    }

    public void showSplash() {
        if (splashAd != null) {
            splashAd.showSplashAd();
        }
    }

    /**
     * 预加载全屏广告
     */
    public void setInterstialCache(CacheCompleteListener listener) {
        // Requires a live Activity, a config and adType 20151020. The timeout is raised to at
        // least 10,000 ms (5,000 becomes 10,000, while 15,000 is kept), which changes the shared
        // adRequestConfig. The InterstitialCacheAd instance is not kept by this view.
        if (adRequestConfig == null || activity == null) {
            AdLog.debug("setRewardVideoCache The incoming parameter is null");
            return;
        }
        if (adType != 20151020) {
            AdLog.debug("setRewardVideoListener The interface is only suitable for motivational video ads");
            return;
        }
        if (adRequestConfig.getRequestTimeout() < 10_000) {
            adRequestConfig.setRequestTimeout(10_000);
        }
        new InterstitialCacheAd(activity, adRequestConfig, 2, listener);
    }

    public void setListener(AdViewListener listener) {
        // Rejected for adType 20151021. The rejection goes to the passed listener, and
        // this.listener stays unchanged.
        if (adType == 20151021) {
            AdLog.warn("setListener接口不适用于激励视频广告");
            if (listener != null) {
                listener.onAdFailed("setListener接口不适用于激励视频广告");
            }
            return;
        }
        // Only the first non-null listener is accepted; later calls are ignored until
        // reportMissingAppId clears the field.
        if (listener != null && this.listener == null) {
            this.listener = listener;
            // The splash check runs after the listener is stored, so a later setListener call is
            // ignored even once a container exists. This method does not retry the load.
            if (adType == 20151019 && adRequestConfig.getContainer() == null) {
                this.listener.onAdFailed("开屏广告需要先调用setAdContainer()设置容器");
                return;
            }
            loadOrReport();
        }
    }

    /**
     * 预加载全屏激励视频广告
     */
    public void setRewardVideoCache(CacheCompleteListener listener) {
        // Same guards and 10,000 ms timeout floor as setInterstialCache, but only for adType
        // 20151021. It passes the application context rather than the Activity.
        if (adRequestConfig == null || activity == null) {
            AdLog.debug("setRewardVideoCache The incoming parameter is null");
            return;
        }
        if (adType != 20151021) {
            AdLog.debug("setRewardVideoListener The interface is only suitable for motivational video ads");
            return;
        }
        if (adRequestConfig.getRequestTimeout() < 10_000) {
            adRequestConfig.setRequestTimeout(10_000);
        }
        RewardVideoCacheAd ad = new RewardVideoCacheAd(activity.getApplicationContext());
        ad.setAdType(2);
        ad.start(adRequestConfig, listener);
    }

    public void setRewardVideoListener(RewardVideoListener rewardVideoListener) {
        // Mirrors setListener for reward video: the listener is stored only once, and the first
        // store triggers loadOrReport.
        if (adType != 20151021) {
            AdLog.warn("setRewardVideoListener接口只适用于激励视频广告");
            return;
        }
        if (rewardVideoListener != null && this.rewardVideoListener == null) {
            this.rewardVideoListener = rewardVideoListener;
            loadOrReport();
        }
    }
}
