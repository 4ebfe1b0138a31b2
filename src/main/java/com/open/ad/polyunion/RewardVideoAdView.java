/*
 * Loads one reward video ad in the background and later hands it to a full-screen player activity.
 * The constructor records the slot and size, sets the shared static AdCacheUtil.adCount from the
 * orientation, and submits loadAdTask to CAdView's thread pool. That task requests a bid, copies
 * the first bid's fields into this view, starts caching the video, fetches images, and finally
 * posts a runnable that sets adReady and calls onAdReady. show() checks freshness and playback
 * preconditions, bundles the stored state into an AdMaterial registered with RewardVideoManager,
 * and starts the proxy activity; release() stops caching and deletes the cached file. Fields are
 * written on worker threads, and show() does nothing until adReady is set.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;

import ad.banner.AdCacheUtil;
import ad.banner.AdInfo;
import ad.banner.AdMaterial;
import ad.banner.AdRequestUtil;
import ad.banner.AdTrackHelper;
import ad.banner.ClickReporter;
import ad.banner.CloudLog;
import ad.banner.RewardVideoManager;
import ad.banner.ServerUrls;
import ad.banner.TaskExecutor;
import ad.banner.VideoCacheLoader;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardVideoAdView extends RelativeLayout {

    public Activity activity;
    public String adSlotId;
    public int adWidth;
    public int adHeight;
    public String adTitle;
    public String adDescription;
    public String adIconUrl;
    public String adLandingUrl;
    public String adCoverUrl;
    public String adButtonText;
    public int adSourceId;
    public CAdView adView;
    /**
     * The chosen bid; the runnable that builds the AdInfo also reads it.
     */
    public AdConfig.BidInfo bidAd;
    public Bitmap imageBitmap;
    public Bitmap videoCoverBitmap;
    public int adPrice;
    public int cacheStatus;
    public String requestId;
    public int videoMode = 1;
    public JSONObject adJson;
    /**
     * Set when the bid is parsed; isAvailable measures the ad's age from it.
     */
    public long loadTimeMillis;
    public int videoDuration;
    public boolean showDownloadDialog;
    public boolean shakeEnabled;
    public int shakeLevel;
    /**
     * Once true, show() only logs and does not play the ad again.
     */
    public boolean videoPlayed;
    /**
     * show() launches the player only when this is 0, the default.
     */
    public int rewardVideoOrientation = 0;
    public boolean voiceOn;
    public VideoCacheLoader videoCacheLoader;
    public String videoUrl;
    /**
     * Filled by the cache callback; stays null until caching reports success.
     */
    public String localVideoPath;

    public void setRewardVideoOrientation(int screenDirection) {
        this.rewardVideoOrientation = screenDirection;
    }

    public void setShakeLevel(int level) {
        shakeLevel = level;
    }

    public void setVoiceOn(boolean voiceOn) {
        this.voiceOn = voiceOn;
    }

    public void setShakeEnable(final boolean enable) {
        shakeEnabled = enable;
    }

    public JSONArray trackingEvents;
    public ClickReporter requestParams = new ClickReporter();
    public void setVideoIsPlayed(boolean videoPlayed) {
        this.videoPlayed = videoPlayed;
    }

    public void setShowDownLoadDialog(boolean showDialog) {
        showDownloadDialog = showDialog;
    }

    public Bitmap mediaBitmap;
    public Bitmap logoBitmap;
    /**
     * Starts as the video cover and may be replaced by a frame taken from the video on API 29 and
     * later.
     */
    public Bitmap previewBitmap = null;
    public String adNetworkName = "";
    public String adAppId = "";
    public int adPlatformId = -1;
    /**
     * Set only inside the runnable posted at the end of loadAdTask. Until then isAvailable returns
     * false and show() does nothing.
     */
    public boolean adReady = false;
    public int playPosition;
    public JSONArray videoEvents;
    public JSONObject extraJson;
    /**
     * Writes 1 for landscape and 0 for portrait into the shared static AdCacheUtil.adCount; any
     * other orientation value leaves it unchanged.
     */
    private void getScreenOri() {
        Configuration cf = getResources().getConfiguration();
        int ori = cf.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            AdCacheUtil.adCount = 1;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            AdCacheUtil.adCount = 0;
        }
    }
    /**
     * Runs on a CAdView pool thread, so the network request and image fetches block only that
     * thread. Failure callbacks are called directly from this thread, while onAdReady goes through
     * TaskExecutor.postToMain.
     */
    public Runnable loadAdTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Width and height are held in dp and converted to pixels for the request.
                AdConfig.BidResponse bidResponse = AdRequestUtil.requestAdData(adView.getMyContext().getApplicationContext(), ServerUrls.getSspUrl(), adSlotId,
                        CAdType.VideoAd.getValue(), AdRequestUtil.dpToPx(activity, adWidth), AdRequestUtil.dpToPx(activity, adHeight));
                if (bidResponse != null){
                    // A null seat bid or an empty bid list reports error 10001 as an empty
                    // response, and a null response reports the same code with a different reason.
                    if (bidResponse.getSeatBid() != null && bidResponse.getSeatBid().getBids().size() > 0){
                        CloudLog.info("data success");
                        // Only the first bid in the list is used, so onAdReady fires once.
                        for (int i = 0; i < bidResponse.getSeatBid().getBids().size(); i++) {
                            final AdConfig.BidInfo bidInfo = bidResponse.getSeatBid().getBids().get(i);
                            bidAd = bidInfo;
                            requestId = bidResponse.getRequestId();
                            loadTimeMillis = System.currentTimeMillis();
                            // adSourceId 0 matches neither expiry branch in isAvailable, so ads
                            // from this loader have no age limit there.
                            adSourceId = 0;
                            adTitle = bidInfo.getApp().getName();
                            adDescription = bidInfo.getApp().getDescription();
                            adIconUrl = bidInfo.getApp().getIconUrl();
                            adLandingUrl = bidInfo.getApp().getLandingUrl();
                            adCoverUrl = bidInfo.getApp().getCoverUrl();
                            adButtonText = bidInfo.getApp().getButtonText();
                            adPrice = bidInfo.getPrice();
                            cacheStatus = 0;
                            requestParams.setBidInfo(bidInfo);
                            videoUrl = bidInfo.getVideo().getUrl();
                            CloudLog.debug("视频网络地址videoUrl : " + videoUrl);
                            // The loader is kept for cancel in release() and show().
                            videoCacheLoader = new VideoCacheLoader();
                            // Nothing here waits for onSuccess, so localVideoPath is set only once
                            // the loader reports success.
                            videoCacheLoader.load(activity, RewardVideoAdView.this.videoUrl, new VideoCacheLoader.VideoCacheListener() {
                                @Override
                                public void onSuccess(String path) {
                                    localVideoPath = path;
                                    CloudLog.debug("视频本地缓存地址 video_filepath : " + RewardVideoAdView.this.localVideoPath);
                                }

                                @Override
                                public void onStart() {
                                    AdTrackHelper.onStart(this);
                                }

                                @Override
                                public void onFailed(String url) {
                                    AdTrackHelper.logMessage(this, url);
                                }

                                @Override
                                public void onFinish() {
                                    AdTrackHelper.onEnd(this);
                                }
                            });
                            // The app cover feeds imageBitmap, while the video image chosen below
                            // feeds videoCoverBitmap.
                            final String coverUrl = bidInfo.getApp().getCoverUrl();
                            String imageUrl;
                            // The cover source is the video's own image URL if non-empty, else the
                            // first listed image, else an empty string, which skips loading. A
                            // null video image URL throws on isEmpty and ends in the catch below
                            // with onAdFailed.
                            if (!bidInfo.getVideo().getImageUrl().isEmpty()) {
                                imageUrl = bidInfo.getVideo().getImageUrl();
                            } else if (bidInfo.getImageCount() > 0) {
                                imageUrl = bidInfo.getImages().get(0).getUrl();
                            } else {
                                imageUrl = "";
                            }

                            if (AdRequestUtil.isNotBlank(imageUrl)) {
                                // Images are fetched here on the worker thread, before onAdReady
                                // is posted.
                                videoCoverBitmap = AdRequestUtil.loadBitmap(imageUrl);
                            }
                            if (AdRequestUtil.isNotBlank(coverUrl)) {
                                imageBitmap = AdRequestUtil.loadBitmap(coverUrl);
                            }
                            previewBitmap = videoCoverBitmap;
                            // The frame task is not awaited, so previewBitmap holds whatever value
                            // is set when show() packages it, and any exception leaves the cover
                            // in place. The retriever reads the remote videoUrl, not the cached
                            // file.
                            if (Build.VERSION.SDK_INT >= 29) {
                                // 取视频第1秒的画面作为预览图
                                TaskExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                            retriever.setDataSource(videoUrl);
                                            previewBitmap = retriever.getFrameAtTime(1000L);
                                            retriever.release();
                                        } catch (Exception ignored) {

                                        }
                                    }
                                });
                            }
                            adNetworkName = bidInfo.getNetworkName();
                            adAppId = bidInfo.getAppId();
                            adPlatformId = bidInfo.getPrice();
                            videoDuration = bidInfo.getVideo().getDuration();
                            // Created once and then appended to by addTrackingEvents on every run
                            // of this task, so repeated runs add more entries.
                            if (trackingEvents == null) {
                                trackingEvents = new JSONArray();
                            }

                            RewardVideoAdView.this.addTrackingEvents();
                            // This is the same URL as the video image checked above, so
                            // mediaBitmap holds that image whenever the URL is non-blank.
                            final String mediaUrl = bidInfo.getVideo().getImageUrl();
                            final String logoUrl = bidInfo.getVideo().getLogoUrl();
                            if (AdRequestUtil.isNotBlank(mediaUrl)) {
                                mediaBitmap = AdRequestUtil.loadBitmap(mediaUrl);
                            }
                            if (AdRequestUtil.isNotBlank(logoUrl)) {
                                logoBitmap = AdRequestUtil.loadBitmap(logoUrl);
                            }
                            // Posted last, so adReady and onAdReady follow every field assignment
                            // above.
                            TaskExecutor.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    adReady = true;
                                    AdInfo adInfo = new AdInfo();
                                    adInfo.code = bidAd.getCode();
                                    adInfo.title = bidInfo.getVideo().getImageUrl();
                                    adInfo.description = bidAd.getNetworkName();
                                    adInfo.imageUrl = bidAd.getAppId();
                                    adInfo.iconUrl = bidAd.getIconUrl();
                                    adInfo.clickUrl = bidAd.getClickUrl();
                                    adInfo.channel = bidAd.getChannel();
                                    adView.getRewardListener().onAdReady(adInfo);
                                }
                            });
                            break;
                        }
                    }else {
                        adView.getRewardListener().onAdFailed("no ad returned,error_code: 10001 reason: bidResponse is empty");
                    }
                }else {
                    adView.getRewardListener().onAdFailed("request ad failed,error_code: 10001 reason: BidList is empty");
                }
            } catch (Exception e) {
                if (adView != null)
                    adView.getRewardListener().onAdFailed("no ad returned!!");
                CloudLog.error(e);
            }
        }
    };

    public RewardVideoAdView(Activity activity, CAdView adView, String adSlotId, int adWidth, int adHeight) {
        super(activity);
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.adHeight = adHeight;
        this.adWidth = adWidth;
        this.adView = adView;
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The match-parent parameters are applied to adView, not to this layout.
        adView.setLayoutParams(containerParams);
        this.setBackgroundColor(Color.WHITE);
        int _ori = this.adView.cur_ori;
        // A cur_ori of 0 or 1 is used as is; any other value falls back to the current
        // configuration's orientation.
        if (_ori ==0 ||(_ori == 1)) {
            AdCacheUtil.adCount = _ori;
        } else {
            getScreenOri();
        }
        // The request starts from the constructor itself, and callers learn the result through the
        // reward listener.
        CAdView.MTHREADPOOL.execute(loadAdTask);
    }

    /**
     * Returns false until adReady is set. After that, expiry depends on adSourceId: 1 expires
     * after 360000 ms (6 minutes), 54 after 1800000 ms (30 minutes), and other ids never expire
     * here. For example, adSourceId 1 loaded 400000 ms ago gives false.
     */
    public boolean isAvailable() {
        if (!adReady) {
            return false;
        } else {
            long diffTime = System.currentTimeMillis() - this.loadTimeMillis;
            if (adSourceId == 1) {
                if (diffTime >= 360000L) {
                    CloudLog.debug("AdSource ID 0 video is expire");
                    return false;
                }
            } else if (adSourceId == 54) {
                if (diffTime >= 1800000L) {
                    CloudLog.debug("AdSource ID 54 video is expire");
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Appends four objects, each pairing a numeric event code with the URL array under one key of
     * adJson: 888 unmute, 999 mute, 10 videoclose, 11 error. optJSONArray returns null for a
     * missing key, and putting null removes the mapping, so such an object carries only its
     * tracking_event. Nothing is added when adJson is null.
     */
    public final void addTrackingEvents() {
        try {
            if (adJson != null) {
                JSONObject onUnmuteJson = new JSONObject();
                onUnmuteJson.put("tracking_event", 888).put("tracking_url", adJson.optJSONArray("unmute"));

                JSONObject onMuteJson = new JSONObject();
                onMuteJson.put("tracking_event", 999).put("tracking_url", adJson.optJSONArray("mute"));

                JSONObject onVideoCloseJson = new JSONObject();
                onVideoCloseJson.put("tracking_event", 10).put("tracking_url", adJson.optJSONArray("videoclose"));

                JSONObject onVideoErrorJson = new JSONObject();
                onVideoErrorJson.put("tracking_event", 11).put("tracking_url", adJson.optJSONArray("error"));

                // All four objects are built before any is appended, so an exception while
                // building leaves trackingEvents unchanged.
                trackingEvents.put(onUnmuteJson);
                trackingEvents.put(onMuteJson);
                trackingEvents.put(onVideoCloseJson);
                trackingEvents.put(onVideoErrorJson);
            }
        } catch (Exception e) {
            CloudLog.error(e);
        }

    }
    /**
     * Stops any caching in progress and deletes the cached video file if a path was recorded; the
     * stored path itself is kept.
     */
    public void release() {

        if(videoCacheLoader != null)
            videoCacheLoader.cancel();

        if (!TextUtils.isEmpty(localVideoPath)) {
            File file_video = new File(localVideoPath);
            if (file_video.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file_video.delete();
            }
        }
    }

    /**
     * Checks run in order: availability, single play, screen on, and no other reward player
     * active. An unavailable ad returns silently with no callback, while the screen and busy
     * checks report through onAdFailed.
     */
    public void show() {
        if (isAvailable()){
            if (videoPlayed) {
                CloudLog.info("can not play current RewardVideo again");
            } else {
                if (!AdRequestUtil.isScreenOn(activity)){
                    CloudLog.info("screen off,RewardVideo play error!");
                    adView.getRewardListener().onAdFailed("screen off,RewardVideo play error!");
                    return;
                }
                if (!RewardVideoManager.isReleased()) {
                    CloudLog.info("There's already an RewardVideoAd Activity playing");
                    adView.getRewardListener().onAdFailed("There's already an RewardVideoAd Activity playing.");
                } else {
                    // The listener and the creative are stored in the RewardVideoManager singleton
                    // before the activity is started.
                    RewardVideoManager.getInstance().setListener(adView.getRewardListener());
                    JSONObject pdMap = requestParams.toJson();
                    // Caching is cancelled here, so the material gets a localVideoPath only if
                    // caching has already succeeded; videoUrl is set on it separately.
                    if (videoCacheLoader != null)
                        videoCacheLoader.cancel();

                    AdMaterial creative = new AdMaterial(bidAd, requestId, localVideoPath, adAppId,
                            adNetworkName, adPlatformId, adSourceId, pdMap, videoCoverBitmap, imageBitmap, previewBitmap, mediaBitmap, logoBitmap, trackingEvents, videoEvents, extraJson, this,
                            adPrice, cacheStatus, adTitle, adDescription, adIconUrl, adLandingUrl, adCoverUrl, adButtonText);
                    creative.setShakeEnabled(shakeEnabled);
                    creative.setVideoUrl(videoUrl);
                    creative.setShakeLevel(shakeLevel);
                    creative.setVoiceOn(voiceOn);
                    RewardVideoManager.getInstance().setCallback(creative);
                    // With a null activity nothing is launched and no callback fires.
                    if (activity != null) {
                        // Launches only for orientation 0 when the proxy activity is declared;
                        // otherwise it logs and the listener is told about the failure.
                        if (rewardVideoOrientation == 0 && AdRequestUtil.hasActivity(activity, "cloooud.view.CRewardVideoActivity")) {
                            Intent intent = new Intent();
                            // The activity is addressed by a class name built from
                            // CAdView.getProxyPackName(), and FLAG_ACTIVITY_NEW_TASK is added to
                            // the launch.
                            intent.setClassName(activity, CAdView.getProxyPackName() + ".cloooud.view.CRewardVideoActivity");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }else {
                            CloudLog.info("No Activity found:com.com.adx.union.RewardVideoActivity or com.com.yun.ads.CRewardVideoActivity!!");
                            adView.getRewardListener().onAdFailed("No RewardVideo Activity found!");
                        }
                    }
                }
            }
        }
    }
}
