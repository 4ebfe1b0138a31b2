/*
 * Route action that loads and plays a rewarded video through TTAdNative for the slot id given in
 * the adid parameter. execute needs a cached user: without one it opens the login screen and
 * finishes the activity. Otherwise it creates a TTAdNative, shows a LiveVideoController dialog
 * when a stored flag says ad init succeeded, and requests the ad. The load callbacks store the ad
 * and attach reward, play-again and download listeners. Once the video is cached they dismiss the
 * dialog, show the ad and clear the stored reference, while reward callbacks add each RewardResult
 * into a fresh RewardAccumulator per loaded ad.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.rallarix.baselibs.utils.PropertiesUtil;

import app.ads.RewardAccumulator;
import app.ads.RewardResult;
import app.ads.TtAdHolder;
import app.call.model.delete.DataCache;
import app.data.model.UserInfo2;
import app.base.widget.dialog.LiveVideoController;
import app.core.Navigator;

/**
 * 综合广告
 */
public class RewardVideoAction extends BaseAction {
    /**
     * Slot id from the adid parameter, used as the AdSlot code id; it is null when the parameter
     * is missing.
     */
    public String adId;
    /**
     * Loading dialog shared by showDialog and dismissDialog, replaced when it has been released.
     */
    public LiveVideoController dialog;
    private TTAdNative adNative;
    /**
     * Activity used for the SDK, the dialog and navigation. Only the Uri constructor sets it, so
     * an action built with the one-argument constructor has it null.
     */
    private Activity activity2;
    /**
     * Ad from the latest load. It is cleared after being shown from onRewardVideoCached, so a
     * repeated callback finds null and does not show it twice.
     */
    private TTRewardVideoAd rewardVideoAd;
    private boolean showOnLoad = true;
    /**
     * Set to false on each load and to true when the video is cached.
     */
    private boolean rewardCached = false;
    /**
     * Accumulates reward results for the current ad. Each load replaces it with a new one, so
     * totals do not carry across ads.
     */
    private RewardAccumulator rewardData;
    /**
     * Starts true and this class never changes it, so rewards are accumulated whenever rewardData
     * exists.
     */
    private boolean rewardAllowed = true;
    /**
     * Tracks whether a download started from the ad is in progress: true after the first active
     * callback, false when idle.
     */
    private boolean downloadActive = false;
    /**
     * Copy of the stored INIT_AD_SUCESS flag, read on each execute; it decides whether the dialog
     * is shown.
     */
    private boolean initSuccess;
    /**
     * Id of the cached user, passed to the AdSlot; execute sets it before the ad is loaded.
     */
    private String userId;
    private final static String logTag = "TTAdManagerHolder";

    public RewardVideoAction(Activity activity) {
        super(activity);
    }

    public RewardVideoAction(Activity activity, Uri uri) {
        super(activity);
        this.activity2 = activity;
        adId = uri.getQueryParameter("adid");
    }

    /**
     * 加载激励视频广告
     */
    private void loadRewardVideo(String tag, int ad_type_id) {
        // Builds the slot for a plain load with a 500 by 500 express size; execute must have set
        // userId already.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(userId)
                .build();

        //请求广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure closes the dialog and only logs the code and message; nothing is
                // retried.
                dismissDialog();
                Log.e(logTag, "Callback --> onError: " + code + ", " + message);
            }

            //广告加载成功
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(logTag, "Callback --> onRewardVideoAdLoad");
                // Each load resets the cached flag, keeps the new ad and starts a fresh
                // accumulator before the listeners are attached.
                setRewardCached(RewardVideoAction.this, false);
                setRewardVideoAd(RewardVideoAction.this, ad);
                setRewardData(RewardVideoAction.this, new RewardAccumulator());
                //广告交互回调
                getRewardVideoAd(RewardVideoAction.this).setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(logTag, "Callback --> rewardVideoAd close");
                        if (getRewardData(RewardVideoAction.this) != null) {
                            getRewardData(RewardVideoAction.this).getTotal();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(logTag, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Each reward from the first play adds one RewardResult, built from the
                        // extra Bundle, with the play-again flag false.
                        RewardResult rewardResult = new RewardResult(extraInfo);
                        if (isRewardAllowed(RewardVideoAction.this) && getRewardData(RewardVideoAction.this) != null) {
                            getRewardData(RewardVideoAction.this).accumulate(rewardResult, false);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(logTag, "Callback --> rewardVideoAd has onSkippedVideo");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(logTag, "Callback --> " + logString);
                    }
                });
                // A second listener covers the play-again video. It logs each event and
                // accumulates rewards with the flag true.
                getRewardVideoAd(RewardVideoAction.this).setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(logTag, "Callback --> rewardPlayAgain show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(logTag, "Callback --> rewardPlayAgain bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(logTag, "Callback --> rewardPlayAgain close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(logTag, "Callback --> rewardPlayAgain complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(logTag, "Callback --> rewardPlayAgain error");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        RewardResult rewardResult = new RewardResult(extraInfo);
                        if (isRewardAllowed(RewardVideoAction.this) && getRewardData(RewardVideoAction.this) != null) {
                            getRewardData(RewardVideoAction.this).accumulate(rewardResult, true);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(logTag, "Callback --> rewardPlayAgain has onSkippedVideo");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(logTag, "Callback --> " + logString);
                    }
                });
                // The download listener only tracks whether a download is active and logs pause,
                // failure, finish and install events with file and app names.
                getRewardVideoAd(RewardVideoAction.this).setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        setDownloadActive(RewardVideoAction.this, false);
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Sets the flag only on the first active callback, since later progress
                        // callbacks find it already true.
                        if (!isDownloadActive(RewardVideoAction.this)) {
                            setDownloadActive(RewardVideoAction.this, true);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // This overload, which receives the ad, dismisses the dialog and marks the video
                // cached but does not show it.
                dismissDialog();
                Log.e(logTag, "Callback --> onRewardVideoCached");
                setRewardCached(RewardVideoAction.this, true);
            }

