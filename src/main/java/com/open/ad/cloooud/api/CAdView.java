/*
 * Hosts one ad of the kind chosen by its CAdType code. The constructor builds the matching helper
 * (splash, reward video, interstitial or native banner), and later calls reach that helper by
 * switching on the same code. Static methods configure the SDK process-wide: preLoad captures the
 * application context, resolves the WebView user agent and initialises DeviceUtils, and the other
 * static setters write into shared static fields of other classes. Touch dispatch records press
 * and release points and times, which getAbsoluteCoord and getClickDuration expose. Window
 * visibility starts or stops the native banner's refresh task on the per-instance main-thread
 * handler.
 */
package com.open.ad.cloooud.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.open.ad.cloooud.api.listener.CAdViewListener;
import com.open.ad.cloooud.api.listener.COaidProvider;
import com.open.ad.cloooud.api.listener.CRewardVideoListener;
import com.open.ad.cloooud.api.listener.CVideoPlayListener;
import com.open.ad.cloooud.view.CRewardVideoActivity;
import com.open.ad.polyunion.SplashAdView;
import com.open.ad.polyunion.InterstitialAdView;
import com.open.ad.polyunion.RewardVideoAdView;

import ad.banner.AdInfo;
import ad.banner.MessageQueue;
import ad.sdk.core.util.DeviceUtils;
import ad.banner.AdPlaceholder;
import ad.banner.AdLogWriter;
import ad.banner.ServerUrls;
import ad.banner.AdCacheUtil;
import ad.banner.PrefsHelper;
import ad.banner.CloudLog;
import ad.banner.download.callback.AppDownloadCallback;
import ad.banner.NativeBannerAd;
import ad.banner.AdRequestUtil;

