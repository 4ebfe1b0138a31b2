/*
 * Loads one banner ad from one of four ad sources picked by the config's source (CLOOOUD, GDT,
 * TOUTIAO or IFLY). It reports the outcome to a BannerAd callback and display events to an
 * AdStateListener. The constructor starts a timeout timer and then dispatches to a per-source
 * loader. Each source's listener cancels the timer, may apply a bid-floor check, appends an
 * AdErrorLog to the record list and calls handleAdResult, passing this loader on success and null
 * on failure. The shared finished flag is set only when the timer fires, and most result paths
 * check it so a late answer is not reported twice; callers then use getDisplayView, reload,
 * setRefreshInterval, sendBidNotification, removeAdViews and destroy on the same instance.
 */
package ad.banner;

import ad.sdk.core.util.DeviceUtils;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.api.listener.CAdViewListener;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.shu.priory.IFLYBannerAd;
import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.download.DownLoadDialogCallback;
import com.shu.priory.listener.IFLYAdListener;

import ad.adx.DecimalCalculator;
import ad.report.util.AdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance serves one load attempt for one AdItem. Its fields hold whichever SDK object the
 * chosen source created, and the display, reload and destroy methods pick their action by testing
 * which of those fields is set.
 */
@SuppressWarnings({
        "SameParameterValue",
        "ConstantConditions",
        "PointlessBooleanExpression",
        "BooleanMethodIsAlwaysInverted",
        "RedundantThrows",
        "ReturnTypeMayBeWeakerThanFieldType",
        "SwitchStatementWithoutDefaultBranch",
        "SpellCheckingInspection",
        "StringConcatenationMissingWhitespace",
        "ThrowableInstanceNeverThrown"
})
public class BannerAdLoader {

    // Set by IflyLoadTask and cleared by IflyAdListener.b(); once cleared, destroy and
    // getDisplayView no longer see it.
    private IFLYBannerAd iflyBannerAd;
    private AdConfig.AdItem adConfig;
    private AdStateListener listener;
    // Set only by loadGdtBanner. sendBidNotification does nothing unless this is set, so the win
    // and loss notices sent from any source's path reach only this object.
    private UnifiedBannerView unifiedBannerView;
    // Checked first by getAdView, getDisplayView, reload and destroy; the CLOOOUD path keeps its
    // CAdView in a local and inside CloooudAdListener.
    private CAdView adView;
    private AdView backupAdView;
    // Holds the first ad of a TT load. Its presence makes reload request a new TT ad and makes
    // getDisplayView return the express view.
    private TTNativeExpressAd expressAd;
    // Built on the first TT load and reused by each reload through loadTtBanner.
    private AdSlot adSlot;
    private int adPosition = -1;
    // Express view size given to the TT AdSlot; the CLOOOUD view takes its size from requestConfig
    // instead.
    private int slotWidth, slotHeight;
    private BannerAd callback;
    // Given to GDT setRefresh as is and to TT setSlideIntervalTime multiplied by 1000, so 30
    // becomes 30000; a value of 0 or less skips the TT call.
    int refreshInterval = 30;
    private LinearLayout adContainer;
    private ImageView adImage;
    // Receives one AdErrorLog per recorded outcome; it is the caller's list, or one created by
    // recordAdResult when null was passed.
    private List<AdErrorLog> reportRecords;

    // Chooses in removeAdViews between removing the window root that holds the banner and only
    // detaching the banner from its parent.
    private boolean removeOnFail;
    // Non-null only while a timeout is pending; cancelTimeout clears it.
    private CountDownTimer timeoutTimer;
    // Passed to handleAdResult with post-increment, so the first result carries 0, the next 1, and
    // so on, for successes and failures alike.
    protected int failCount = 0;
    // Becomes true only in the timer's onFinish; result paths test it before recording or calling
    // back.
    protected AtomicBoolean finished = new AtomicBoolean(false);
    // Filled by getAdView in the constructor for non-TOUTIAO sources and by onRenderSuccess for
    // TOUTIAO; getDisplayView falls back to it.
    View bannerTotalView;
    // Banner view taken from the CLOOOUD CAdView once its ad is ready.
    View staticView;
    AdRequestConfig requestConfig;

    // With a null context or adConfig nothing happens at all: no timer, no request and no
    // callback. Otherwise the arguments are stored and the start time is marked before the timer
    // starts, so the timeout covers the whole request.
    public BannerAdLoader(Context context, AdStateListener listener, BannerAd callback, AdRequestConfig requestConfig, AdConfig.AdItem adConfig, List<AdErrorLog> reportRecords, boolean removeOnFail, int adPosition, int width, int height, int refreshInterval) {
        if (context == null || adConfig == null) return;
        this.listener = listener;
        this.adConfig = adConfig;
        this.removeOnFail = removeOnFail;
        this.adPosition = adPosition;
        this.slotWidth = width;
        this.slotHeight = height;
        this.callback = callback;
        this.refreshInterval = refreshInterval;
        this.reportRecords = reportRecords;
        this.requestConfig = requestConfig;
        adConfig.markStartTime();
        startTimeout(adConfig);
        // Exceptions inside this Runnable are only printed; if a loader throws before cancelling
        // the timer, the timeout becomes the only result that will be reported.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (adConfig.getAdSource()) {
                        case CLOOOUD:
                            loadCloooudBanner(context);
                            break;
                        case GDT:
                            loadGdtBanner(context);
                            break;
                        case TOUTIAO:
                            loadTtBanner(context);
                            break;
                        case IFLY:
                            loadIfly(context);
                            break;

                        default:
                            // An unknown source fails at once with code 40006; the timer is
                            // cancelled first so it cannot report a second result.
                            cancelTimeout();
                            if (finished.get()) return;
                            callback.handleAdResult(adConfig, null, "40006不可用的dsp广告位", finished.get(), failCount++);
                            break;
                    }
                    // For every source except TOUTIAO the view is fetched now, and for GDT this
                    // getAdView call is what issues loadAD, since loadGdtBanner only builds the
                    // UnifiedBannerView. TOUTIAO fills bannerTotalView later in onRenderSuccess.
                    if (!adConfig.getAdSource().name().equals("TOUTIAO")) {
                        bannerTotalView = getAdView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // Reports the request, then builds and loads the IFLY ad inside IflyLoadTask through
    // ThreadUtils.runOnUiThread, because that task creates Android views.
    private void loadIfly(Context context) {
        AdLog.info("IFLY loadBanner 开始请求----" + adConfig.getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        ThreadUtils.runOnUiThread(new IflyLoadTask(this, context));
    }

    public AdConfig.AdItem getConfig() {
        return adConfig;
    }


    // Asks for one express banner with the slot id and slotWidth x slotHeight as accepted size;
    // TtLoadListener receives the result, and reload calls this again with the cached AdSlot.
    private void loadTtBanner(Context context) {
        AdLog.info("TT ExpressBanner 开始请求: ");
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);

        TTAdNative ttan = TTAdSdk.getAdManager().createAdNative(context);
        if (adSlot == null) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adConfig.getSlotId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(slotWidth, slotHeight)
                    .setImageAcceptedSize(640, 320)
                    .build();
        }
        TtLoadListener loadListener = new TtLoadListener(this, context);
        ttan.loadBannerExpressAd(adSlot, loadListener);
    }

