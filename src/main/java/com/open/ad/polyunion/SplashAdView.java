/*
 * Builds a full-screen splash ad inside a host CAdView. The constructor lays out an image view, an
 * optional GIF view and a bottom action button, then runs loadTask on CAdView's thread pool.
 * loadTask requests bids, wires the click tasks and the button, and calls renderSplashAd, which
 * downloads the material on that pool thread. It then posts showImageTask or showGifTask to the
 * main handler, and these add the ad icon and countdown overlay and start exposure tracking. The
 * first time the VisibilityTracker reports the ad view, the impression is reported once, onAdShow
 * fires, the shake detector is registered and the countdown starts. Clicks from the button, the
 * whole view or a shake go through downloadClickTask or jumpClickTask, which share adData, adId,
 * timing and shake values through public fields.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.open.ad.R;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;
import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.api.CNativeVideoView;
import com.open.ad.cloooud.api.listener.CVideoPlayListener;

import ad.banner.AdInfo;
import ad.banner.ShakeDetector;
import ad.sdk.core.util.DeviceUtils;
import ad.banner.ServerUrls;
import ad.report.util.DisplayUtils;
import ad.banner.PermissionDialog;
import ad.banner.TaskExecutor;
import ad.banner.VisibilityTracker;
import ad.banner.HttpClient;
import ad.banner.AdCacheUtil;
import ad.banner.BidRecord;
import ad.banner.CloudLog;
import ad.banner.AdRequestUtil;
import ad.banner.ClickReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The constructor adds this view to the host CAdView and leaves it GONE until a material is
 * displayed. Most fields are public and are written from both the pool thread and the main thread.
 */
public class SplashAdView extends RelativeLayout {
    public TextView skipText;
    /**
     * Starts at 5. skipCountdownTask lowers it once a second, and dismissAd puts it back to 5.
     */
    public int skipCountdown = 5;
    /**
     * Set by the first shake so later shake events are ignored. getAdClickObj also reads it to
     * decide whether to attach shake readings.
     */
    public boolean shakeTriggered = false;
    /**
     * Readings on three axes from the shake. getAdClickObj scales them by 100 into one click
     * record and then clears them, so only that record carries them.
     */
    public float[] shakeValues;

    public LinearLayout countdownLayout;
    public TextView countdownText;
    /**
     * showVideoTask sets this to splashDuration, and countdownTask lowers it by one per tick.
     */
    public int countdownSeconds;

