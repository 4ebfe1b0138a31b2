/*
 * Initializes one ad SDK at a time, chosen by the item's AdSource, and builds bidding tokens for
 * the sources that support bidding. initBySource is the entry point. It checks the context,
 * switches on the source and configures that SDK, mostly by forwarding privacy and
 * device-identifier questions to AdView.sdkCallback. It then marks the source initialized and
 * reports to the AdItemReadyListener. Some branches report synchronously, while others report
 * later from an SDK start or init callback. The static bid-token helpers catch every Throwable and
 * return null instead of throwing.
 */
package ad.banner;

import ad.sdk.core.util.DeviceUtils;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;

import com.alimm.tanx.core.TanxInitListener;
import com.alimm.tanx.core.config.SettingConfig;
import com.alimm.tanx.core.config.TanxConfig;
import com.alimm.tanx.ui.TanxSdk;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.jd.ad.sdk.bl.initsdk.JADPrivateController;
import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;
import com.jd.ad.sdk.dl.baseinfo.JADLocation;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.open.ad.polyunion.bean.AdSource;
import com.open.ad.polyunion.view.AdView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.IQLocation;
import com.qumeng.advlib.core.QMConfig;
import com.qumeng.advlib.core.QMCustomControl;
import com.shu.priory.IFLYAdSDK;

import java.util.List;

import mediation.common.annotation.BiddingApi;

import org.json.JSONObject;

import ad.report.util.AdLog;
import ad.sdk.callback.AdItemReadyListener;

/**
 * Has no instance fields, so the singleton only provides a shared object on which to call the
 * instance methods.
 */
public class AdSdkInitializer {

    /**
     * Lazily created by getInstance. It is public, so callers can also read or overwrite it
     * directly.
     */
    public static AdSdkInitializer instance;