    // Stops the timer and drops the reference, so a second call is a no-op and onFinish cannot run
    // after a source has answered. It leaves finished unchanged.
    public void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    // Re-requests with whichever SDK object exists, checked in the order CLOOOUD view, GDT view,
    // TT ad; an IFLY loader or one holding none of these does nothing. No new timeout is started,
    // and any Throwable is swallowed, so a failed reload gives no signal here.
    public void reload(Context context) {
        try {
            if (adView != null) {
                adView.refreshBannerNow();
            } else if (unifiedBannerView != null) {
                unifiedBannerView.loadAD();
            } else if (expressAd != null) {
                // A TT reload returns through a fresh TtLoadListener, whose success replaces
                // expressAd.
                loadTtBanner(context);
            }

        } catch (Throwable t) {

        }
    }

    // Works on the container from callback.getAdView(), not on the SDK views. With removeOnFail
    // the window root around it is removed through removeFromParent; otherwise it is only detached
    // from its parent. In both cases its children are cleared afterwards, leaving it empty; errors
    // are logged.
    public void removeAdViews() {
        try {
            if (callback.getAdView() == null) return;
            if (removeOnFail) {
                removeFromParent(callback.getAdView());
            } else if (callback.getAdView().getParent() != null) {
                ((ViewGroup) callback.getAdView().getParent()).removeView(callback.getAdView());
            }
            callback.getAdView().removeAllViews();
        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    // Releases each SDK object this loader holds; for IFLY it also empties and drops adContainer.
    public void destroy() {
        try {
            if (adView != null) {
                adView.onDestroyAd();
            }
            if (unifiedBannerView != null) {
                unifiedBannerView.destroy();
            }
            if (expressAd != null) {
                expressAd.destroy();
            }
            if (iflyBannerAd != null) {
                iflyBannerAd.destroy();

                adContainer.removeAllViews();
                adContainer = null;
            }

        } catch (Throwable t) {

        }
        // Sits after the try, so the timer is cancelled even when one of the destroy calls throws.
        cancelTimeout();

    }

    // Passes the value unchanged to both SDKs, so callers give it in the unit each expects; the TT
    // load path passes refreshInterval * 1000 instead.
    public void setRefreshInterval(int interval) {
        try {
            if (unifiedBannerView != null) {
                unifiedBannerView.setRefresh(interval);
            }
            if (expressAd != null) {
                expressAd.setSlideIntervalTime(interval);
            }
        } catch (Throwable t) {

        }
    }

    // Builds a NativeBanner CAdView sized by requestConfig, which must be non-null here, and
    // attaches a CloooudAdListener that keeps the view for later use.
    private void loadCloooudBanner(@NonNull final Context context) {
        AdLog.info("adx loadCloooudBanner 开始请求: ");
        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        CAdView cAdView = new CAdView(context, CAdType.NativeBanner,adConfig.getSlotId(),requestConfig.getWidth(), requestConfig.getHeight());
        cAdView.setListener(new CloooudAdListener(this, context, cAdView));
    }


    // Receives CLOOOUD results for one CAdView. It holds the loader in outer but, as an inner
    // class, also reads the loader's fields directly; both refer to the same instance. View-side
    // work is handed to small Runnable tasks through ThreadUtils.runOnUiThread.
    class CloooudAdListener implements CAdViewListener {
        private final BannerAdLoader outer;

        private final Context context;


        private final CAdView view;

        public CloooudAdListener(BannerAdLoader outer, Context context, CAdView view) {
            this.outer = outer;
            this.context = context;
            this.view = view;
        }

        /**
         * Cancels the timer, then ignores the answer if the timeout already fired or adInfo is
         * null. adInfo.code is treated as the price in hundredths, so a code of 350 gives a price
         * of 3.5.
         */
        @Override
        public void onAdReady(AdInfo adInfo) {
            outer.cancelTimeout();
            if (!outer.finished.get()) {

                if (adInfo != null) {
                    outer.adConfig.setPrice(adInfo.code / 100F);
                    AdLog.info("adx loadCloooudBanner 请求成功: " + adInfo.code);

                    // The bid-floor check runs only for position 2 and bidding kind 1 while this
                    // loader also holds a TT express ad; otherwise the ad is accepted at the price
                    // set above.
                    if (outer.adConfig.getPosition() == 2 && expressAd != null) {

                        if (adConfig.getSourceKind() == 1) {
                            // A price not above getPriceMode() loses, e.g. a code of 250 against a
                            // price mode of 3 is rejected.
                            if (adInfo.code / 100 <= outer.adConfig.getPriceMode()) {
                                if (outer.adConfig.getPosition() == 2) {
                                    sendBidNotification(false, 2);
                                }
                                //上报系统
                                if (!TextUtils.isEmpty(adInfo.iconUrl)) {
                                    //竞价采用直接上报方式
                                    BidRecord record = new BidRecord(adInfo.channel, 0, 0, 0, 0, 0, 0, 0L, 0L);
                                    // The losing bid is still sent to the iconUrl address with the
                                    // code as price, and the request is counted as a success
                                    // before the failure result goes out.
                                    ArrayList<String> reportUrl = new ArrayList<>();
                                    reportUrl.add(adInfo.iconUrl);
                                    AdRequestUtil.reportAll(context, reportUrl, String.valueOf(adInfo.code), record);
                                }

                                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                                if (finished.get()) return;
                                recordAdResult(adConfig, "Bidding failure :竞价价格小于最低价");
                                AdLog.info("CloooudBannerView Bidding failure :竞价价格小于最低价");
                                if (callback != null)
                                    callback.handleAdResult(adConfig, null, "Cloooud banner onNoAD: Bidding failure :竞价价格小于最低价", finished.get(), failCount++);
                                return;
                            } else {
                                outer.adConfig.setPrice(adInfo.code / 100F);
                                outer.adConfig.setVisible(true);//设置可以展示
                            }
                        }
                    }

                    // The adInfo fields are stored in the config's slots; onAdShow later reads
                    // appName, which holds clickUrl, as a report address and adId, which holds
                    // channel, for its BidRecord, so these assignments and that method must change
                    // together.
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                    adConfig.setLandingUrl(adInfo.description);
                    adConfig.setImageUrl(adInfo.title);
                    adConfig.setExtraData(adInfo.imageUrl);
                    adConfig.setTitle(adInfo.iconUrl);
                    adConfig.setAppName(adInfo.clickUrl);
                    adConfig.setAdId(adInfo.channel);
                    // Kept so getDisplayView can return the CAdView's banner when no other view is
                    // set.
                    staticView = view.getBannerTotalView();
                    // The success report runs in CloooudReadyTask and goes out only if
                    // callback.getAdView() is not null.
                    ThreadUtils.runOnUiThread(new CloooudReadyTask(this));
                }
            }

        }

        /**
         * The failure reaches AdEventReporter even after a timeout; only the AdErrorLog record and
         * the callback are skipped once finished is set.
         */
        @Override
        public void onAdFailed(String message) {
            outer.cancelTimeout();
            AdLog.info("adx loadCloooudBanner 请求失败: " + message);
            AdEventReporter.getInstance().reportSourceRequestFail(outer.adConfig, "40000", message);
            if (finished.get()) return;
            recordAdResult(adConfig, message);
            callback.handleAdResult(adConfig, null, " banner " + message, finished.get(), failCount++);


        }

        /**
         * When appName holds a report address it is called with the price converted back to
         * hundredths as text, e.g. a price of 3.5 sends "350.0". The exposure is reported before
         * the listener gets its AdEvent.
         */
        @Override
        public void onAdShow() {
            if (!TextUtils.isEmpty(outer.adConfig.getAppName())) {
                BidRecord record = new BidRecord(outer.adConfig.getAdId(), 0, 0, 0, 0, 0, 0, 0L, 0L);
                ArrayList<String> reportUrl = new ArrayList<>();
                reportUrl.add(outer.adConfig.getAppName());
                AdRequestUtil.reportAll(context, reportUrl, String.valueOf(outer.adConfig.getPrice() * 100), record);
            }
            AdEventReporter.getInstance().reportExpose(outer.adConfig);
            ThreadUtils.runOnUiThread(new CloooudShowTask(this));
        }

        /**
         * Reports the close; the task then removes the banner views before telling the listener,
         * with an empty reason.
         */
        @Override
        public void onAdDismissed() {
            AdEventReporter.getInstance().reportClose(outer.adConfig);
            ThreadUtils.runOnUiThread(new CloooudDismissTask(this));
        }

        @Override
        public void onAdSwitch() {

        }

        /**
         * The click is reported first and then forwarded to the listener; adMode is not read.
         */
        @Override
        public void onAdClick(String adMode) {
            AdEventReporter.getInstance().reportClick(outer.adConfig);
            ThreadUtils.runOnUiThread(new CloooudClickTask(this));
        }

        @Override
        public void onPlayCompleted() {

        }

        @Override
        public void onAdSkip() {
        }

        /**
         * Runs the CLOOOUD success report from the UI-side task with the view's current banner.
         */
        public class CloooudReadyTask implements Runnable {
            private final CloooudAdListener adListener;

            public CloooudReadyTask(CloooudAdListener adListener) {
                this.adListener = adListener;
            }

            @Override
            public void run() {
                onBannerViewAttached(adListener.view.getBannerTotalView());
            }
        }

        /**
         * Reads the loader's adConfig and listener when it runs, not when it is created.
         */
        public class CloooudShowTask implements Runnable {
            private final CloooudAdListener adListener;

            public CloooudShowTask(CloooudAdListener adListener) {
                this.adListener = adListener;
            }

            @Override
            public void run() {
                bindBannerData(adListener.context, adConfig, listener);
            }
        }

        /**
         * Removes the banner views before onAdClose, so the listener sees an already emptied
         * container.
         */
        public class CloooudDismissTask implements Runnable {
            private final CloooudAdListener adListener;

            public CloooudDismissTask(CloooudAdListener adListener) {
                this.adListener = adListener;
            }

            @Override
            public void run() {
                removeAdViews();
                adListener.outer.listener.onAdClose("");
            }
        }

        /**
         * Forwards the click to the loader's listener.
         */
        public class CloooudClickTask implements Runnable {
            private final CloooudAdListener adListener;

            public CloooudClickTask(CloooudAdListener adListener) {
                this.adListener = adListener;
            }

            @Override
            public void run() {
                adListener.outer.listener.onAdClick();
            }
        }
    }

    // Gives the listener an AdEvent whose values are read on each call, not captured.
    // getSettlePrice multiplies the price by 100 and by the settle rate divided by 100, e.g. a
    // price of 2.5 and a rate of 80 give 250 × 0.8, about 200, turned into an int by
    // multiplyToInt. Each source's display path calls this after reporting the exposure.
    private void bindBannerData(Context context,AdConfig.AdItem adConfig,AdStateListener listener) {
        listener.onAdLoaded(new AdInfoContainer.AdEvent() {
            @Override
            public int getSettlePrice() {
                return multiplyToInt(multiply2(adConfig.getPrice(), 100.0), divide2(PolyConfig.getSettleRate(context), 100.0));
            }

            @Override
            public String getSlotId() {
                return adConfig.getSlotId();
            }

            @Override
            public int getSourceCode() {
                return adConfig.getAdSource().getCode();
            }
        });
    }


    // Success report shared by the CLOOOUD and GDT paths: it cancels the timer and passes this
    // loader to handleAdResult, only when the callback has a container.
    private void onBannerViewAttached(View bannerTotalView) {
        cancelTimeout();
        if (callback.getAdView() != null) {
            callback.handleAdResult(adConfig, BannerAdLoader.this, "", finished.get(), failCount++);
        }
    }

    // A null view or context does nothing. Exceptions, including a failed cast when a parent is
    // not a View, are only logged.
    private void removeFromParent(ViewGroup adView) {
        if (adView == null || adView.getContext() == null) return;
        View lastView = null;
        ViewParent parent = adView;
        try {
            // 向上查找挂在窗口上的最顶层 View
            while (parent.getParent() != null) {
                lastView = (View) parent;
                parent = parent.getParent();
            }
            // When adView has no parent, lastView stays null and only the detach step below runs.
            if (lastView != null) {
                WindowManager manager = (WindowManager) adView.getContext().getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                //noinspection ConstantConditions
                manager.removeView(lastView);
            }
            // Runs after the root removal in case the banner is still attached to its direct
            // parent.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    // Installs the TT dislike callback on the Activity: choosing a reason removes the banner
    // views, reports a close and passes the chosen value to onAdClose; cancelling does nothing.
    private void bindDislike(TTNativeExpressAd ad, Activity activity) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                removeAdViews();
                AdEventReporter.getInstance().reportClose(adConfig);
                listener.onAdClose(value);
            }

            @Override
            public void onShow() {
                AdLog.debug("ttBindDislike  ---show");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    // Receives the TT load result. On success it prepares the express ad and calls render(); the
    // success report itself waits for TtInteractionListener.onRenderSuccess.
    class TtLoadListener implements TTAdNative.NativeExpressAdListener {
        private final BannerAdLoader outer;

        private final Context context;

        public TtLoadListener(BannerAdLoader outer, Context context) {
            this.outer = outer;
            this.context = context;
        }

        /**
         * Cancels the timer and reports the failure to AdEventReporter in all cases; the record
         * and callback are skipped after a timeout.
         */
        @Override
        public void onError(int i, String s) {
            AdLog.info("TT ExpressBanner onError:请求失败 " + i + s);
            outer.cancelTimeout();
            AdEventReporter.getInstance().reportSourceRequestFail(outer.adConfig, "40000", "onError: " + i + s);
            if (outer.finished.get()) return;

            outer.recordAdResult(adConfig, s);
            outer.callback.handleAdResult(outer.adConfig, null, "TT ExpressBanner onError: " + i + s, outer.finished.get(), outer.failCount++);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            outer.cancelTimeout();
            if (context == null) return;
            // A null or empty list fails with code 40010.
            if (list == null || list.size() == 0) {
                AdEventReporter.getInstance().reportSourceRequestFail(outer.adConfig, "40000", "onNativeExpressAdLoad: ads null");
                if (outer.finished.get()) return;
                outer.recordAdResult(adConfig, "onNativeExpressAdLoad: ads null");
                outer.callback.handleAdResult(outer.adConfig, null, "40010 TT onNativeExpressAdLoad: ads null", outer.finished.get(), outer.failCount++);
                return;
            }
            // Only the first ad is used; the slot asks for one.
            outer.expressAd = list.get(0);
            // A null first ad after a timeout is counted as a request success and nothing else;
            // before a timeout it fails with code 40010.
            if (outer.expressAd == null) {
                if (outer.finished.get()) {
                    AdEventReporter.getInstance().reportSourceRequestSuccessBean(outer.adConfig);

                    return;
                }
                outer.recordAdResult(adConfig, "onNativeExpressAdLoad: ads null");
                AdEventReporter.getInstance().reportSourceRequestFail(outer.adConfig, "40000", "onNativeExpressAdLoad: ads null");
                outer.callback.handleAdResult(outer.adConfig, null, "40010 TT onNativeExpressAdLoad: ads null", outer.finished.get(), outer.failCount++);
                return;
            }

            // The bid-floor check applies only to position 2 with bidding kind 1.
            if (outer.adConfig.getPosition() == 2 && outer.expressAd != null) {

                if (adConfig.getSourceKind() == 1) {

                    float ecpm = 0.0f;
                    // An empty ecpm string leaves 0, which loses against any non-negative price
                    // mode.
                    if (!TextUtils.isEmpty(outer.expressAd.getMediationManager().getBestEcpm().getEcpm())) {
                        ecpm = Float.parseFloat(outer.expressAd.getMediationManager().getBestEcpm().getEcpm());
                    }
                    outer.adConfig.setPrice(ecpm / 100);
                    // Loses when ecpm / 100 is not above the price mode, e.g. an ecpm of "350"
                    // gives 3.5, which loses to a price mode of 4 and wins over 3.
                    if (!(ecpm / 100 > outer.adConfig.getPriceMode())) {
                        if (outer.adConfig.getPosition() == 2) {
                            sendBidNotification(false, 2);
                        }
                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(outer.adConfig);
                        if (outer.finished.get()) return;
                        recordAdResult(outer.adConfig, "Bidding failure :竞价价格小于最低价");
                        AdLog.info("UnifiedBannerView Bidding failure :竞价价格小于最低价");
                        if (outer.callback != null)
                            outer.callback.handleAdResult(outer.adConfig, null, "TT ScreenVideo onNoAD: Bidding failure :竞价价格小于最低价", outer.finished.get(), outer.failCount++);
                        return;
                    } else {
                        outer.adConfig.setPrice(ecpm / 100);
                        outer.adConfig.setVisible(true);//设置可以展示
                    }
                }
            }


            AdLog.info("TT ExpressBanner 请求成功，ecpm:" + outer.adConfig.getPrice());
            // From here the load counts as a success for records and events; handleAdResult still
            // waits for the render.
            outer.recordAdResult(adConfig, "success");
            AdEventReporter.getInstance().reportSourceRequestSuccessBean(outer.adConfig);
            outer.expressAd.setExpressInteractionListener(new TtInteractionListener(this));
            if (outer.expressAd != null) {
                // The dislike callback needs an Activity; with any other context only a warning is
                // logged.
                if (context instanceof Activity) {
                    outer.bindDislike(outer.expressAd, (Activity) context);
                } else {
                    AdLog.warn("Banner广告需要传入Activity类型参数");
                }
            }
            // Download tracking is attached only to ads whose interaction type is download;
            // createIfNeeded returns null otherwise.
            TtDownloadListener downloadListener = TtDownloadListener.createIfNeeded(outer.expressAd);
            if (downloadListener != null) {
                outer.expressAd.setDownloadListener(downloadListener);
            }
            // Skipped for 0 or less; otherwise the interval is multiplied by 1000, e.g. 30 becomes
            // 30000.
            if (outer.refreshInterval > 0) {
                outer.expressAd.setSlideIntervalTime(outer.refreshInterval * 1000);
            }
            // Rendering reports back through onRenderSuccess or onRenderFail.
            outer.expressAd.render();
        }

        /**
         * Handles clicks, exposure and render outcome of the loaded express ad, reaching the
         * loader through the TtLoadListener it was built with.
         */
        class TtInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
            private final TtLoadListener loadListener;

            public TtInteractionListener(TtLoadListener loadListener) {
                this.loadListener = loadListener;
            }

            @Override
            public void onAdClicked(View view, int type) {
                AdLog.info("TT ExpressBanner onAdClicked 点击");
                AdEventReporter.getInstance().reportClick(loadListener.outer.adConfig);
                loadListener.outer.listener.onAdClick();
            }

            /**
             * Removes the adImage placeholder only when it is a direct child of the callback's
             * container. The price is then replaced by the show-time ecpm when the mediation
             * manager gives one, e.g. "420" becomes 4.2, before the exposure and settle price use
             * it.
             */
            @Override
            public void onAdShow(View view, int type) {
                if (loadListener.outer.adImage != null) {
                    if (loadListener.outer.adImage.getParent() == loadListener.outer.callback.getAdView()) {
                        loadListener.outer.callback.getAdView().removeView(loadListener.outer.adImage);
                    }
                }
                float ecpm = loadListener.outer.adConfig.getPrice();
                if (loadListener.outer.expressAd != null && loadListener.outer.expressAd.getMediationManager().getShowEcpm() != null && !TextUtils.isEmpty(loadListener.outer.expressAd.getMediationManager().getShowEcpm().getEcpm())) {
                    ecpm = Float.parseFloat(loadListener.outer.expressAd.getMediationManager().getShowEcpm().getEcpm());
                    loadListener.outer.adConfig.setPrice(ecpm / 100);
                }
                AdLog.info("TT ExpressBanner onAdShow 展示");

                AdEventReporter.getInstance().reportExpose(loadListener.outer.adConfig);
                bindBannerData(loadListener.context, loadListener.outer.adConfig, loadListener.outer.listener);
            }

            /**
             * Cancels the timer and fails the load unless the timeout already fired or the config
             * is missing.
             */
            @Override
            public void onRenderFail(View view, String s, int i) {
                AdLog.info("TT ExpressBanner onRenderFail:渲染失败 " + i + s);
                outer.cancelTimeout();
                if (outer.finished.get() || outer.adConfig == null) return;
                recordAdResult(adConfig, "TT ExpressBanner onRenderFail: " + i + s);
                outer.callback.handleAdResult(outer.adConfig, null, "TT ExpressBanner onRenderFail: " + i + s, outer.finished.get(), outer.failCount++);
            }

            /**
             * Keeps the rendered view in bannerTotalView and reports success with this loader;
             * nothing is reported when the callback has no container.
             */
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                AdLog.info("TT ExpressBanner onRenderSuccess 渲染成功");
                outer.cancelTimeout();
                if (outer.adConfig == null) return;
                if (outer.callback.getAdView() == null) return;
                bannerTotalView = view;
                outer.callback.handleAdResult(outer.adConfig, BannerAdLoader.this, "", finished.get(), failCount++);
            }
        }
    }

    // Tracks the latest download state of a TT ad in downloadState and sends nothing elsewhere.
    public static class TtDownloadListener implements TTAppDownloadListener {

        public static TtDownloadListener createIfNeeded(TTNativeExpressAd ad) {
            if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                return new TtDownloadListener();
            }
            return null;
        }

        public int downloadState = DownloadState.STATE_IDLE;

        @Override
        public void onIdle() {
            //ignore
        }

        /**
         * Each callback writes its state only when it differs; the outcome equals an unconditional
         * write.
         */
        @Override
        public void onDownloadActive(long total, long current, String fileName, String appName) {
            if (downloadState != DownloadState.STATE_DOWNLOADING) {
                downloadState = DownloadState.STATE_DOWNLOADING;
            }
        }

        @Override
        public void onDownloadPaused(long total, long current, String fileName, String appName) {
            if (downloadState != DownloadState.STATE_PAUSED) {
                downloadState = DownloadState.STATE_PAUSED;
            }
        }

        @Override
        public void onDownloadFailed(long total, long current, String fileName, String appName) {
            if (downloadState != DownloadState.STATE_FAILED) {
                downloadState = DownloadState.STATE_FAILED;
            }
        }

        @Override
        public void onDownloadFinished(long total, String fileName, String appName) {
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
    }

    // CountDownTimer builds its Handler on the thread that creates it, so the timer is created
    // inside TimeoutStarter through ThreadUtils.runOnUiThread.
    private void startTimeout(AdConfig.AdItem adConfig) {
        if (adConfig == null) return;

        ThreadUtils.runOnUiThread(new TimeoutStarter(this, adConfig));
    }

    // Computes the timeout length from the parent config and starts the timer, storing it in the
    // loader so cancelTimeout can stop it.
    class TimeoutStarter implements Runnable {
        private final BannerAdLoader outer;

        private final AdConfig.AdItem adConfig;

        public TimeoutStarter(BannerAdLoader outer, AdConfig.AdItem adConfig) {
            this.outer = outer;
            this.adConfig = adConfig;
        }

        @Override
        public void run() {
            // The limit is the parent's bid floor, or its weight for bidding kind 1, treated as
            // seconds: 0 gives 2000 ms and any other value is multiplied by 1000, e.g. 1.5 gives
            // 1500 ms.
            double bidFloor = adConfig.getParent().getBidFloor();
            if (adConfig.getSourceKind() == 1) {
                bidFloor = adConfig.getParent().getWeight();
            }
            if (bidFloor == 0) {
                bidFloor = 2000;
            } else {
                bidFloor = bidFloor * 1000;
            }
            // The 100 ms tick has no effect because onTick is empty; the cast drops any fraction
            // of a millisecond.
            outer.timeoutTimer = new TimeoutTimer(this, (long) bidFloor, 100).start();
        }

        class TimeoutTimer extends CountDownTimer {
            private final TimeoutStarter starter;

            public TimeoutTimer(TimeoutStarter starter, long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
                this.starter = starter;
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }

            /**
             * recordAdResult runs before finished is set, because it skips recording once finished
             * is true; the callback then gets a 40000Timeout failure with finished already true.
             */
            @Override
            public void onFinish() {
                starter.outer.recordAdResult(starter.adConfig, "Timeout");
                starter.outer.finished.set(true);
                if (starter.outer.callback != null)
                    starter.outer.callback.handleAdResult(starter.outer.adConfig, null, "40000Timeout", starter.outer.finished.get(), starter.outer.failCount++);
            }
        }

    }

    // Appends one AdErrorLog, with result 1 only for the exact message "success" and 0 otherwise.
    // Nothing is recorded after a timeout.
    private void recordAdResult(AdConfig.AdItem adConfig, String errorMessage) {
        if (finished.get()) return;
        AdErrorLog result = new AdErrorLog(adConfig.getParentAppId(),
                adConfig.getParentSlotId(),
                errorMessage,
                adConfig.getAdSource().getName(),
                adConfig.getLevel(),
                adConfig.getStrategySort(),
                adConfig.getPrice());

        result.setResult(errorMessage.equals("success") ? 1 : 0);
        result.setSlotId(adConfig.getSlotId());
        // With no list passed in, one is created here, so the records then live only on this
        // loader.
        if (reportRecords == null) {
            reportRecords = new ArrayList<>();
        }
        reportRecords.add(result);
    }

    /**
     * 策略流量竞卖时发送加载结果
     * success 是否竞争成功
     */
    public void sendBidNotification(boolean success, int reason) {
        // Acts only when this loader holds a UnifiedBannerView, whichever source's path called it.
        // The price is sent in hundredths truncated to an int, e.g. 2.567 sends 256; each call in
        // this file passes reason 2.
        if (unifiedBannerView != null) {
            if (adConfig == null) {
                return;
            }
            if (!success) {
                unifiedBannerView.sendLossNotification((int) (adConfig.getPrice() * 100), reason, "WinAdnID");
            } else {
                unifiedBannerView.sendWinNotification((int) (adConfig.getPrice() * 100));
            }
        }

    }


    // Unlike getDisplayView, this calls loadAD each time it returns the UnifiedBannerView, so each
    // call re-requests a GDT ad; TT and IFLY ads are never returned here.
    public View getAdView() {
        try {
            if (adView != null) {
                return adView;
            } else if (unifiedBannerView != null) {
                unifiedBannerView.loadAD();
                return unifiedBannerView;
            } else if (backupAdView != null) {
                return backupAdView;
            }
        } catch (Throwable t) {
        }
        return null;
    }
    // Needs an Activity context; otherwise it fails at once with code 40008 and builds no view. On
    // success it only builds the UnifiedBannerView and sets its refresh, and loadAD is issued
    // later by getAdView in the constructor.
    private void loadGdtBanner(Context context) {
        AdLog.info("GDT loadGdtBanner 开始请求: ");
        if (!(context instanceof Activity)) {
            AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "GDT BannerAd 需要传入activity类型context ");
            if (finished.get()) return;
            recordAdResult(adConfig, " GDT BannerAd 需要传入activity类型context");
            callback.handleAdResult(adConfig, null, "40008 GDT BannerAd 需要传入activity类型context", finished.get(), failCount++);
            return;
        }

        AdEventReporter.getInstance().reportSourceRequestBean(adConfig);
        // Its exposed flag ties closes to a prior exposure.
        UnifiedBannerADListener gdtListener = new UnifiedBannerADListener() {
            private boolean exposed = false;

            @Override
            public void onADReceive() {
                cancelTimeout();
                // A positive getECPM replaces the configured price, e.g. 500 gives 5.0.
                if (unifiedBannerView != null && unifiedBannerView.getECPM() > 0) {
                    adConfig.setPrice(unifiedBannerView.getECPM() / 100F);
                }
                // Bidding applies only to position 2 with bidding kind 1: a price above the price
                // mode makes the ad visible, any other sends a loss notice and fails the load.
                if (adConfig.getPosition() == 2 && unifiedBannerView != null && adConfig.getSourceKind() == 1) {

                    if (unifiedBannerView.getECPM() / 100F > adConfig.getPriceMode()) {
                        adConfig.setPrice(unifiedBannerView.getECPM() / 100F);
                        adConfig.setVisible(true);//设置可以展示
                    } else {
                        if (adConfig.getPosition() == 2) {
                            sendBidNotification(false, 2);
                        }
                        AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);
                        if (finished.get()) return;
                        recordAdResult(adConfig, "Bidding failure :竞价价格小于最低价");
                        AdLog.info("UnifiedBannerView Bidding failure :竞价价格小于最低价");
                        if (callback != null)
                            callback.handleAdResult(adConfig, null, "Gdt ScreenVideo onNoAD: Bidding failure :竞价价格小于最低价", finished.get(), failCount++);

                        return;
                    }
                } else {

                    // Outside bidding the configured price, in hundredths, is passed to
                    // setBidECPM, e.g. 2.5 becomes 250.
                    if (unifiedBannerView != null)
                        unifiedBannerView.setBidECPM((int) (adConfig.getPrice() * 100));
                }

                AdLog.info("GDT UnifiedBannerView 请求成功，ecpm:" + adConfig.getPrice());
                recordAdResult(adConfig, "success");
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(adConfig);

                // The download confirm listener is installed only when
                // requestConfig.isAutoRefresh() is true.
                if (unifiedBannerView != null && requestConfig.isAutoRefresh()) {
                    unifiedBannerView.setDownloadConfirmListener(DownloadConfirm.LISTENER);
                }
                // The success report goes through onBannerViewAttached, which needs the callback's
                // container to be present.
                onBannerViewAttached(bannerTotalView);
            }

            // Marks the ad exposed so a later onADClosed is honoured, and for position 2 sends a
            // win notice with the current price.
            @Override
            public void onADExposure() {
                AdLog.info("GDT UnifiedBannerView onADExposure 展示");
                exposed = true;
                if (adImage != null) {
                    if (adImage.getParent() == callback.getAdView()) {
                        callback.getAdView().removeView(adImage);
                    }
                }
                AdEventReporter.getInstance().reportExpose(adConfig);
                bindBannerData(context, adConfig, listener);
                if (adConfig.getPosition() == 2) {
                    sendBidNotification(true, 2);
                }

            }

            @Override
            public void onADClosed() {
                // Closes before exposure and repeated closes are ignored: exposed is reset here
                // and set again only by the next exposure.
                if (!exposed) return;
                exposed = false;
                AdLog.info("GDT UnifiedBannerView onADClosed");
                removeAdViews();
                AdEventReporter.getInstance().reportClose(adConfig);
                listener.onAdClose("");
            }

            @Override
            public void onADClicked() {
                AdLog.info("GDT UnifiedBannerView onADClicked");
                AdEventReporter.getInstance().reportClick(adConfig);
                listener.onAdClick();
            }

            @Override
            public void onADLeftApplication() {
                AdLog.info("GDT UnifiedBannerView onADLeftApplication");
            }

            // The failure is always reported to AdEventReporter; after a timeout the record, loss
            // notice and callback are skipped.
            @Override
            public void onNoAD(AdError adError) {
                AdLog.info("GDT UnifiedBannerView onNoAD 请求失败");
                cancelTimeout();
                AdEventReporter.getInstance().reportSourceRequestFail(adConfig, "40000", "onNoAD: " + adError.getErrorCode() + adError.getErrorMsg());
                if (finished.get()) return;
                recordAdResult(adConfig, "UnifiedBannerView onNoAD");

                if (adConfig.getPosition() == 2) {
                    sendBidNotification(false, 2);
                }
                callback.handleAdResult(adConfig, null, "GDT banner onNoAD: " + adError.getErrorCode() + adError.getErrorMsg(), finished.get(), failCount++);
            }
        };
        // A non-empty creative selects the constructor that takes it; otherwise only the slot id
        // is given.
        if(!TextUtils.isEmpty(adConfig.getCreative())) {
            unifiedBannerView = new UnifiedBannerView((Activity) context, adConfig.getSlotId(),
                    gdtListener, null,adConfig.getCreative());
        }else {
            unifiedBannerView = new UnifiedBannerView((Activity) context, adConfig.getSlotId(),
                    gdtListener);

        }
        unifiedBannerView.setRefresh(refreshInterval);
    }