import java.text.SimpleDateFormat;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class CAdView extends RelativeLayout {
    private static Context appContext;
    public static final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final int REQUEST_SCREENORIENTATION_PORTRAIT = 0;
    public static final int REQUEST_SCREENORIENTATION_LANDSCAPE = 1;

    public static boolean canClose;
    /**
     * Worked example: with 4 processors the core size is 5 and the maximum is 9.
     */
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    private static final int corePoolSize = cpuCount + 1;
    private static final int maxPoolSize = cpuCount * 2 + 1;

    /**
     * Threads beyond the core size start only once the 256-slot queue is full. Idle extra threads
     * end after 10 seconds, and with both the queue and the pool full the default policy rejects
     * new tasks with RejectedExecutionException.
     */
    public static final ThreadPoolExecutor MTHREADPOOL =
            new ThreadPoolExecutor(corePoolSize, maxPoolSize, 10, TimeUnit.SECONDS,
                    new LinkedBlockingDeque<Runnable>(256));

    /**
     * Reads appContext, so preLoad must have run first. The log writer is stopped only when it has
     * no pending entries and MessageQueue is empty at the same moment.
     */
    public static Runnable removeWriteQueue = new Runnable() {
        @Override
        public void run() {
            try {
                if (AdLogWriter.getInstance(appContext).isPendingEmpty()
                        && MessageQueue.getInstance().isEmpty()) {
                    AdLogWriter.getInstance(appContext).stop();
                } else {
                    static_handler.postDelayed(this, 5*1000);
                    static_handler.removeCallbacks(this);
                }
            } catch (Exception e) {
                CloudLog.error(e);
            }
        }

    };

    /**
     * Shared by every CAdView on the main thread; onDestroyAd on any instance removes everything
     * posted here, including posts made for other instances.
     */
    public static  Handler handler  = new Handler(Looper.getMainLooper());

    public static final int INTERSTIALAD_SHOW_TYPE1 = 1;
    public static final int INTERSTIALAD_SHOW_TYPE2 = 2;
    public static final int INTERSTIALAD_SHOW_TYPE3 = 3;

    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED1 = 103;

    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED2 = 104;

    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED3 = 105;

    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED4 = 106;

    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED5 = 107;

    public static final int NATIVEINTERSTIALAD_TYPE_DETAILED6 = 108;

    public static final int NATIVEINTERSTIALAD_TYPE_BANNER = 109;

    /**
     * 图片类型
     */
    public static  final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE1 = 100;

    /**
     * 图片类型
     */
    public static final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE2 = 101;

    /**
     * 图片类型
     */
    public static  final int NATIVEINTERSTIALAD_TYPE_ONLYPICTURE3 = 102;

    /**
     * Banner宽高比
     */
    public static final float HEIGHT_FACTOR = 0.15f;

    /**
     * 是否打印log日志
     */
    public static boolean logSwitch = false;

    private static String proxyPackName = "com.open.ad";

    public static String getProxyPackName(){
        return proxyPackName;
    }

    /**
     * Set at field initialisation and again in the constructor, so it marks when construction ran.
     */
    public long startTime = System.currentTimeMillis();

    public int bannerWidth = 0;
    private int bannerMaxHeight = 0;
    private int bannerHeight = 0;


    /**
     * Holds the CAdType integer code, not a size; every switch in this class reads it.
     */
    public int adSize ;

    /**
     * Stays -1 when the five-argument constructor is used.
     */
    public int cur_ori = -1;

    private boolean showEnabled = true;

    private int rewardVideoOrientation = 0;

    /**
     * Per-instance main-thread handler; the native banner's refreshTask is posted here and is
     * cleared by onDestroyAd.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    private String adId;

    private NativeBannerAd bannerAd;

    private InterstitialAdView popAd;

    private RewardVideoAdView videoAd;

    private SplashAdView splashAd;

    private Context myContext;

    private CAdViewListener listener;

    private CVideoPlayListener videoListener;

    private CRewardVideoListener rewardListener;

    private AdPlaceholder adHelper;


    public static  Handler static_handler  = new Handler(Looper.getMainLooper());

    public double mDownX;
    public double mDownY;

    public double mUpX;
    public double mUpY;

    private long downTime;
    private long upTime;

    /**
     * Worked example: down at 1000 ms and up at 1180 ms gives 180. The result is 0 before any
     * touch, and negative if a press has been seen but no release yet.
     */
    public long getClickDuration() {
        return upTime - downTime;
    }


    /**
     * Delegates with cur_ori set to -1.
     */
    public CAdView(Context context, CAdType adSize, String adId, int bannerMaxHeight, int bannerHeight) {
        this( context,  adSize,  adId,
        		 -1,  bannerMaxHeight,  bannerHeight);
    }


    public CAdView(Context context, CAdType adSize, String adId, int cur_ori, int bannerMaxHeight, int bannerHeight) {
        super(context);

        // Helpers receive the constructor's bannerMaxHeight and bannerHeight parameters, which
        // shadow the fields of the same name, so the fields are not filled from these arguments.
        myContext = context;
        startTime = System.currentTimeMillis();
        this.adSize = adSize.getValue();

        this.cur_ori = cur_ori;
        this.adId = adId;
        // Multiplying by 0 always yields 0, so setLayoutParams applies no height cap until
        // setBannerWidth(int, int) sets one.
        this.bannerMaxHeight = DeviceUtils.getScreenMetrics(context).heightPixels * 0;

        // A no-op default, so getListener returns a usable listener until setListener replaces it.
        listener = new CAdViewListener(){
            @Override
            public void onAdSwitch() {}
            @Override
            public void onAdShow(){}
            @Override
            public void onAdReady(AdInfo adInfo){}
            @Override
            public void onAdDismissed(){}
            @Override
            public void onAdFailed(String errMsg){}
            @Override
            public void onAdClick(String exposureUrl) {
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onPlayCompleted() {

            }

        };

        CloudLog.error("adSize=="+this.adSize);
        // Only codes 3, 4, 6 and 7 build a helper; for any other code all four helper fields stay
        // null, and the methods that guard on null then do nothing.
        switch (this.adSize) {
            case 3://CAdType.SplashAd:
                try {
                    splashAd = new SplashAdView(context, this, adId,  bannerMaxHeight,bannerHeight);
                } catch (Exception e) {
                    CloudLog.error(e);
                }
                break;
            case 4://CAdType.VideoAd:
                try {
                    // A Context that is not an Activity throws ClassCastException here. The catch
                    // only logs it, leaving videoAd null.
                    Activity activity = (Activity) context;
                    videoAd = new RewardVideoAdView(activity, this, adId,  bannerMaxHeight,bannerHeight);
                } catch (Exception e) {
                    CloudLog.error(e);
                }
                break;
            case 6://CAdType.InterstitialAd:
                try {
                    // As with the video case, a non-Activity context leaves popAd null after the
                    // logged exception.
                    Activity activity = (Activity) context;
                    popAd = new InterstitialAdView(activity, this, adId,  bannerMaxHeight,bannerHeight);
                } catch (Exception e) {
                    CloudLog.error(e);
                }
                break;
            case 7://CAdType.NativeBanner:
                try {
                    bannerAd = new NativeBannerAd(context, this, adId,  bannerMaxHeight,bannerHeight);
                } catch (Exception e) {
                    CloudLog.error(e);
                }
                break;
        }

        requestFocus();
        this.setEnabled(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getX and getY are relative to this view's left and top edges, not to the screen.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                downTime = System.currentTimeMillis();
                CloudLog.debug("down X= " + mDownX + "    down Y = " + mDownY);
                break;
            case MotionEvent.ACTION_UP:
                mUpX = event.getX();
                mUpY = event.getY();
                upTime = System.currentTimeMillis();
                CloudLog.debug("up X= " + mUpX + "    up Y = " + mUpY);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Coordinates are truncated toward zero and stored as strings, so a down X of 12.7 becomes
     * "12". An empty string is returned if building the JSON fails.
     */
    public String getAbsoluteCoord() {
        JSONObject jsonObject = new JSONObject();
        String result = "";
        try {
            jsonObject.put("down_x", String.valueOf((int) mDownX));
            jsonObject.put("down_y", String.valueOf((int) mDownY));
            jsonObject.put("up_x", String.valueOf((int) mUpX));
            jsonObject.put("up_y", String.valueOf((int) mUpY));
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }



    public static void preLoad(Context context){
        preLoad(context,null);
    }

    /**
     * Passes an empty channel and oaid and no download callback.
     */
    public static void preLoad(Context context, COaidProvider provider){
        preLoad(context,"","",null,provider);
    }

    public static void preLoad(Context context, String channel, String oaid, AppDownloadCallback appDownloadCallback, COaidProvider provider){
        try {
            CloudLog.warn("preLoad init");
            // appContext is assigned before the user agent is resolved. A null context throws here
            // before the assignment, and the catch then leaves appContext at its previous value
            // for the calls below.
            initUa(appContext = context.getApplicationContext());
        } catch (Exception e) {
            CloudLog.error(e);
        }
        DeviceUtils.init(appContext,appDownloadCallback,provider);
        DeviceUtils.setAppChannel(channel);
        DeviceUtils.setDeviceParam(oaid);
    }

    private static void setUa(Context context) {
        resolveUserAgent(context);
    }

    private static void initUa(Context context) {
        setUa(context);
    }

    /**
     * Below API 17, the http.agent property is used first. Only when it is empty is a throwaway
     * WebView built to read its user agent, and that WebView is destroyed right after. Any
     * exception falls back to http.agent, and whatever results, possibly null, is saved through
     * AdRequestUtil.
     */
    private static void resolveUserAgent(Context context) {
        String ua;
        try {
            if (Build.VERSION.SDK_INT < 17) {
                ua = System.getProperty("http.agent");
                if (TextUtils.isEmpty(ua)) {
                    WebView webView = new WebView(context);
                    webView.layout(0, 0, 0, 0);
                    WebSettings settings = webView.getSettings();
                    settings.setSavePassword(false);
                    ua = settings.getUserAgentString();
                    webView.setVisibility(View.GONE);
                    webView.stopLoading();
                    webView.destroy();
                }
            } else {
                ua = WebSettings.getDefaultUserAgent(context);
            }
        } catch (Exception e) {
            CloudLog.error(e);
            ua = System.getProperty("http.agent");
        }
        AdRequestUtil.saveUserAgent(context, ua);
    }


    /**
     * Calls made before preLoad has set appContext are dropped without any log.
     */
    public static void setFileProviderAuthority(String authority) {
        if (appContext != null){
            PrefsHelper.saveAuthority(appContext,authority);
        }
    }

    /**
     * Stores the given level in ServerUrls.maxRetries.
     */
    public static void setLogLevel(int level) {
        ServerUrls.maxRetries = level;
    }



    /**
     * Each of these per-slot setters writes into AdCacheUtil keyed by slot id; failures are logged
     * and not rethrown.
     */
    public static void setAdType(String SlotId, int adType) {
        try {
            AdCacheUtil.putAdType(SlotId, adType);
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public static void setAdCapacity(String slotId, int adCount) {
        try {
            AdCacheUtil.putCapacity(slotId, adCount);
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public static void setAdSize(String slotId, int width, int height) {
        try {
            AdCacheUtil.putSize(slotId, width, height);
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public static void setAllowedNetworkType(int... types) {
        AdRequestUtil.defaultNetworkTypes = types;
    }

    public static void setBannerClose(boolean canClose) {
        CAdView.canClose = canClose;
    }

    /**
     * A positive value sets the countdown length and enables it. Zero or below only disables it,
     * so the previous length is kept for a later positive call.
     */
    public static void setInterstialAdCountDown(int seconds) {

        if (seconds > 0) {
            InterstitialAdView.defaultCountdownSeconds = seconds;
            InterstitialAdView.countdownEnabled = true;
        } else {
            InterstitialAdView.countdownEnabled = false;
        }
    }

    public static void setIsDebug(boolean isDebug) {
        ServerUrls.debugEnabled = isDebug;
    }

    public static void setLogSwitch(boolean open) {
        CAdView.logSwitch = open;
    }

    public static void setShowDownDialog(boolean enabled) {
        AdRequestUtil.enabled = enabled;
    }

    public static void setShowRewardVideoDialog(boolean show) {
        CRewardVideoActivity.sEndPageOnClose = show;
    }

    /**
     * An interstitial shown as a popup is dismissed, and one shown inline is closed.
     */
    public void closePopAds() {
        try {
            if (popAd != null) {
                if (popAd.isPopupMode) {
                    popAd.dismissAd(false);
                } else {
                    popAd.close();
                }
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public void closeSplashAd() {
        if (splashAd != null) {
            splashAd.postDismiss();
        }
    }

    /**
     * Only the native banner code yields a view, and each call asks bannerAd to create a new one.
     */
    public RelativeLayout getBannerTotalView() {
        switch (adSize) {
            case 7:
                return bannerAd != null ? bannerAd.createBannerView() : null;
        }
        return null;
    }

    public CAdViewListener getListener() {
        return listener;
    }

    public Context getMyContext() {
        return myContext == null ? getContext() : myContext;
    }

    /**
     * When no listener has been set, every call returns a fresh no-op instance. Callers need no
     * null check, but the returned object differs from one call to the next.
     */
    public CRewardVideoListener getRewardListener() {

        return rewardListener == null ? new CRewardVideoListener() {
            @Override
            public void onAdShow(){}
            @Override
            public void onAdReady(AdInfo adInfo){}
            @Override
            public void onAdDismiss(){}
            @Override
            public void onAdFailed(String errMsg){}
            @Override
            public void onAdClick(String exposureUrl) {
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onPlayCompleted() {

            }
        } : rewardListener;
    }

    public int getSplashAdMaterialType() {
        return splashAd != null ? splashAd.getAdMaterialType() : -1;
    }

    public CVideoPlayListener getVideoListener() {

        return videoListener == null ? new CVideoPlayListener() {
            @Override
            public void onVideoPlayStart() {

            }

            @Override
            public void onVideoPlayPause() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoPlayEnd() {

            }
        } : videoListener;
    }

    public boolean isVideoAdOk() {
        switch (adSize) {
            case 4:
                return videoAd != null && videoAd.isAvailable();
            default:
                return false;
        }
    }

    /**
     * Splash and interstitial references are cleared after destroy, so repeated calls skip them.
     */
    public void onDestroyAd() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        switch (adSize) {
            case 3:
                if (splashAd != null){
                    splashAd.destroy();
                    splashAd = null;
                }
                break;
            case 4:
                if (videoAd != null) {
                    videoAd.release();
                }
                break;
            case 6:
                if (popAd != null) {
                    popAd.destroy();
                    popAd = null;
                }
                break;
            case 7:
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                break;
        }
    }

    public int visibility = View.INVISIBLE;

    /**
     * Returns the last window visibility seen by onWindowVisibilityChanged, starting at INVISIBLE,
     * rather than the view's own visibility flag.
     */
    @Override
    public int getVisibility() {
        return this.visibility;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        this.visibility = visibility;
        super.onWindowVisibilityChanged(visibility);

        switch (adSize) {
            case 7:
                if (bannerAd != null) {
                    // Removing before posting leaves at most one pending refresh. With errorCount
                    // at 3 or more, the refresh is not restarted when the view becomes visible.
                    if (this.visibility == View.VISIBLE) {
                        if (mHandler != null && bannerAd.errorCount < 3) {
                            mHandler.removeCallbacks(bannerAd.refreshTask);
                            mHandler.postDelayed(bannerAd.refreshTask, 200);
                        }
                    } else {
                        if (mHandler != null) {
                            mHandler.removeCallbacks(bannerAd.refreshTask);
                        }
                    }
                }
                break;
        }
    }

    public void refreshBannerNow() {
        CloudLog.error("仅AdSize.Banner 广告类型使用");
    }

    public void setBannerInterval(int millis) {
        CloudLog.error("仅AdSize.Banner 广告类型使用");
    }

    public void setBannerWidth(int width) {
        this.bannerWidth = width;
    }

    public void setBannerWidth(int width, int maxHeight) {
        this.bannerWidth = width;
        this.bannerMaxHeight = maxHeight;
    }
    /**
     * bannerHeight, when positive, overrides the computed banner height in setLayoutParams.
     */
    public void setBannerWidthHeight(int width, int height) {
        this.bannerWidth = width;
        this.bannerHeight = height;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        CloudLog.debug("AdView.setLayoutParams", params.width, params.height, this.getWidth(), this.getHeight());
        int w = DeviceUtils.getScreenMetrics(myContext).widthPixels;
        int SCREEN_HEIGHT = DeviceUtils.getScreenMetrics(myContext).heightPixels;
        CloudLog.debug("screen width=   " + w);
        switch (adSize) {
            // Banner code 1 builds no helper in the constructor but is still sized here. The
            // default height is width times 0.15, so a 1080-pixel width gives 162.
            case 1:
                if (bannerWidth > 0) {
                    w = bannerWidth;
                }
                int height = (int) (w * HEIGHT_FACTOR);
                JSONObject jsonObject = AdCacheUtil.jsonCache.get(adId);
                // A cached slot size replaces that ratio: 640x100 at width 1080 gives 1080 * 100 /
                // 640 = 168.75, truncated to 168. A cached width of 0 makes the float ratio
                // infinite, and the int cast then yields Integer.MAX_VALUE, which only
                // bannerHeight or bannerMaxHeight can bring down.
                if (jsonObject != null) {
                    int trueW = jsonObject.optInt("width", 800);
                    int trueH = jsonObject.optInt("height", 120);
                    height = (int) (w * ((float) trueH / trueW));
                }
                if(bannerHeight > 0) {
                	height = bannerHeight;
                }
                // The cap applies only when bannerMaxHeight is positive, which requires
                // setBannerWidth(int, int).
                if (bannerMaxHeight > 0 && height > bannerMaxHeight) {
                    height = bannerMaxHeight;
                }
                params.width = w;
                params.height = height;
                CloudLog.debug("set banner width=   " + w + "   height=   " + height);
                break;
            // The reward video always fills its parent, whatever size the caller asked for. For
            // codes other than 1 and 4, params pass through unchanged.
            case 4:
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
        }
        super.setLayoutParams(params);
    }

    /**
     * The reward video code rejects this listener and keeps the no-op default;
     * setRewardVideoListener is the path for that code.
     */
    public void setListener(CAdViewListener listener) {
        if(adSize !=4){
            this.listener = listener;
        }
        else{
            CloudLog.error("You should invoke method:\"setRewardVideoListener(RewardVideoListener rewardVideoListener)\"");
        }

    }

    public void setRewardVideoListener(CRewardVideoListener rewardVideoListener) {
        if(adSize ==4){
            this.rewardListener = rewardVideoListener;
        }
        else{
            CloudLog.error("setRewardVideoListener error!!!");
        }

    }

    public void setRewardVideoOrientation(int orientation) {

        // Values other than 0 or 1 are ignored without a log. An accepted value is stored and, for
        // the reward video, forwarded to its helper at once.
        if ((orientation == REQUEST_SCREENORIENTATION_PORTRAIT) || (orientation == REQUEST_SCREENORIENTATION_LANDSCAPE)) {
            rewardVideoOrientation = orientation;
            if (adSize == 4 && videoAd != null) {
                videoAd.setRewardVideoOrientation(orientation);
            }
        }
    }

    /**
     * Forwarded to whichever of the splash, interstitial and reward video helpers exist; the
     * native banner is not included.
     */
    public void setShakeEnable(boolean enable) {
        if (this.splashAd != null) {
            splashAd.setShakeEnable(enable);
        }
        if (this.popAd != null) {
            popAd.setShakeEnable(enable);
        }
        if (this.videoAd != null) {
            videoAd.setShakeEnable(enable);
        }
    }

    public void setShakeLevel(int level) {
        if (this.splashAd != null) {
            splashAd.setShakeLevel(level);
        }
        if (this.popAd != null) {
            popAd.setShakeLevel(level);
        }
        if (this.videoAd != null) {
            videoAd.setShakeLevel(level);
        }
    }

    public void setShowDownLoadDialog(boolean show) {
        if (this.splashAd != null) {
            splashAd.setShowDownLoadDialog(show);
        }
        if (this.popAd != null) {
            popAd.setShowDownLoadDialog(show);
        }
        if (this.videoAd != null) {
            videoAd.setShowDownLoadDialog(show);
        }
    }

    public void setSmallClose(boolean show) {
        switch (adSize) {
            case 8:

                break;

            default:
                CloudLog.error("only AdSize.NativeInterstial can use this method");
                break;
        }
    }

    public void setVideoListener(CVideoPlayListener videoPlayListener) {
        this.videoListener = videoPlayListener;
    }

    public void setVoiceOn(boolean bl) {
        if (videoAd != null) {
            videoAd.setVoiceOn(bl);
        }
    }

    public void showInterstialAd() {
        if (adSize != 6) {
            CloudLog.error("only AdSize.InterstitialAd can use this method");
            return;
        }
        try {
            // The ready time is recorded before the inline show, using the type-2 display.
            if (popAd != null) {
                popAd.recordReadyTime();
                popAd.showInline(true, INTERSTIALAD_SHOW_TYPE2);
            } else {
                CloudLog.debug("other type can't show()");
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    public void showInterstialAdByPopup(int type) {
        if (adSize != 6) {
            CloudLog.error("only AdSize.InterstitialAd can use this method");
            return;
        }
        if (type <= 0) {
            CloudLog.error("the method parameter must > 0");
            return;
        }
        // The type is clamped to 3, so passing 5 shows type 3.
        if(type>3){
            type = 3;
        }
        try {
            if (popAd != null) {
                popAd.recordReadyTime();
                popAd.showPopup(true, type);
            } else {
                CloudLog.error("other type can't show()");
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }
    }

    /**
     * Does nothing, without logging, for other codes or when the helper was not built.
     */
    public void showVideoAd() {
        if (adSize == 4 && videoAd != null) {
            videoAd.show();
        }
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

}