    /**
     * Posts to the main looper. In this class it carries only skipCountdownTask, while mainHandler
     * carries the display, dismiss and countdown tasks.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Fallback skip countdown, started only when CountDownView fails to start. Starting from 5,
     * the first run shows 4 and reposts itself; the run that reaches 0 calls onAdDismissed
     * directly, so the dismissed flag used by dismissAd is not set.
     */
    public Runnable skipCountdownTask = new Runnable() {
        @Override
        public void run() {
            skipCountdown--;
            if (skipCountdown <= 0) {
                uiHandler.removeCallbacks(this);
                adView.getListener().onAdDismissed();
            } else {
                if (skipText != null) {
                    skipText.setText("跳过 " + skipCountdown);
                }
                // Removing before reposting keeps a single pending tick, even if the task had been
                // posted twice, for example once more after the download dialog closes.
                uiHandler.removeCallbacks(this);
                uiHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Posted when the video ends or through postDismiss. An exception thrown by the listener is
     * logged and not rethrown.
     */
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            try {
                adView.getListener().onAdDismissed();
            } catch (Exception e) {
                CloudLog.error(e);
            }
        }
    };

    /**
     * Created only inside showVideoTask.
     */
    public CNativeVideoView videoView;


    /**
     * The bid currently shown. renderSplashAd sets it, and the click tasks, shake handler and
     * exposure reporting read it, so those paths depend on a render having started.
     */
    public AdConfig.BidInfo adData;
    // 闪屏广告请求
    public Runnable loadTask = new Runnable() {
        // Runs on CAdView.MTHREADPOOL, queued by the constructor. The ad request blocks, and the
        // dp width and height given to the constructor are converted to pixels for it.
        @Override
        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void run() {
            try {
                Context applicationContext = adView.getMyContext().getApplicationContext();
                AdConfig.BidResponse bidResponse = AdRequestUtil.requestAdData(applicationContext, ServerUrls.getSspUrl(), slotId,
                        CAdType.SplashAd.getValue(), AdRequestUtil.dpToPx(hostContext, widthDp), AdRequestUtil.dpToPx(hostContext, heightDp));
                // Taken after the response arrives. showTime minus this value goes into every
                // click record.
                requestTime = System.currentTimeMillis();
                if (bidResponse != null) {
                    if (bidResponse.getSeatBid() != null && bidResponse.getSeatBid().getBids().size() > 0) {
                        // Each returned bid is processed in turn. Each pass overwrites adData, the
                        // click tasks and the hot area, and adds another skip label and shake
                        // layout, so the last bid's state remains when several come back.
                        for (int i = 0; i < bidResponse.getSeatBid().getBids().size(); i++) {
                            AdConfig.BidInfo bidInfo = (AdConfig.BidInfo) bidResponse.getSeatBid().getBids().get(i);
                            int interactionType = bidInfo.getInteractionType();
                            String appName = bidInfo.getAppInfo().getName();
                            String versionName = bidInfo.getAppInfo().getVersionName();
                            String developerInfo = bidInfo.getAppInfo().getDeveloper();
                            String permissionInfo = bidInfo.getAppInfo().getPermissions();
                            String privacyContentStr = bidInfo.getAppInfo().getPrivacy();
                            String imageUrl = bidInfo.getAppInfo().getIconUrl();
                            // The app details are captured by the click tasks for the download
                            // dialog, so this runs before the button listener is wired.
                            prepareClickTasks(appName, versionName, developerInfo, permissionInfo, privacyContentStr, imageUrl);
                            final String clickArea = bidInfo.getAppInfo().getClickArea();
                            // The hot area is fixed at 1 here, so the bottom button path is taken.
                            // It is posted to the main thread because it changes views.
                            TaskExecutor.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    setHotAreaAndInteractionType(1, interactionType, clickArea);
                                }
                            });
                            // The tracker gets the bid before rendering, so click info built later
                            // refers to this bid.
                            clickTracker.setBidInfo(bidInfo);
                            // Blocks this pool thread while the material downloads.
                            renderSplashAd(bidInfo);
                            // renderSplashAd sets 1 for images and 2 for GIFs, so both get the
                            // skip label; only type 3 skips it.
                            if (materialType != 3) {
                                addSkipTextView(hostContext);
                            }
                            // This flag is read on the pool thread after the network request, so
                            // setShakeEnable takes effect only if it is called before the response
                            // is handled here.
                            if (shakeEnabled) {
                                addBottomLayout(hostContext);
                            }
                        }
                    } else {
                        TaskExecutor.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                adView.getListener().onAdFailed("no ad returned,error_code: BidList is null ");
                            }
                        });
                    }
                } else {
                    TaskExecutor.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            adView.getListener().onAdFailed("request ad failed,error_code: bidResponse is null ");
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception in the request or parsing, such as missing app info on a bid, ends
                // in this generic failure callback on the main thread.
                if (adView != null) {
                    TaskExecutor.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            adView.getListener().onAdFailed("no ad returned!!");
                        }
                    });
                }
                CloudLog.error(e);
            }
        }
    };
    /**
     * Built by prepareClickTasks: downloadClickTask is used for interaction type 1, jumpClickTask
     * for any other type.
     */
    public Runnable downloadClickTask, jumpClickTask;


    public String slotId;
    public String adId;//广告返回的ID
    /**
     * Set when the bid's interaction type is 1. The video overlay click pauses playback only when
     * this is false.
     */
    public boolean isVideoAd;
    /**
     * Both timestamps are in milliseconds since the epoch.
     */
    public long requestTime;
    public long showTime;
    /**
     * Stays -1 until renderSplashAd picks 1 for an image or 2 for a GIF; getAdMaterialType returns
     * it.
     */
    public int materialType = -1;
    /**
     * Taken from the material's duration. The video path shows it followed by "s" as the starting
     * countdown value.
     */
    public int splashDuration;
    /**
     * Lowers the counter, updates the label and reposts while the value stays above zero. With a
     * duration of 5 it shows 4s down to 0s, then stops without dismissing. It runs on mainHandler,
     * so destroy cancels it.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownText != null) {
                countdownText.setText(countdownSeconds + "s");
            }
            if (countdownSeconds > 0) {
                mainHandler.removeCallbacks(this);
                mainHandler.postDelayed(this, 1000);
            }
        }
    };
    public boolean voiceOn;
    /**
     * Must be set before showVideoTask runs; otherwise that task reports a video file error.
     */
    public CNativeVideoResponse videoResponse;
    /**
     * Cancels any pending dismiss, then stacks a full-size video view with a transparent full-size
     * layer on top of it that catches clicks. After that it adds the overlays and starts exposure
     * tracking.
     */
    public Runnable showVideoTask = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void run() {
            mainHandler.removeCallbacks(dismissTask);
            if (videoResponse != null) {
                videoView = new CNativeVideoView(hostContext, true);
                addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                final RelativeLayout bottomLay = new RelativeLayout(hostContext);
                bottomLay.setBackgroundColor(Color.TRANSPARENT);
                // Added after the video view so it sits above it and receives the taps.
                addView(bottomLay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                bottomLay.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    try {
                        // Coordinates come from the host view as JSON strings. A missing key makes
                        // optString return an empty string, parseInt then throws, and the catch
                        // below only logs the click.
                        JSONObject jsonObject = new JSONObject(adView.getAbsoluteCoord());
                        BidRecord clickObject = new BidRecord(
                                adId, Integer.parseInt(jsonObject.optString("down_x")), Integer.parseInt(jsonObject.optString("down_y")),
                                Integer.parseInt(jsonObject.optString("up_x")), Integer.parseInt(jsonObject.optString("up_y")),
                                adView.getWidth(), adView.getHeight(), adView.getClickDuration(), showTime - requestTime);
                        JSONObject print = clickTracker.getClickInfo();//point数据
                        // Trackers are reported and the click is forwarded only when the click
                        // info has a non-empty url.
                        if (AdRequestUtil.isNotEmpty(print.optString("url"))) {
                            List<String> clickurl = new ArrayList<>();
                            for (AdConfig.AdConfigItem adConfigItem : adData.getTrackers()) {
                                if (adConfigItem.getType() == 11) {//点击监测
                                    clickurl.addAll(adConfigItem.getUrls());
                                } else if (adConfigItem.getType() == 104) {//hc监测
                                    for (String url : adConfigItem.getUrls()) {
                                        // URLs of type 104 are reported with a flag appended; for
                                        // example "…?a=1" becomes "…?a=1&ishc=1". URLs of type 11
                                        // are reported unchanged.
                                        clickurl.add(url + "&ishc=1");
                                    }
                                }
                            }
                            AdRequestUtil.reportClickUrls(hostContext, clickurl, adData.getDisplayType()+"", clickObject);
                            adView.getListener().onAdClick(AdRequestUtil.handleClick(hostContext, print, adData.getDisplayType()+"", clickObject));
                        }

                        if (!isVideoAd && videoView != null) {
                            videoView.pauseVideo();
                        }
                    } catch (Exception e) {
                        CloudLog.warn(e);
                    }
                         }
                });
                // View.post delays wiring the video source until the view can process its queue,
                // which it does on the main thread.
                videoView.post(new Runnable() {
                    @Override
                    public void run() {
                        videoView.setVideoSource(videoResponse, new CVideoPlayListener() {
                            @Override
                            public void onVideoError() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoError();
                                }
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoPlayEnd();
                                }
                                // The end of playback posts dismissTask, so the ad closes when the
                                // video finishes.
                                mainHandler.post(dismissTask);
                            }

                            @Override
                            public void onVideoPlayPause() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoPlayPause();
                                }
                            }

                            @Override
                            public void onVideoPlayStart() {
                                if (adView != null) {
                                    adView.getVideoListener().onVideoPlayStart();
                                }
                            }
                        });
                        videoView.setVoiceOn(voiceOn);
                    }
                });
                if (countdownLayout != null) {
                    countdownLayout.setVisibility(View.VISIBLE);
                }
                if (countdownText != null) {
                    countdownText.setText(splashDuration + "s");
                }
                // The counter starts at the full duration, matching the label set just above.
                countdownSeconds = splashDuration;

                addOverlayViews(adView);

                // showTime is stamped right before tracking starts, so it marks when the material
                // was put on screen.
                showTime = System.currentTimeMillis();
                startExposureTracking(hostContext, adView);
            } else {
                adView.getListener().onAdFailed("video file error");
            }
        }
    };

    public ImageView imageView;
    public Bitmap bitmap;
    /**
     * Full-size parameters shared by the image view and the GIF view.
     */
    public final RelativeLayout.LayoutParams imageParams;
    /**
     * Shows the downloaded bitmap. The GIF view is hidden so the image is not covered, and this
     * view is made VISIBLE because the constructor left it GONE. A null bitmap reports a download
     * failure instead.
     */
    public Runnable showImageTask = new Runnable() {
        @Override
        public void run() {
            Log.e("cloooud_log", "loadImg run: ");
            if (bitmap != null) {
                if(gifView!=null){
                    gifView.setVisibility(View.INVISIBLE);
                }
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
                SplashAdView.this.setVisibility(View.VISIBLE);

                addOverlayViews(adView);

                showTime = System.currentTimeMillis();
                startExposureTracking(hostContext, adView);
            } else {
                TaskExecutor.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        adView.getListener().onAdFailed("download img error");
                    }
                });
            }
        }
    };
    public GifImageView gifView;
    public String gifPath;
    /**
     * Loads the GIF from the downloaded file path and hides the image view. A missing file, or any
     * exception such as one from a null path or a failed decode, reports a download failure on the
     * main thread.
     */
    public Runnable showGifTask = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void run() {
            try {
                if(imageView!=null){
                    imageView.setVisibility(View.INVISIBLE);
                }
                File file = new File(gifPath);
                if (file.exists()) {
                    GifDrawable gifDrawable = new GifDrawable(gifPath);
                    gifView.setImageDrawable(gifDrawable);
                    gifView.setVisibility(View.VISIBLE);
                    SplashAdView.this.setVisibility(View.VISIBLE);
                    addOverlayViews(adView);
                    showTime = System.currentTimeMillis();
                    startExposureTracking(hostContext, adView);
                } else {
                    TaskExecutor.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            adView.getListener().onAdFailed("download img error");
                        }
                    });
                }

            } catch (Exception e) {
                CloudLog.error(e);
                TaskExecutor.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        adView.getListener().onAdFailed("download img error");
                    }
                });
            }
        }
    };
    /**
     * Makes sure the impression is reported once. It is checked when tracking starts and set the
     * first time the tracker sees the ad view.
     */
    public AtomicBoolean exposed = new AtomicBoolean(false);
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created by each call to startExposureTracking and set to null by stopExposureTracking.
     */
    public VisibilityTracker visibilityTracker;
    public CAdView adView;
    public LinearLayout bottomLayout;
    /**
     * A new instance is created each time addOverlayViews runs.
     */
    public CountDownView countDownView;
    public Context hostContext;
    /**
     * Lets dismissAd notify the listener only once.
     */
    public boolean dismissed = false;
    /**
     * Set only when CountDownView fails to start and the fallback countdown is used. Closing the
     * download dialog resumes the fallback only while this is set.
     */
    private boolean skipCountdownActive;
    public boolean shakeEnabled = false;
    public boolean downloadDialogEnabled = true;
    /**
     * Created on first use and reused for later clicks.
     */
    public PermissionDialog downloadDialog;
    /**
     * Passed to the ShakeDetector constructor.
     */
    public int shakeLevel;
    public ShakeDetector shakeDetector;
    public int widthDp;
    public int heightDp;
    public ImageView adIconView;
    public final Button button;
    public ClickReporter clickTracker = new ClickReporter();

    /**
     * Adds child views in this order: image, GIF when the library is available, then button, so
     * the button draws on top. The request is queued before this view is attached to the host. The
     * view stays GONE until a material is shown.
     */
    public SplashAdView(Context context, CAdView adview, String slotId, int width, int height) {
        super(context);
        this.slotId = slotId;
        this.hostContext = context;
        widthDp = width;
        heightDp = height;

        this.adView = adview;
        setBackgroundColor(Color.WHITE);
        imageView = new AdImageView(context);

        imageView.setScaleType(ScaleType.FIT_XY);
        imageParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageParams);
        addView(imageView);

        addGifImageView();
        DisplayMetrics displayMetrics = AdRequestUtil.getDisplayMetrics(hostContext);
        float scale = displayMetrics.density;
        button = new Button(context);
        // Placeholder text. setHotAreaAndInteractionType replaces it once the interaction type is
        // known.
        button.setText("\u70B9\u51FB\u524D\u5F80\u81F3\u7B2C\u4E09\u65B9\u5E94\u7528");
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.BLACK); // 黑色背景
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14); // 字体大小
        button.setTextColor(Color.WHITE); // 白色字体
        // View.setAlpha exists only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            button.setAlpha(0.4f); // 透明度（0.0透明 - 1.0不透明）
        }
        // Padding and margin are dp values multiplied by density. At density 3 this gives 150px
        // side padding, 45px vertical padding and, below, a 300px bottom margin.
        int paddingHorizontal = (int) (50 * scale); // 50dp转像素
        int paddingVertical = (int) (15 * scale);   // 15dp转像素
        button.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,  // 宽度自适应
                LayoutParams.WRAP_CONTENT   // 高度自适应
        );
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); // 底部对齐
        buttonParams.setMargins(0,0,0,(int)(100*scale));
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        AdRequestUtil.setRoundBackground(hostContext,button, Color.parseColor("#000000"),30);

        button.setLayoutParams(buttonParams);
        addView(button);

        // 闪屏广告请求
        CAdView.MTHREADPOOL.execute(loadTask);
        setVisibility(View.GONE);
        adview.addView(this, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void onCountDownFinished() {
        dismissAd();
    }

    /**
     * Cancels every pending task on mainHandler, including display, dismiss and countdown tasks,
     * and stops the shake sensor. It then removes all of the host's children (this view, the icon
     * and the countdown) and recycles the bitmap if it is still live.
     */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (shakeDetector != null) {
            shakeDetector.stop();
            shakeDetector = null;
        }
        if (adView != null) {
            adView.removeAllViews();
            CloudLog.debug("splashad ondestroy parentview  remove all view");
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            CloudLog.debug("splashad ondestroy recycle bitmap!");
        }
        System.gc();
    }

    public void postDismiss() {
        mainHandler.post(dismissTask);
    }

    // 注册摇一摇监听
    public final void setupShakeDetector() {
        // Called from the exposure callback on the main thread. It does nothing unless shake is
        // enabled, and it does not register again when a detector exists and a shake has already
        // fired.
        if (!shakeEnabled) return;
        if (shakeDetector != null&&shakeTriggered) return;
        shakeDetector = new ShakeDetector(hostContext, shakeLevel);
        shakeTriggered = false;
        shakeDetector.setListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake(boolean isClick, float[] values) {
                // The sensor can report several shakes in a row. Only the first one counts, and
                // the detector is then stopped.
                if (shakeTriggered) return;
                shakeTriggered = true;
                shakeDetector.stop();
                shakeValues = values;
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.GONE);
                }
                // The same choice as the button: interaction type 1 goes to the download flow, any
                // other type to the jump flow.
                if (adData.getInteractionType() == 1) {
                    TaskExecutor.postToMain(downloadClickTask);
                } else {
                    TaskExecutor.postToMain(jumpClickTask);
                }
            }
        });
        shakeDetector.start();
    }

    // 停止曝光跟踪
    public final void stopExposureTracking() {
        if (visibilityTracker != null) {
            visibilityTracker.stop();
            visibilityTracker = null;
        }
    }

    // 设置点击按钮文案与点击区域
    public final void setHotAreaAndInteractionType(int hotArea, final int interactionType, String clickArea) {
        // With hotArea 1, the bottom button gets text for the interaction type, with an extra
        // prefix when shake is on, and its own click listener. With any other value the button is
        // hidden and the whole view becomes the click target.
        CloudLog.info("setHotAreaAndInteractionType");
        if (hotArea == 1) {
            String text;
            if (interactionType == 1) {
                text = "\u70b9\u51fb\u524d\u5f80\u81f3\u7b2c\u4e09\u65b9\u5e94\u7528";
            } else {
                text = "\u70b9\u51fb\u8df3\u8f6c\u8be6\u60c5\u9875";
            }
            String buttonText = shakeEnabled ? "\u6447\u4e00\u6447\u6216" + text : text;
            button.setText(buttonText);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posted to the main thread; downloadClickTask may then move itself to the
                    // pool when click mode is 1.
                    if (interactionType == 1) {
                        TaskExecutor.postToMain(downloadClickTask);
                    } else {
                        TaskExecutor.postToMain(jumpClickTask);
                    }
                }
            });
        } else {
            button.setVisibility(View.GONE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interactionType == 1) {
                        TaskExecutor.postToMain(downloadClickTask);
                    } else {
                        TaskExecutor.postToMain(jumpClickTask);
                    }
                }
            });
        }
    }

    // 添加摇一摇布局
    public final void addBottomLayout(final Context context) {
        // Builds the shake prompt on the main thread and centres it at the bottom with a 40dp
        // margin; at density 2.75 that margin is 110px.
        TaskExecutor.postToMain(new Runnable() {
            @Override
            public void run() {
                float pixelDensity = DeviceUtils.getScreenMetrics(context).density;
                bottomLayout = ShakeDetector.createShakeView(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(CENTER_HORIZONTAL);
                layoutParams.addRule(ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin = (int) (pixelDensity * 40.0f);
                bottomLayout.setLayoutParams(layoutParams);

                addView(bottomLayout);
            }
        });
    }

    // 开始曝光跟踪
    public void startExposureTracking(Context context, final View view) {
        // Returns at once if the impression was already reported. Otherwise it watches the given
        // view and reacts only when that exact view appears in the tracker's visible list.
        try {
            if (exposed.get()) return;
            visibilityTracker = new VisibilityTracker(context.getApplicationContext());
            visibilityTracker.track(view, 0, null);
            visibilityTracker.setVisibilityListener(new VisibilityTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(List<View> list, List<View> txtView1) {
                    try {
                        for (int i = 0; list != null && i < list.size(); i++) {
                            if (list.get(i) == view) {
                                if (visibilityTracker != null) {
                                    visibilityTracker.markExposed(view);
                                    exposed.set(true);
                                    // Reports the impression URLs with the ad id and host size
                                    // from the tracker callback. UI work is posted to the main
                                    // thread below.
                                    AdRequestUtil.reportExposure(hostContext, adData.getImpressionUrls(),  adId, adData.getDisplayType()+"", adView.getWidth(), adView.getHeight());
                                    TaskExecutor.postToMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            adView.getListener().onAdShow();
                                            setupShakeDetector();
                                            try {
                                                // Any Throwable here, for example when no overlay
                                                // has created countDownView, switches to the skip
                                                // label countdown.
                                                countDownView.startCountdown();
                                            } catch (Throwable e) {
                                                skipCountdownActive = true;
                                                uiHandler.post(skipCountdownTask);
                                            }
                                        }
                                    });
                                    // Tracking stops after the first exposure, so later visibility
                                    // changes are not reported.
                                    stopExposureTracking();
                                }
                            }
                        }
                    } catch (Throwable txtView2) {
                    }
                }

            });
        } catch (Throwable txtView) {
        }
    }

    /**
     * 返回本次广告类型
     *
     * @return int 1图片广告、2 gif广告，未加载时为-1
     */
    public int getAdMaterialType() {
        return materialType;
    }

    /**
     * 添加自定义视图
     *
     * @param adView 闪屏广告："adView.getWidth() 视图宽度 adView.getHeight()视图高度"
     */
    public void addOverlayViews(CAdView adView) {
        // The ad icon is created only once. It is 32x18dp at the bottom right with margins of 20dp
        // right and 50dp bottom; at density 3 it is 96x54px.
        if (adIconView == null) {
            Bitmap adlogo = BitmapFactory.decodeResource(hostContext.getResources(), R.drawable.c_union_adicon2);
            if (adlogo != null) {
                adIconView = new ImageView(adView.getMyContext());
                adIconView.setClickable(false);
                adIconView.setFocusable(false);
                adIconView.setImageBitmap(adlogo);
                DisplayMetrics displayMetrics = DeviceUtils.getScreenMetrics(adView.getMyContext());
                float scale = displayMetrics.density;
                int width = (int) (32 * scale);
                int height = (int) (18 * scale);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(0, 0, AdCacheUtil.dpToPx(adView.getContext(), 20f), AdCacheUtil.dpToPx(adView.getMyContext(), 50f));
                adView.addView(adIconView, layoutParams);
                CloudLog.debug("splash adicon initialized");
            }
        }
        DisplayMetrics displayMetrics = DeviceUtils.getScreenMetrics(hostContext);
        float scale = displayMetrics.density;
        // A new countdown view is added on every call. It is 36dp square at the top right with a
        // 30.5dp top margin; at density 2 it is 72px with a 61px margin.
        countDownView = new CountDownView(adView.getMyContext());
        int width = (int) (36 * scale);
        int height = (int) (36 * scale);
        RelativeLayout.LayoutParams widthLp = new RelativeLayout.LayoutParams(width, height);
        widthLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        widthLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        widthLp.setMargins(0, (int) (30.5 * scale), (int) (20 * scale), 0);
        // Added to the field adView rather than to the parameter; in every call shown they are the
        // same view.
        this.adView.addView(countDownView, widthLp);
        countDownView.setVisibility(View.VISIBLE);
        countDownView.setIsJump(true);
        // Both the end of the countdown and a tap on it go to dismissAd, which notifies the
        // listener only once.
        countDownView.setAddCountDownListener(this::onCountDownFinished);
        countDownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAd();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final void renderSplashAd(AdConfig.BidInfo bidInfo) {
        // Runs on the pool thread. It prefers the material's image URL and falls back to the first
        // image in the bid's image list; when both are missing the URL stays empty and a failure
        // is reported.
        try {
            adData = bidInfo;
            // 广告 id
            adId = bidInfo.getAdId() + "";
            String str = "";
            if (!bidInfo.getMaterial().getImageUrl().isEmpty()) {
                str = bidInfo.getMaterial().getImageUrl();

            } else if (bidInfo.getImageCount() > 0) {
                str = ((AdConfig.ImageItem) bidInfo.getImages().get(0)).getUrl();
            }
            bidInfo.getMaterial().isVoiceOn();
            splashDuration = bidInfo.getMaterial().getDuration();
            // Interaction type 1 marks the ad as video-like for the overlay click in
            // showVideoTask.
            if (bidInfo.getInteractionType() == 1) {
                isVideoAd = true;
            }
            CloudLog.info("materialType== " + 2);
            if (AdRequestUtil.isNotEmpty(str)) {

                // The ".gif" suffix alone selects the GIF path, which needs the GIF library.
                // Without it the failure message asks for that dependency.
                if (str.endsWith(".gif")) {
                    if (AdCacheUtil.isGifAvailable()) {
                        final String finalStr2 = str;
                        // onAdReady is posted before the download starts, so the listener hears
                        // "ready" before the material appears.
                        TaskExecutor.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                AdInfo ad = new AdInfo();
                                ad.displayType = bidInfo.getDisplayType();
                                ad.materialUrl = finalStr2;
                                ad.desc = bidInfo.getDesc();
                                ad.title = bidInfo.getTitle();
                                ad.duration = adData.getAdDuration();
                                ad.adMode = adData.getAdMode();
                                ad.id = adData.getAdId();
                                adView.getListener().onAdReady(ad);
                            }
                        });
                        materialType = 2;

                        // Blocking download to a local file. The path it returns is what
                        // showGifTask later opens.
                        gifPath = AdRequestUtil.downloadFile(hostContext, str, HttpClient.downloadClient());
                        mainHandler.post(showGifTask);
                    } else {
                        TaskExecutor.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                adView.getListener().onAdFailed("\u96C6\u6210SDK\u9700\u8981\u4F9D\u8D56gif\u5E93\uFF0C\u8BF7\u53C2\u8003\u76F8\u5173\u63A5\u5165\u6587\u6863");
                            }
                        });
                    }
                } else {
                    final String finalStr1 = str;
                    TaskExecutor.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            AdInfo ad = new AdInfo();
                            ad.displayType = bidInfo.getDisplayType();
                            ad.materialUrl = finalStr1;
                            ad.desc = bidInfo.getDesc();
                            ad.title = bidInfo.getTitle();
                            ad.duration = adData.getAdDuration();
                            ad.adMode = adData.getAdMode();
                            ad.id = adData.getAdId();
                            adView.getListener().onAdReady(ad);
                        }
                    });
                    materialType = 1;
                    // Blocking download. A null result is handled by showImageTask as a failure.
                    bitmap = AdRequestUtil.downloadBitmap(str, HttpClient.imageClient());
                    Log.e("cloooud_log", "loadImg run: ");
                    if (mainHandler != null && showImageTask != null) {
                        mainHandler.post(showImageTask);
                    }
                }
            } else {
                TaskExecutor.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        adView.getListener().onAdFailed("response error:image_url is null");
                    }
                });
            }

        } catch (Exception e) {
            CloudLog.error(e);
            TaskExecutor.postToMain(new Runnable() {
                @Override
                public void run() {
                    // The caught exception is captured by this callback, and only its class name
                    // is sent to the listener.
                    adView.getListener().onAdFailed("renderSplashAd error: " + e.getClass().getSimpleName());
                }
            });
        }
    }

    //点击处理
    public final void prepareClickTasks(String appName, String versionName, String developerInfo, String permissionInfo, String privacyContentStr, String imageUrl) {
        // Download flow. In click mode 1 it needs a blocking HTTP call, so when it starts on the
        // main looper it resubmits itself to the pool and returns.
        downloadClickTask = new Runnable() {
            public void run() {
                if (adData.getClickMode() == 1 && Looper.myLooper() == Looper.getMainLooper()) {
                    CAdView.MTHREADPOOL.execute(this);
                    return;
                }
                try {
                    JSONObject responseJson=clickTracker.getClickInfo();
                    // The record is built before any network call, so its coordinates reflect the
                    // tap or shake that started the task.
                    BidRecord clickObject  = getAdClickObj();

                    if (AdRequestUtil.isNotEmpty(responseJson.optString("url"))) {
                        List<String> clickUrls = new ArrayList<>();
                        for (AdConfig.AdConfigItem item : adData.getTrackers()) {
                            if (item.getType() == 11) {
                                clickUrls.addAll(item.getUrls());
                            } else if (item.getType() == 104) {
                                for (String url : item.getUrls()) {
                                    clickUrls.add(url + "&ishc=1");
                                }
                            }
                        }

                        // Click mode 1 resolves the real download link through a blocking HTTP
                        // call. The task therefore moves itself to the pool thread first when it is
                        // started on the main thread. The result adds appDownLoadUrl and gdt_id to the click info and
                        // sets the click id on the record.
                        if (adData.getClickMode() == 1) {
                            String url=adData.getClickUrl();
                            OkHttpClient client = HttpClient.apiClient();

                            Request request = new Request.Builder()
                                    .url(url)
                                    .build();

                            // Synchronous OkHttp call. A success response must hold data.dstlink
                            // and data.clickid; if either is missing getString throws, the outer
                            // catch logs it, and no click is reported. A non-success response
                            // leaves the click info unchanged.
                            Response res = client.newCall(request).execute();
                            if (res.isSuccessful()) {
                                JSONObject result = new JSONObject(res.body().string());
                                JSONObject dataObj = result.getJSONObject("data");
                                String dstlink = dataObj.getString("dstlink");
                                String gdtClickId = dataObj.getString("clickid");
                                responseJson.put("appDownLoadUrl",dstlink);
                                responseJson.put("gdt_id",gdtClickId);
                                clickObject.setClickId(gdtClickId);
                            }
                        }
                        // Trackers are reported on the current thread, which is the pool thread in
                        // click mode 1. The handler and dialog below run on the main thread.
                        AdRequestUtil.reportClickUrls(hostContext, clickUrls, adData.getDisplayType()+"", clickObject);
                        TaskExecutor.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String response = AdRequestUtil.handleDownloadClick(hostContext,responseJson,clickObject);
                                    adView.getListener().onAdClick(response);
                                    if (downloadDialogEnabled) {
                                        showDownloadDialog(responseJson,clickObject, appName, versionName, developerInfo, permissionInfo, privacyContentStr, imageUrl);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Jump flow: reports trackers and forwards the click result to the listener on the thread
        // that runs it.
        jumpClickTask = new Runnable() {
            public void run() {
                try {
                    JSONObject responseJson=clickTracker.getClickInfo();
                    if (AdRequestUtil.isNotEmpty(responseJson.optString("url"))) {
                        List<String> clickUrls = new ArrayList<>();
                        for (AdConfig.AdConfigItem item : adData.getTrackers()) {
                            if (item.getType() == 11) {
                                clickUrls.addAll(item.getUrls());
                            } else if (item.getType() == 104) {
                                for (String url : item.getUrls()) {
                                    clickUrls.add(url + "&ishc=1");
                                }
                            }
                        }
                        // getAdClickObj is called twice here. The first call clears shakeValues,
                        // so only the record passed to reportClickUrls carries shake data.
                        AdRequestUtil.reportClickUrls(hostContext, clickUrls, adData.getDisplayType()+"", getAdClickObj());
                        adView.getListener().onAdClick(AdRequestUtil.handleClick(hostContext, responseJson,  adData.getDisplayType()+"", getAdClickObj()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Builds a click record from the host's absolute tap coordinates, the host size, the tap
     * duration and the render delay. Invalid JSON returns null. A number that cannot be parsed is
     * not caught here and reaches the caller's catch.
     */
    private BidRecord getAdClickObj() {
        BidRecord adClickObj = null;
        try {
            JSONObject jsonObject = new JSONObject(adView.getAbsoluteCoord());
            adClickObj = new BidRecord(
                    adId, Integer.parseInt(jsonObject.optString("down_x")), Integer.parseInt(jsonObject.optString("down_y")),
                    Integer.parseInt(jsonObject.optString("up_x")), Integer.parseInt(jsonObject.optString("up_y")),
                    adView.getWidth(), adView.getHeight(), adView.getClickDuration(), showTime - requestTime);

            if (shakeTriggered && shakeValues != null) {
                adClickObj.setShakeType(1);
                // Shake readings are scaled by 100 and cut to int; for example 1.234 becomes 123.
                adClickObj.setShakeX((int) (shakeValues[0] * 100));
                adClickObj.setShakeY((int) (shakeValues[1] * 100));
                adClickObj.setShakeZ((int) (shakeValues[2] * 100));
                shakeValues = null;
            }
        } catch (JSONException e) {
            CloudLog.warn(e);
        }
        return adClickObj;
    }





    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Pauses the fallback skip countdown while the dialog is open. The listener is set after show,
     * and when the dialog closes the countdown resumes a second later from its current value, but
     * only if the fallback is in use.
     */
    public final void showDownloadDialog(final JSONObject responseJson,final BidRecord object, String appName, String versionName, String developerInfo, String permissionInfo, String privacyContentStr, String imageUrl) {
        // 暂停跳过倒计时
        uiHandler.removeCallbacks(skipCountdownTask);

        if (downloadDialog == null)
            downloadDialog = new PermissionDialog(hostContext);
        downloadDialog.setAppInfo(appName, versionName, developerInfo, permissionInfo, privacyContentStr, imageUrl)
                .setAdData(responseJson,object).show();

        // 恢复倒计时
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (skipCountdownActive) {
                    uiHandler.postDelayed(skipCountdownTask, 1000);
                }
            }
        });
    }

    public void setShakeEnable(boolean enable) {
        shakeEnabled = enable;
    }

    public void setShakeLevel(int level) {
        shakeLevel = level;
    }

    /**
     * 是否显示下载确认框
     */
    public void setShowDownLoadDialog(boolean enable) {
        downloadDialogEnabled = enable;
    }

    /**
     * Runs once: it notifies the listener, stops the countdown animation and puts the skip counter
     * back to 5.
     */
    public final void dismissAd() {
        if (!dismissed && adView != null) {
            dismissed = true;
            adView.getListener().onAdDismissed();
            if (countDownView != null) {
                countDownView.resetAnimation(); // 停止动画
            }
            skipCountdown = 5; // 重置倒计时时间
        }
    }
    /**
     * Builds the skip label on the main thread at the top right with 16dp margins. It starts GONE,
     * and tapping it cancels the fallback countdown and reports a skip rather than a dismissal.
     */
    public final void addSkipTextView(final Context context) {
        if (context == null) return;
        TaskExecutor.postToMain(new Runnable() {
            @Override
            public void run() {
                skipText = new TextView(context);
                skipText.setGravity(Gravity.CENTER);
                skipText.setText("跳过 " + skipCountdown);
                skipText.setTextColor(Color.WHITE);
                skipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                skipText.setGravity(Gravity.CENTER);
                skipText.setPadding(DisplayUtils.dpToPx(context, 12),
                                    DisplayUtils.dpToPx(context, 6),
                                    DisplayUtils.dpToPx(context, 12),
                                    DisplayUtils.dpToPx(context, 6));

                AdRequestUtil.applyTranslucentBackground(context, skipText);
                skipText.setVisibility(View.GONE);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.setMargins(0, DisplayUtils.dpToPx(context, 16), DisplayUtils.dpToPx(context, 16), 0);
                skipText.setLayoutParams(lp);
                // A new TextView has no parent, so this only matters if the label was already
                // attached elsewhere.
                if (skipText.getParent() != null) {
                    ((ViewGroup) skipText.getParent()).removeView(skipText);
                }
                addView(skipText);
                skipText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uiHandler.removeCallbacks(skipCountdownTask);
                        adView.getListener().onAdSkip();
                    }
                });
            }
        });
    }
    /**
     * Created only when the GIF library is present. It shares the image view's full-size
     * parameters and is added after it, so it draws above the image.
     */
    public final void addGifImageView(){
        if(AdCacheUtil.isGifAvailable()){
            gifView=new GifImageView(hostContext);

            gifView.setScaleType(ScaleType.FIT_XY);

            addView(gifView,imageParams);
        }
    }
}