    // Returns the first view present in a fixed order: CLOOOUD view, GDT view, TT express view,
    // backupAdView, bannerTotalView, staticView, then the IFLY container after calling showAd().
    // It issues no GDT load, and any Throwable yields null.
    public View getDisplayView() {
        try {
            if (adView != null) {
                return adView;
            } else if (unifiedBannerView != null) {
                return unifiedBannerView;
            } else if (expressAd != null) {
                return expressAd.getExpressAdView();
            } else if (backupAdView != null) {
                return backupAdView;
            } else if (bannerTotalView != null) {
                return bannerTotalView;
            } else if (staticView != null) {
                return staticView;
            } else if (iflyBannerAd != null) {
                iflyBannerAd.showAd();
                return adContainer;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }



    // Builds the IFLY container and ad, sets its parameters and starts the load; IflyAdListener
    // reports the outcome.
    private class IflyLoadTask implements Runnable {
        private final BannerAdLoader outer;

        private final Context context;

        public IflyLoadTask(BannerAdLoader outer, Context context) {
            this.outer = outer;
            this.context = context;
        }

        @Override
        public void run() {
            // The container fills its parent and is the view getDisplayView returns for IFLY.
            adContainer = new LinearLayout(context);
            adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            outer.iflyBannerAd = IFLYBannerAd.createBannerAd(context, outer.adConfig.getSlotId());
            // A null ad cancels the timer and fails before any parameter is set.
            if (iflyBannerAd == null) {
                AdLog.info("IFLY loadBanner 创建广告失败，配置不正确----" + outer.adConfig.getSlotId());
                outer.cancelTimeout();

                AdEventReporter.getInstance().reportSourceRequestFail(outer.adConfig, "40000", "IFly配置不正确，请参考文档");
                if (outer.finished.get()) return;
                outer.recordAdResult(adConfig, "IFly配置不正确，请参考文档");
                outer.callback.handleAdResult(outer.adConfig, null, " banner " + "IFly配置不正确，请参考文档", outer.finished.get(), outer.failCount++);
                return;
            }
            // download_alert follows requestConfig.isAutoRefresh(), and settle_type is "1" for
            // bidding kind 1 and "0" otherwise, with the price mode as bid floor, e.g. 3.0 becomes
            // "3.0".
            outer.iflyBannerAd.setParameter("oaid", DeviceUtils.getOaidCached());
            outer.iflyBannerAd.setParameter("download_alert", requestConfig.isAutoRefresh());
//            设置竞价广告配置
            outer.iflyBannerAd.setParameter("settle_type", adConfig.getSourceKind() == 1 ? "1" : "0");//设置竞价模式
            outer.iflyBannerAd.setParameter("bid_floor", String.valueOf(adConfig.getPriceMode()));//设置竞价底价

            // The ad view joins the container before loadAd, so showing the container shows the
            // ad.
            adContainer.addView(outer.iflyBannerAd);
            outer.iflyBannerAd.loadAd(new IflyAdListener(this));

        }

        /**
         * Reports IFLY outcomes for one load; isExposed ties close reports to a prior c() call.
         */
        class IflyAdListener implements IFLYAdListener {
            private final IflyLoadTask task;
            private boolean isExposed;

            public IflyAdListener(IflyLoadTask task) {
                this.task = task;
                isExposed = false;
            }

            @Override
            public void f() {

            }

            /**
             * Shows a short toast with the context from the task.
             */
            @Override
            public void g() {
                Toast.makeText(context, "开始下载...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void h() {

            }

            /**
             * Shows AdDownloadDialog with the given info and callback and returns true.
             */
            @Override
            public boolean i(DownloadDialogInfo downloadDialogInfo, DownLoadDialogCallback callback) {
                AdLog.info("IFLY loadBanner onShowDownloadDialog");
                AdDownloadDialog.show(context, downloadDialogInfo, callback);
                return true;
            }

            @Override
            public void a() {
                //广告被点击事件
                AdLog.info("IFly loadBanner onAdClick");
                AdEventReporter.getInstance().reportClick(outer.adConfig);
                if (outer.listener != null) {
                    outer.listener.onAdClick();
                }
            }

            /**
             * Without a prior c() it only drops iflyBannerAd and reports nothing; otherwise it
             * reports one close and resets isExposed. Dropping iflyBannerAd also hides it from
             * getDisplayView and destroy.
             */
            @Override
            public void b() {
                if (!isExposed) {
                    outer.iflyBannerAd = null;
                    return;
                }
                if (outer.iflyBannerAd == null) return;
                AdLog.info("IFly loadBanner onAdClose");
                outer.iflyBannerAd = null;
                isExposed = false;

                AdEventReporter.getInstance().reportClose(outer.adConfig);
                if (outer.listener != null) {
                    outer.listener.onAdClose("");
                }
            }

            @Override
            public void c() {
                //广告展示事件
                AdLog.info("IFly loadBanner onAdExposure");
                // Needed by b() before a close is reported.
                isExposed = true;

                if (outer.adImage != null) {
                    if (outer.adImage.getParent() == outer.callback.getAdView()) {
                        outer.callback.getAdView().removeView(outer.adImage);
                    }
                }
                AdEventReporter.getInstance().reportExpose(outer.adConfig);
                bindBannerData(task.context, outer.adConfig, outer.listener);
                // For position 2 a win notice is sent with the current price.
                if (outer.adConfig.getPosition() == 2) {
                    outer.sendBidNotification(true, 2);
                }

            }

            @Override
            public void d(com.shu.priory.config.AdError adError) {
                //数据获取失败
                AdLog.info("IFly loadBanner 请求失败: " + adError.getErrorDescription());
                outer.cancelTimeout();
                // The message joins the error code and message with a full-width colon, and the
                // failure is sent to AdEventReporter even after a timeout.
                String msg = adError.getErrorCode() + "：" + adError.getMessage();
                AdEventReporter.getInstance().reportSourceRequestFail(outer.adConfig, "40000", msg);

                if (outer.finished.get()) return;
                outer.recordAdResult(outer.adConfig, msg);
                outer.callback.handleAdResult(outer.adConfig, null, " banner " + msg, outer.finished.get(), outer.failCount++);
            }

            @Override
            public void e() {
                // getPrice is read before the null check below is possible, so iflyBannerAd must
                // still be set here.
                AdLog.info("IFly loadBanner 请求成功:" + outer.iflyBannerAd.getPrice());
                outer.cancelTimeout();

                // A NaN price keeps the configured price.
                if (!Double.isNaN(outer.iflyBannerAd.getPrice())) {
                    outer.adConfig.setPrice((float) outer.iflyBannerAd.getPrice());
                }
                // The request is counted as a success before the bid check, so a losing bid still
                // counts as a successful request.
                AdEventReporter.getInstance().reportSourceRequestSuccessBean(outer.adConfig);
                if (outer.adConfig.getPosition() == 2) {
                    if (outer.adConfig.getSourceKind() == 1) {
                        // Bidding applies only to position 2 with kind 1: a price above the price
                        // mode makes the ad visible, e.g. 4.0 against 3; anything else sends a
                        // loss notice and fails.
                        if (outer.adConfig.getPrice() > outer.adConfig.getPriceMode()) {
                            outer.adConfig.setVisible(true);//设置可以展示
                        } else {
                            outer.sendBidNotification(false, 2);
                            if (outer.finished.get()) return;
                            recordAdResult(outer.adConfig, "Bidding failure :竞价价格小于最低价");

                            if (outer.callback != null)
                                outer.callback.handleAdResult(outer.adConfig, null, "IFly onNoAD: Bidding failure :竞价价格小于最低价", outer.finished.get(), outer.failCount++);
                            return;

                        }

                    }
                }
                // A winning or non-bidding load is recorded as "success" and reported with this
                // loader.
                recordAdResult(outer.adConfig, "success");
                outer.callback.handleAdResult(outer.adConfig, BannerAdLoader.this, "", finished.get(), outer.failCount++);


            }

        }

    }

}