            @Override
            public void onRewardVideoCached() {
                // The no-argument overload plays the stored ad on activity2 in a custom scene and
                // then clears the reference, so a later call shows nothing.
                dismissDialog();
                Log.e(logTag, "Callback --> onRewardVideoCached");
                setRewardCached(RewardVideoAction.this, true);
                if (getRewardVideoAd(RewardVideoAction.this) != null) {
                    getRewardVideoAd(RewardVideoAction.this).showRewardVideoAd(getActivity(RewardVideoAction.this), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    setRewardVideoAd(RewardVideoAction.this, null);
                }
            }
        });
    }

    public static RewardVideoAction create(Activity activity, Uri uri) {
        return new RewardVideoAction(activity, uri);
    }

    /**
     * 关闭Activity，跳到登录提示
     */
    private void closeActivity() {
        // Opens login from activity2 and then finishes it, ending the ad flow when no user is
        // cached.
        Navigator.startTpLogin(activity2);
        activity2.finish();
    }

    /**
     * Static accessors used by the anonymous listeners; each setter also returns the value it
     * stored.
     */
    public static boolean setRewardCached(RewardVideoAction action, boolean b) {
        return action.rewardCached = b;
    }

    public static TTRewardVideoAd getRewardVideoAd(RewardVideoAction action) {
        return action.rewardVideoAd;
    }

    public static TTRewardVideoAd setRewardVideoAd(RewardVideoAction action, TTRewardVideoAd ttRewardVideoAd) {
        return action.rewardVideoAd = ttRewardVideoAd;
    }

    public static Activity getActivity(RewardVideoAction action) {
        return action.activity2;
    }

    public static RewardAccumulator getRewardData(RewardVideoAction action) {
        return action.rewardData;
    }

    public static RewardAccumulator setRewardData(RewardVideoAction action, RewardAccumulator rewardAccumulator) {
        return action.rewardData = rewardAccumulator;
    }

    public static boolean isRewardAllowed(RewardVideoAction action) {
        return action.rewardAllowed;
    }

    public static boolean isDownloadActive(RewardVideoAction action) {
        return action.downloadActive;
    }

    public static boolean setDownloadActive(RewardVideoAction action, boolean b) {
        return action.downloadActive = b;
    }

    public void showDialog() {
        // Reuses the dialog unless it is missing or released, and shows it only on the main
        // thread, so calls from other threads leave it hidden.
        if (dialog == null || dialog.isReleased()) {
            dialog = new LiveVideoController(activity2);
        }
        if (Thread.currentThread() == Looper.getMainLooper()
                .getThread()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing when no dialog was ever created, which is the case when initSuccess was
        // false on the first execute.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void execute() {
        Log.d("wwwdd", "run: " + adId);
        //step1:初始化sdk
        TTAdManager ttAdManager = TtAdHolder.getAdManager();
        //step2:申请部分权限
        TtAdHolder.getAdManager().requestPermissionIfNecessary(activity2);
        UserInfo2 info = DataCache.getInstance().getUserInfo();
        // A missing cached user ends the flow at the login screen before any ad request is made.
        if (info != null) {
            userId = info.realmGet$userid();
        } else {
            closeActivity();
            return;
        }

        adNative = ttAdManager.createAdNative(activity2);
        // The dialog is shown only when the stored init flag is true; the default false covers a
        // flag that was never written.
        initSuccess = PropertiesUtil.d().a(PropertiesUtil.SpKey.INIT_AD_SUCESS, false);
        if (initSuccess) {
            showDialog();
        }
        TtAdHolder.init(activity2, "YOUR_APP_ID");
        // Requests the ad. A shown dialog stays up until a cached or error callback dismisses it,
        // because a successful load alone does not close it.
        loadRewardVideo(adId, 1);
    }
}