    /**
     * Double-checked creation. The outer null test avoids locking once the instance exists, and
     * the inner test under the class lock stops two racing threads from both constructing one.
     */
    public static AdSdkInitializer getInstance() {
        if (instance == null) {
            synchronized (AdSdkInitializer.class) {
                if (instance == null) {
                    instance = new AdSdkInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * Only GDT and KUAISHOU produce a token, and every other source returns null, matching
     * isBiddingSupported. A builder that fails also returns null, so callers cannot tell an
     * unsupported source from a failed one. A null adSource throws NullPointerException at the
     * switch.
     */
    public static JSONObject getBidToken(AdSource adSource, String slotId) {
        JSONObject bidTokenJson = null;
        switch (adSource) {
            case GDT:
                bidTokenJson = getGdtBidToken(slotId);
                break;
            case KUAISHOU:
                bidTokenJson = getKsBidToken(slotId);
                break;
            default:
                break;
        }

        return bidTokenJson;
    }

    /**
     * Returns {"buyerId": ..., "sdkInfo": ...}. Only sdkInfo is scoped to the given sceneId, and
     * buyerId is requested with null. Any Throwable from the SDK calls or from JSONObject.put is
     * swallowed, and null is returned.
     */
    @BiddingApi
    public static JSONObject getGdtBidToken(String sceneId) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("buyerId", GDTAdSdk.getGDTAdManger().getBuyerId(null));
            jo.put("sdkInfo", GDTAdSdk.getGDTAdManger().getSDKInfo(sceneId));
            return jo;
        } catch (Throwable e) {
            // ignored
        }
        return null;
    }

    /**
     * Must stay in step with getBidToken's switch, where the same two sources, GDT and KUAISHOU,
     * are the only ones that answer true. A null source throws NullPointerException.
     */
    public static boolean isBiddingSupported(AdSource adSource) {
        boolean isBiddingSupported = false;
        switch (adSource) {
            case GDT:
            case KUAISHOU:
                isBiddingSupported = true;
                break;
            default:
                break;
        }

        return isBiddingSupported;
    }

    /**
     * sceneId must parse as a decimal long. For example, "12345" becomes scene 12345, and the
     * result is {"token": <request token>}. A value like "abc" throws NumberFormatException, which
     * is caught, so null is returned.
     */
    @BiddingApi
    public static JSONObject getKsBidToken(String sceneId) {
        try {
            KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
            long biddingSceneId = Long.parseLong(sceneId);
            KsScene.Builder builder = new KsScene.Builder(biddingSceneId);
            KsScene scene = builder.build();
            JSONObject jo = new JSONObject();
            jo.put("token", mLoadManager.getBidRequestToken(scene));
            return jo;
        } catch (Throwable e) {
            // ignored
        }
        return null;
    }

    /**
     * Runs initBySource with a listener whose two callbacks are empty, so the caller gets no ready
     * or failure signal. The only trace of success is the source's initialized flag, in the
     * branches that set it.
     */
    public void initSdk(Context context, final AdConfig.AdItem adItem) {
        getInstance().initBySource(context, adItem, new AdItemReadyListener() {

            @Override
            public void onItemReady(AdConfig.AdItem adItem) {

            }

            @Override
            public void fail(int code, String err) {

            }
        });
    }

    /**
     * The Tanx appId is taken from the item's slot id, not its app id. The context is cast to
     * Application, so any other Context subclass throws ClassCastException. The listener hears the
     * outcome on whatever thread the SDK calls back on, since nothing here posts to the UI thread.
     */
    public void initTanx(@NonNull Context context, final AdConfig.AdItem adItem, AdItemReadyListener callback) {

        // Both debug switches follow the privacy-agreed flag, and the cached OAID is what goes
        // into the imei slot.
        TanxConfig config = new TanxConfig.Builder()
                .appName(AdGlobalConfig.appName)
                .appId(adItem.getSlotId())
                .appKey(adItem.getAppKey())
                .idAllSwitch(true)
                .netDebug(AdGlobalConfig.isPrivacyAgreed())
                .debug(AdGlobalConfig.isPrivacyAgreed())
                .imageLoader(new GlideImageLoader())
                .dark(new SettingConfig().setNightConfig())
                .imei(DeviceUtils.getOaidCached())
                .build();
        TanxSdk.init((Application) context, config, new TanxInitListener() {
            // Marks the source initialized before notifying, so the listener already finds it
            // ready inside onItemReady.
            @Override
            public void b() {
                adItem.getAdSource().setInitialized(true);
                if (callback != null) {
                    callback.onItemReady(adItem);
                }
            }

            // Failure leaves the initialized flag untouched and just forwards the SDK's code and
            // message.
            @Override
            public void a(int code, String message) {
                if (callback != null) {
                    callback.fail(code, message);
                }
            }
        });
    }


    /**
     * A null context returns silently with nothing configured. HTTPS is on only while privacy is
     * not agreed, the reverse of the debug setting. The four permission switches are copied from
     * the current AdView.sdkCallback answers as a one-time snapshot taken after init.
     */
    public final void initBaidu(Context context, String appId) {
        if (context == null) {
            return;
        }
        new BDAdConfig.Builder()
                .setHttps(!AdGlobalConfig.isPrivacyAgreed())
                .setDebug(AdGlobalConfig.isPrivacyAgreed())
                .setAppsid(appId).build(context).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(AdView.sdkCallback.isCanUsePhoneState());
        MobadsPermissionSettings.setPermissionLocation(AdView.sdkCallback.isCanUseLocation());
        MobadsPermissionSettings.setPermissionStorage(AdView.sdkCallback.isCanWriteExternal());
        MobadsPermissionSettings.setPermissionAppList(AdView.sdkCallback.isCanReadAppList());
    }

    /**
     * Requires a non-null adItem with a non-null source, because the switch throws
     * NullPointerException otherwise. A null context, or one whose application context is null,
     * fails with code -1 before any SDK is touched.
     */
    public void initBySource(Context context, final AdConfig.AdItem adItem, AdItemReadyListener callback) {
        if (context == null || context.getApplicationContext() == null) {
            if (callback != null) {
                callback.fail(-1, "Context is null!");
            }
            return;
        }

        // Every branch below gets the application context except QM, whose config builder receives
        // the caller's original context.
        Context applicationContext = context.getApplicationContext();

        // Timing differs by branch. BAIDU, CLOOOUD, KUAISHOU, JD and QM call onItemReady
        // synchronously. TOUTIAO, GDT, TANX and IFLY report later from SDK callbacks. Any other
        // source fails with -1.
        switch (adItem.getAdSource()) {
            case TOUTIAO: {
                 // Each controller method queries AdView.sdkCallback at the moment the SDK asks
                 // rather than using a stored snapshot. The android-id permission reuses the
                 // phone-state answer.
                 TTAdSdk.init(applicationContext, new TTAdConfig.Builder()
                        .appId(adItem.getAppId())
                        .debug(AdGlobalConfig.isPrivacyAgreed())
                         .useMediation(true)
                         .appName(AdGlobalConfig.getMediaId())
                         .titleBarTheme(AdGlobalConfig.getVersionCode())
                         .allowShowNotify(true)
                         .customController(new TTCustomController() {
                             @Override
                             public boolean isCanUseLocation() {
                                 return AdView.sdkCallback.isCanUseLocation();
                             }
                             @Override
                             public boolean alist() {
                                 return AdView.sdkCallback.isCanReadAppList();
                             }
                             @Override
                             public boolean isCanUseWriteExternal() {
                                 return AdView.sdkCallback.isCanWriteExternal();
                             }
                             @Override
                             public String getDevOaid() {
                                 return AdView.sdkCallback.getOaid();
                             }
                             @Override
                             public boolean isCanUseAndroidId() {
                                 return AdView.sdkCallback.isCanUsePhoneState();
                             }
                             @Override
                             public boolean isCanUsePermissionRecordAudio() {
                                 return AdView.sdkCallback.isCanRecordAudio();
                             }
                             @Override
                             public String getMacAddress() {
                                 return AdView.sdkCallback.getMacAddress();
                             }
                             @Override
                             public String getDevImei() {
                                 return AdView.sdkCallback.getImei();
                             }
                             @Override
                             public boolean isCanUsePhoneState() {
                                 return AdView.sdkCallback.isCanUsePhoneState();
                             }
                             @Override
                             public String getAndroidId() {
                                 return AdView.sdkCallback.getAndroidId();
                             }
                             @Override
                             public boolean isCanUseWifiState() {
                                 return AdView.sdkCallback.isCanUseWifiState();
                             }
                         })
                         .directDownloadNetworkType(AdGlobalConfig.getAdTypes())
                        .supportMultiProcess(false) // 是否支持多进程
                        .build());
                 // Set right after init and before start finishes, so the flag is already true
                 // even if start later fails.
                 adItem.getAdSource().setInitialized(true);
                 // Both start outcomes are posted to the UI thread before the listener runs, so
                 // listeners can touch views.
                 TTAdSdk.start(new TTAdSdk.Callback() {
                     @Override
                     public void success() {
                         ThreadUtils.runOnUiThread(new Runnable() {
                             @Override
                             public void run() {
                                 if (callback != null) {
                                     callback.onItemReady(adItem);
                                 }
                             }
                         });
                     }

                     @Override
                     public void fail(int code, String msg) {
                         ThreadUtils.runOnUiThread(new Runnable() {
                             @Override
                             public void run() {
                                 AdLog.log("穿山甲初始化失败" + code + msg);
                                 if (callback != null) {
                                     callback.fail(code, msg);
                                 }
                             }
                         });
                     }
                 });
                break;
            }
            case BAIDU: {
                // initBaidu returns nothing to check, so this branch reports ready unconditionally
                // once it returns.
                initBaidu(applicationContext,adItem.getAppId());
                adItem.getAdSource().setInitialized(true);
                if (callback != null) {
                    callback.onItemReady(adItem);
                }
                break;
            }
            case GDT: {
                // Applied before init and start, from the app-list permission answer as it stands
                // at this moment.
                GlobalSetting.setEnableCollectAppInstallStatus(AdView.sdkCallback.isCanReadAppList());
                GDTAdSdk.initWithoutStart(applicationContext, adItem.getAppId());
                // As in TOUTIAO, the flag is set before start completes.
                adItem.getAdSource().setInitialized(true);
                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartSuccess() {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onItemReady(adItem);
                                }
                            }
                        });
                    }

                    @Override
                    public void onStartFailed(Exception e) {
                        // Unlike success, the failure path calls the listener directly on the
                        // SDK's callback thread, and it uses the exception's hashCode as the error
                        // code.
                        AdLog.error("gdt onStartFailed:", e.toString());
                        if (callback != null) {
                            callback.fail(e.hashCode(), e.toString());
                        }
                    }
                });
                break;
            }
            case CLOOOUD: {
                // This source has no SDK. Initialization only points the static
                // ServerUrls.sspBaseUrl at the item's host, so the last CLOOOUD item initialized
                // decides the URL process-wide.
                ServerUrls.sspBaseUrl = adItem.getHost();
                adItem.getAdSource().setInitialized(true);
                if (callback != null) {
                    callback.onItemReady(adItem);
                }
                break;
            }
            case KUAISHOU: {
                // Several answers are shared. MAC address, phone state and OAID all follow
                // isCanUsePhoneState, and network state follows isCanUseWifiState.
                KsAdSDK.init(applicationContext, new SdkConfig.Builder()
                        .appId(adItem.getAppId())
                        .debug(AdGlobalConfig.isPrivacyAgreed())
                        .showNotification(true)
                        .customController(new KsCustomController() {
                            @Override
                            public boolean canReadInstalledPackages() {
                                return AdView.sdkCallback.isCanReadAppList();
                            }

                            @Override
                            public String getImei() {
                                return AdView.sdkCallback.getImei();
                            }

                            @Override
                            public boolean canReadLocation() {
                                return AdView.sdkCallback.isCanUseLocation();
                            }

                            @Override
                            public String getMacAddress() {
                                return AdView.sdkCallback.getMacAddress();
                            }

                            @Override
                            public boolean canUseMacAddress() {
                                return AdView.sdkCallback.isCanUsePhoneState();
                            }

                            @Override
                            public boolean canUsePhoneState() {
                                return AdView.sdkCallback.isCanUsePhoneState();
                            }

                            @Override
                            public String getAndroidId() {
                                return AdView.sdkCallback.getAndroidId();
                            }

                            @Override
                            public boolean canUseOaid() {
                                return AdView.sdkCallback.isCanUsePhoneState();
                            }

                            @Override
                            public boolean canUseStoragePermission() {
                                return AdView.sdkCallback.isCanWriteExternal();
                            }

                            @Override
                            public boolean canUseNetworkState() {
                                return AdView.sdkCallback.isCanUseWifiState();
                            }
                        })
                        .build());
                // start is not awaited, so the flag and onItemReady follow immediately, whether or
                // not start has finished.
                KsAdSDK.start();
                adItem.getAdSource().setInitialized(true);
                if (callback != null) {
                    callback.onItemReady(adItem);
                }
                break;
            }
            case TANX: {
                // initTanx sets the flag and notifies the callback itself, so nothing follows
                // here.
                initTanx(applicationContext, adItem, callback);

                break;
            }
            case JD: {
                // The private controller returns an empty string from a() and a freshly
                // constructed default JADLocation from c(). The other methods read
                // AdView.sdkCallback when called, with e() and g() both following the phone-state
                // answer.
                JADYunSdk.init(applicationContext, new JADYunSdkConfig.Builder()
                        .setAppId(adItem.getAppId())
                        .setEnableLog(AdGlobalConfig.isPrivacyAgreed())
                        .setPrivateController(new JADPrivateController() {
                            @Override
                            public String a() {
                                return "";
                            }

                            @Override
                            public String b() {
                                return AdView.sdkCallback.getImei();
                            }


                            @Override
                            public JADLocation c() {
                                return new JADLocation();
                            }


                            @Override
                            public String d() {
                                return AdView.sdkCallback.getOaid();
                            }

                            @Override
                            public boolean e() {
                                return AdView.sdkCallback.isCanUsePhoneState();
                            }

                            @Override
                            public boolean f() {
                                return AdView.sdkCallback.isCanUseLocation();
                            }

                            @Override
                            public boolean g() {
                                return AdView.sdkCallback.isCanUsePhoneState();
                            }
                        })
                        .build()
                );
                // The listener is notified before the flag is set, so a listener that reads the
                // source's initialized state inside onItemReady still finds it unset.
                if (callback != null) {
                    callback.onItemReady(adItem);
                }

                adItem.getAdSource().setInitialized(true);
                break;
            }
            // QM is built with the caller's original context. Controller methods b(), d() and g()
            // return null, and h() and j() share the audio answer. This branch reports ready but
            // never sets the initialized flag.
            case QM: {
                //初始化SDK
                AiClkAdManager.getInstance().init(new QMConfig.Builder()
                        .customControl(new QMCustomControl() {
                            @Override
                            public String a() {
                                return AdView.sdkCallback.getAndroidId();
                            }

                            @Override
                            public List<PackageInfo> b() {
                                return null;
                            }

                            @Override
                            public String c() {
                                return AdView.sdkCallback.getImei();
                            }

                            @Override
                            public String d() {
                                return null;
                            }

                            @Override
                            public String e() {
                                return AdView.sdkCallback.getMacAddress();
                            }

                            @Override
                            public String f() {
                                return AdView.sdkCallback.getOaid();
                            }

                            @Override
                            public IQLocation g() {
                                return null;
                            }

                            @Override
                            public boolean h() {
                                return AdView.sdkCallback.isCanRecordAudio();
                            }

                            @Override
                            public boolean i() {
                                return AdView.sdkCallback.isCanReadAppList();
                            }

                            @Override
                            public boolean j() {
                                return AdView.sdkCallback.isCanRecordAudio();
                            }

                            @Override
                            public boolean k() {
                                return AdView.sdkCallback.isCanUsePhoneState();
                            }
                        })
                        .build(context));
                if (callback != null) {
                    callback.onItemReady(adItem);
                }
                break;
            }
            case IFLY:{
                // initIflytek sets the flag and notifies the listener itself.
                initIflytek(applicationContext, adItem, callback);
                break;
            }
            // Unlisted sources fail with code -1 and an empty message.
            default: {
                if (callback != null) {
                    callback.fail(-1,"");
                }
            }
        }

    }

    /**
     * The download parameter is set before initWithoutStart, and start then reports through the
     * listener. b() marks the source initialized and posts onItemReady to the UI thread, while
     * a(code, message) posts fail without touching the flag.
     */
    public void initIflytek(Context context, final AdConfig.AdItem adItem, AdItemReadyListener callback) {
        IFLYAdSDK.setParameter("download_control", Boolean.TRUE);//下载总开关
        IFLYAdSDK.initWithoutStart(context);
        IFLYAdSDK.start(new IFLYAdSDK.OnStartListener() {
            @Override
            public void b() {
                adItem.getAdSource().setInitialized(true);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onItemReady(adItem);
                        }
                    }
                });
            }

            @Override
            public void a(final int i, final String s) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.fail(i, s);
                        }
                    }
                });
            }
        });
    }
}
