/*
 * Requests native video ads for one slot on a background pool and turns each bid into a
 * CNativeVideoResponse for the owning CNativeVideoAd. The constructor stores the context, owner,
 * slot, layout and size, then submits mNativeVideoThread to CAdView.MTHREADPOOL, so a request
 * starts as soon as the object exists. The worker fetches a bid response and copies bid fields,
 * tracker lists and app info into each response. It downloads a frame bitmap for each bid and
 * keeps only the bids whose bitmap loaded. Results and failures go out through the owner's
 * getListener(), and all responses share one ClickReporter.
 */
package com.open.ad.cloooud.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.open.ad.polyunion.AdConfig;

import ad.banner.AdLogWriter;
import ad.banner.AdRequestUtil;
import ad.banner.HttpClient;
import ad.banner.CloudLog;
import ad.banner.MessageQueue;
import ad.banner.ClickReporter;
import ad.banner.ServerUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CNativeVideo {


    public static final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public Context mContext;
    public String mAppId;
    public String mSlotId;
    /**
     * Width and height are in dp: the constructor overwrites both defaults, and the worker
     * converts them with dpToPx before the request.
     */
    public int width = 1080;
    public int height = 560;
    public CNativeVideoAd mNativeVideoAd;
    public Runnable mNativeVideoThread;
    /**
     * Set at the start of a run and cleared in the finally block, so a run of mNativeVideoThread
     * that starts while another is in flight returns at once without requesting.
     */
    public AtomicBoolean requestRunning = new AtomicBoolean(false);
    /**
     * Receives addBidInfo for each bid whose bitmap downloaded, and every response built by this
     * object holds this same instance.
     */
    public ClickReporter responseHelper = new ClickReporter();

    /**
     * Stops the AdLogWriter only when both its pending writes and the MessageQueue are empty;
     * otherwise it acts through the owner's main-thread handler, if an owner is set. Exceptions
     * are logged, not thrown.
     */
    public Runnable removeWriteQueue = new Runnable() {
        @Override
        public void run() {

            try {
                if (AdLogWriter.getInstance(mContext.getApplicationContext()).isPendingEmpty() && MessageQueue.getInstance().isEmpty()) {
                    AdLogWriter.getInstance(mContext.getApplicationContext()).stop();
                    CloudLog.warn(" write runable has removed now!!");
                } else {
                    if(mNativeVideoAd != null) {
                        mNativeVideoAd.mHandler.postDelayed(this, 5000);
                        mNativeVideoAd.mHandler.removeCallbacks(this);
                    }
                }

            } catch (Exception e) {
                CloudLog.error(e);
            }


        }
    };

    /**
     * Ad type value sent with the request and stored on each kept response; CNativeVideoAd passes
     * CAdType.NativeAd's value.
     */
    private int layoutType;

    /**
     * Fields are assigned before the runnable is submitted at the end, because the worker reads
     * mContext, mSlotId, layoutType, width and height and could otherwise see defaults.
     */
    public CNativeVideo(Context context, CNativeVideoAd nativeVideoAd, String slotId, int layout,int width,int height){
        mNativeVideoThread = new Runnable() {
            @Override
            public void run() {
                // getAndSet returns the previous value, so only the caller that flips false to
                // true goes on to request.
                if(requestRunning.getAndSet(true))
                    return;

                try {

                    Context context = mContext.getApplicationContext();
                    // Network call made on the pool thread, with width and height converted from
                    // dp to pixels; a null result is reported as a failure further down.
                    AdConfig.BidResponse bidResponse = AdRequestUtil.requestAdData(context,
                            ServerUrls.getSspUrl(), mSlotId, layoutType,
                            AdRequestUtil.dpToPx(mContext, CNativeVideo.this.width),
                            AdRequestUtil.dpToPx(mContext, CNativeVideo.this.height));
                    if (bidResponse != null) {
                        // A missing seat bid or an empty bid list ends the run with onAdFailed,
                        // and the finally block still clears requestRunning.
                        if (bidResponse.getSeatBid() == null || bidResponse.getSeatBid().getBidList().size() <= 0) {
                            mNativeVideoAd.getListener().onAdFailed("request NativeVideoAd return null,error_code:null ");
                            return;
                        }
                        ArrayList<CNativeVideoResponse> responses = new ArrayList<>();
                        for(int j = 0;j < bidResponse.getSeatBid().getBidList().size();j ++) {
                            AdConfig.BidInfo bidInfo = bidResponse.getSeatBid().getBidList().get(j);
                            CNativeVideoResponse response = new CNativeVideoResponse(mContext);
                            response.bidId = bidResponse.getBidId();
                            response.bidData = bidInfo;
                            response.setPrice(bidInfo.getPrice());
                            response.setDesc(bidInfo.getDesc());
                            response.setTitle(bidInfo.getTitle());

                            // Prefers the video cover URL, falls back to the first creative's URL
                            // when the cover is empty, and stays empty when there are no
                            // creatives.
                            String picUrl = "";

                            if (!bidInfo.getVideo().getCoverUrl().isEmpty()) {
                                picUrl = bidInfo.getVideo().getCoverUrl();
                            } else {
                                if (!bidInfo.getCreativesList().isEmpty()) {
                                    picUrl = bidInfo.getCreativesList().get(0).getUrl();
                                }
                            }

                            response.setImg_url(picUrl);

                            // Every creative URL is kept in list order, including the one picked
                            // above.
                            List<String> urls = new ArrayList<>();
                            for (AdConfig.BidCreative creative : bidInfo.getCreativesList()) {
                                urls.add(creative.getUrl());
                            }
                            response.setImgUrls(urls);
                            response.setLogo_url(bidInfo.getLogoUrl());
                            response.setSearchId(bidInfo.getSearchId());
                            response.setServerBackTime(System.currentTimeMillis());
                            // Every response shares this one ClickReporter, so bid infos added for
                            // earlier responses are visible to later ones.
                            response.setAdsResponseHelper(responseHelper);
                            int adType = bidInfo.getAdType();
                            // Only ad type 1 marks the response as an app ad, and the raw type is
                            // also handed to the dialog information.
                            response.setAppAd(adType == 1);
                            response.setDialogInformation(adType, bidInfo.getAppInfo().getName(), bidInfo.getAppInfo().getDeveloper(),
                                    bidInfo.getAppInfo().getVersion(), bidInfo.getAppInfo().getPrivacyUrl(),
                                    bidInfo.getAppInfo().getPermissionsUrl(), bidInfo.getAppInfo().getDescriptionUrl());

                            List<String> playStartMonitors = new ArrayList<>();
                            List<String> playCompleteMonitors = new ArrayList<>();
                            // Trackers with event type 100 fill the start-play list and those with
                            // 104 fill the play-complete list; other types are dropped. The
                            // start-play list is reused below as the video monitor URLs.
                            for (AdConfig.AdConfigItem item : bidInfo.getTrackersList()) {
                                if (item.getEventType() == 100) {
                                    for (String playMonitor : item.getUrlsList()) {
                                        playStartMonitors.add(playMonitor);
                                    }
                                } else if (item.getEventType() == 104) {
                                    for (String playMonitor : item.getUrlsList()) {
                                        playCompleteMonitors.add(playMonitor);
                                    }
                                }
                            }

                            response.setStartPlayMonitors(playStartMonitors);
                            response.setPlayCompleteMonitors(playCompleteMonitors);

                            // Same cover-then-first-creative choice as picUrl, here used as the
                            // source of the frame bitmap.
                            String url = "";
                            if (!bidInfo.getVideo().getCoverUrl().isEmpty()) {
                                url = bidInfo.getVideo().getCoverUrl();
                            } else {
                                if (!bidInfo.getCreativesList().isEmpty()) {
                                    url = bidInfo.getCreativesList().get(0).getUrl();
                                }

                            }

                            // A null bitmap drops this bid: it goes neither into responseHelper
                            // nor into responses.
                            Bitmap bitmap = AdRequestUtil.downloadBitmap(url, HttpClient.getPlainClient());
                            if (bitmap != null) {
                                responseHelper.addBidInfo(bidInfo);
                                response.setAdsResponseHelper(responseHelper);
                                response.setFrameBitmap(bitmap);
                                response.setAutoPlay(mNativeVideoAd.isAutoPlay);
                                response.setVideoVoiceOn(mNativeVideoAd.isVoiceOn);
                                response.setVideoUrl(bidInfo.getVideo().getVideoUrl());
                                response.setVideoMonitorUrl(playStartMonitors);
                                response.setVideoDuration(bidInfo.getVideo().getDuration());
                                response.setLayoutType(layoutType);
                                response.setNative_type(resolveNativeType(bidInfo));
                                response.setShakeEnable(mNativeVideoAd.isShakeEnable());
                                response.setShakeLevel(mNativeVideoAd.getShakeLevel());
                                response.initNativeAdView(CNativeVideo.this.width,AdRequestUtil.dpToPx(mContext, CNativeVideo.this.height));
                                responses.add(response);
                            }
                        }

                        // Ready is reported only when at least one bitmap downloaded, so a bid
                        // list where every download failed ends in onAdFailed.
                        if (responses.size() > 0) {
                            mNativeVideoAd.getListener().onAdReady(responses);
                        } else {
                            mNativeVideoAd.getListener().onAdFailed("NativeAd 解析失败");
                        }
                    } else {
                        mNativeVideoAd.getListener().onAdFailed("request NativeVideoAd failed,error_code: null");
                    }
                } catch (Exception e){
                    CloudLog.error(e);
                    mNativeVideoAd.getListener().onAdFailed("request NativeVideoAd catch Exception,msg: " + e.getMessage());
                }
                finally {
                    requestRunning.set(false);
                }
            }
        };

        this.mContext = context;
        this.mNativeVideoAd = nativeVideoAd;
        this.layoutType = layout;
        this.mSlotId = slotId;
        this.width = width;
        this.height = height;
        CAdView.MTHREADPOOL.execute(mNativeVideoThread);
    }

    // Picks the native layout type from the view's aspect ratio and the ad's video/image creatives.
    private int resolveNativeType(AdConfig.BidInfo bidInfo){
        // Integer division: the default 1080/560 gives 1, and 1200/500 gives 2, which is not above
        // 2; only something like 1300/400, giving 3, takes the wide result 2.
        if(width>0 && height > 0){
            if(width/height > 2){
                return 2;
            } else {
                // Below that ratio, a non-empty video URL gives 4; otherwise no creatives gives 0,
                // and three or more creatives give 3.
                if(!TextUtils.isEmpty(bidInfo.getVideo().getVideoUrl())){
                    return 4;
                } else {
                    if(bidInfo.getCreativesList().isEmpty()){
                        return 0;
                    } else if(bidInfo.getCreativesList().size() >= 3){
                        return 3;
                    }
                }
            }
        }

        // Reached when width or height is not positive, or when there is no video URL and only one
        // or two creatives.
        return 1;
    }

}
