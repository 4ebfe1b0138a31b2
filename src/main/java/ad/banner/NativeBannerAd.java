/*
 * Runs a self-refreshing native banner inside a CAdView. loadTask fetches one bid on
 * CAdView.MTHREADPOOL, stores its creative and tracking data and downloads its image into bitmap.
 * refreshTask, posted on adView.mHandler, polls for that bitmap, shows it and starts the next
 * load; the two share pending and errorCount. createBannerView builds two alternative layouts, a
 * thin strip for very wide images and an icon-with-text row for the rest, and refreshTask reveals
 * one of them per image. bindTouchView ties the shown layout to touch recording, a one-time
 * impression report and handleClick, which sends click trackers and informs the listener.
 */
package ad.banner;

import ad.sdk.core.util.DeviceUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.open.ad.R;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeBannerAd {

    /**
     * Full-size FIT_XY image that the constructor places inside adView; in the thin layout
     * refreshTask puts the scaled, rounded banner image here, and once createBannerView has placed
     * adView in contentRow it shows inside the strip.
     */
    public ImageView backgroundView;
    public Context context;
    public CAdView adView;

    /**
     * True from the start of a load until its image is shown or the load ends without an image.
     * refreshTask starts no new load while it is set, and handleClick ignores clicks while it is
     * set before the first onAdReady.
     */
    public boolean pending;


    /**
     * Counts consecutive failed loads. A bid that arrives resets it to 0; once it reaches
     * AdCacheUtil.defaultCapacity while no load is pending, refreshTask reports failure and stops
     * rescheduling.
     */
    public int errorCount = 0;


    /**
     * Image downloaded by loadTask and consumed by refreshTask, which sets it back to null after
     * showing it so that the next poll starts a new load.
     */
    public Bitmap bitmap;
    /**
     * Requested size in dp; loadTask converts it to pixels with AdRequestUtil.dpToPx for the ad
     * request.
     */
    public int adWidth;
    public int adHeight;


    public String iconUrl;
    public String imageUrl;
    public String ctaText;
    public String title;
    public String adTitle;
    public String advertiserName;
    public String landingUrl;
    public String requestId;


    /**
     * Ad description from the last bid. In the thin layout it goes into titleView; in the icon
     * layout it takes precedence over title in descView.
     */
    public String sessionData="";

    /**
     * bannerWidth is adView.bannerWidth when that is positive, else screenWidth; createBannerView
     * derives bannerHeight from it.
     */
    public int bannerWidth;
    public int bannerHeight;

    /**
     * Pixel size of the image area inside contentRow; refreshTask scales thin images to exactly
     * this size.
     */
    public int contentWidth;
    public int contentHeight;

    public RelativeLayout imageContainer;
    public RelativeLayout textContainer;
    public TextView titleView;
    public TextView descView;
    public ImageView adLogoView;
    public ImageView largeCloseView;
    public ImageView iconView;
    public RelativeLayout.LayoutParams iconParams;
    public RelativeLayout.LayoutParams textGroupParams;
    public LinearLayout linearContainer;
    public LinearLayout contentRow;
    public ImageView smallCloseView;
    public RelativeLayout infoRow;
    /**
     * Smaller of the display width and height in pixels, set by createBannerView, so the layouts
     * use the short side even in landscape.
     */
    public int screenWidth;


    /**
     * Timestamps and coordinates of the last ACTION_DOWN and ACTION_UP on touchView, recorded by
     * bindTouchView's listener and sent with each click report.
     */
    public long upTime;
    public long downTime;
    public float upX;
    public float upY;
    public float downX;
    public float downY;
    public RelativeLayout rootView;
    /**
     * Container currently showing the ad, either contentRow or imageContainer. Its size goes into
     * impression and click reports.
     */
    public View touchView;
    public int adStyle;


    /**
     * loadedTime is when the last bid arrived. showBaseTime keeps the previous loadedTime, so
     * handleClick can still measure display time after a newer load has finished.
     */
    public long loadedTime;
    public long showBaseTime;
    /**
     * Bid currently in use. Each successful load replaces it, and impression, click and onAdReady
     * reporting read it.
     */
    public com.open.ad.polyunion.AdConfig.BidInfo adData;


    /**
     * Set by refreshTask each time an image is shown; handleClick uses it as the end point of the
     * reported display duration.
     */
    public long lastShowTime;

    /**
     * Delay in ms before refreshTask's next poll. It doubles after each poll that shows nothing,
     * resets to 2000 after a show, and is set to 30000 while the screen is off.
     */
    public int retryInterval = 2000;

    /**
     * isScreenOn clears this when the screen is off. The first poll with the screen back on then
     * restarts the backoff at 2000 instead of continuing a long wait.
     */
    public boolean screenActive = true;

    /**
     * Runs on adView.mHandler. Each run either shows a ready image and re-posts itself for 28 s,
     * or starts a load if allowed and re-posts itself with exponential backoff.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {

            try {
                // A non-null bitmap means loadTask has finished a download that has not been shown
                // yet.
                if (bitmap != null) {
                    float picRatio = (float) bitmap.getHeight() / (float) bitmap.getWidth();// 图片高宽比　高/宽
                    View touchView = null;
                    // Very wide images, with height under a fifth of width, go in the thin strip
                    // layout. For example, a 640x60 image has ratio 0.094 and is shown there,
                    // while a 300x200 image (0.667) goes to the icon layout.
                    if (picRatio < 0.2f) {
                        linearContainer.setVisibility(View.VISIBLE);
                        infoRow.setVisibility(View.VISIBLE);
                        smallCloseView.setVisibility(View.VISIBLE);
                        imageContainer.setVisibility(View.INVISIBLE);
                        // Scaling to contentWidth x contentHeight makes the image fill the strip's
                        // image area before its corners are rounded with a 5 dp radius.
                        bitmap = Bitmap.createScaledBitmap(bitmap, contentWidth, contentHeight, true);
                        bitmap = AdRequestUtil.roundBitmap(bitmap, (int) (5 * DeviceUtils.getScreenMetrics(adView.getMyContext()).density));
                        backgroundView.setImageBitmap(bitmap);
                        //update content
                        if (titleView != null) {
                            titleView.setText(sessionData);
                        }
                        touchView = contentRow;
                    } else {
                        imageContainer.setVisibility(View.VISIBLE);
                        textContainer.setVisibility(View.VISIBLE);
                        largeCloseView.setVisibility(View.VISIBLE);
                        linearContainer.setVisibility(View.INVISIBLE);
                        // The icon is drawn 70 dp high, so its width follows the image aspect. At
                        // density 3 a 300x200 image gives 210 / 0.667 = 315 px.
                        int cutWidth = (int) (70 * DeviceUtils.getScreenMetrics(adView.getMyContext()).density / picRatio);
                        iconView.setImageBitmap(bitmap);
                        iconParams.width = cutWidth;
                        // Text width is what remains of screenWidth after the icon and 86.67 dp of
                        // margins, capped at 202 dp. With screenWidth 1080 and density 3 that is
                        // 1080 - 315 - 260 = 505, below the cap of 606.
                        int availableWidth = screenWidth - cutWidth - (int) (DeviceUtils.getScreenMetrics(adView.getMyContext()).density * 86.67);
                        int max = (int) (202 * DeviceUtils.getScreenMetrics(adView.getMyContext()).density);
                        if (availableWidth > max) {
                            availableWidth = max;
                        }
                        textGroupParams.width = availableWidth;
                        // descView shows the description, falling back to the title when the
                        // description is blank; if both are blank the previous text stays.
                        if (descView != null) {
                            if (AdRequestUtil.isNotBlank(sessionData)) {
                                descView.setText(sessionData);
                            } else if (AdRequestUtil.isNotBlank(title)) {
                                descView.setText(title);
                            }
                        }
                        touchView = imageContainer;
                    }

                    touchView.setBackgroundResource(R.drawable.c_union_banner_back);
                    CloudLog.debug("add native banner ad image success!!!");
                    // Binding makes this container the touchView and starts impression tracking on
                    // it, unless an impression was already recorded.
                    bindTouchView(touchView);
                    // Resetting retryInterval and posting after 28 s makes the next poll come 28 s
                    // after a show. Clearing pending and bitmap then lets that poll start a new
                    // load.
                    lastShowTime = System.currentTimeMillis();
                    retryInterval = 2000;
                    adView.mHandler.postDelayed(this, 28000);

                    pending = false;
                    bitmap = null;
                } else {
                    // A new load starts only when none is in flight and fewer than
                    // AdCacheUtil.defaultCapacity loads in a row have failed. While a load is
                    // pending, this run only reschedules itself.
                    boolean notPending = !pending;
                    boolean underLimit = errorCount < AdCacheUtil.defaultCapacity;
                    if (notPending && underLimit) {
                        if (isScreenOn()) {
                            // prevImpressions keeps the tracking array of the ad being replaced
                            // before loadTask builds a new one.
                            prevImpressions = impressionArray;

                            // pending is set before the task is queued, so the next poll cannot
                            // start a second load.
                            pending = true;
                            CAdView.MTHREADPOOL.execute(loadTask);
                            // The screen has come back on after an off period, so the backoff
                            // restarts from 2000 ms.
                            if (!screenActive) {
                                retryInterval = 2000;
                                screenActive = true;
                            }
                        } else {
                            // With the screen off nothing is loaded; the wait becomes 30 s, then
                            // 60 s, 120 s and so on after doubling.
                            retryInterval = 30000;
                        }

                    } else if (!pending) {
                        // Reached when idle with errorCount at the limit. The failure is reported
                        // once, and the task removes itself and returns without re-posting, which
                        // ends the refresh cycle.
                        CloudLog.debug("error counts === nativeBannerErrorCounts === " + AdCacheUtil.defaultCapacity + "  return....! ");
                        adView.mHandler.removeCallbacks(this);
                        adView.getListener().onAdFailed("request failed,error code = 444" );
                        return;
                    }

                    // 重新排期，每次等待时间翻倍
                    adView.mHandler.removeCallbacks(this);
                    adView.mHandler.postDelayed(this, retryInterval);
                    retryInterval *= 2;
                }
            } catch (Throwable t) {
                // A throwable raised before a postDelayed call leaves this run without a re-post;
                // it is only logged.
                CloudLog.error(t);
            }
        }
    };
    /**
     * Set once the bound view is first seen visible. Later setupVisibilityTracker calls then
     * return at once, so at most one impression is reported while it stays set.
     */
    public AtomicBoolean exposed = new AtomicBoolean(false);
    public VisibilityTracker visibilityTracker;
    public String slotId;
    /**
     * True until the first load that yields ad data posts onAdReady; handleClick also reads it.
     */
    public boolean notifyReady = true;

    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * impressionArray holds one JSON object with the current bid id and its impression and click
     * URLs, rebuilt by each successful load. prevImpressions keeps the array from before the
     * latest load started.
     */
    public JSONArray prevImpressions = new JSONArray();
    public JSONArray impressionArray = new JSONArray();//存放bid impression
    /**
     * Holds the click configuration for the current bid. loadTask sets it through setBidInfo, and
     * handleClick reads it.
     */
    public ClickReporter clickTracker = new ClickReporter();

    /**
     * Creates the full-size backgroundView inside adView and starts the first load at once on the
     * thread pool. pending is set so refreshTask does not start a second load.
     */
    public NativeBannerAd(Context context, CAdView adView, String slotId, int adWidth, int adHeight) {

        this.context = context;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.adView = adView;
        this.slotId = slotId;
        if (backgroundView == null) {
            backgroundView = new ImageView(adView.getMyContext());
            backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
            backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            adView.addView(backgroundView);
        }

        pending = true;
        CAdView.MTHREADPOOL.execute(loadTask);
    }

    /**
     * Uses PowerManager.isInteractive on API 20 and later and isScreenOn before that. A false
     * result also clears screenActive as a side effect.
     */
    public final boolean isScreenOn() {

        PowerManager pm = (PowerManager) adView.getMyContext().getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= 20) {
            if (pm.isInteractive()) {
                return true;
            }
        } else {
            if (Build.VERSION.SDK_INT < 20) {
                if (pm.isScreenOn()) {
                    return true;
                }
            }
        }
        screenActive = false;
        return false;
    }

    /**
     * The undisplayed bitmap and the child views are released, the refresh callbacks posted on
     * adView.mHandler are removed, and the visibility tracker is destroyed.
     */
    public void destroy() {
        CloudLog.debug("banner view ondestroy");
        // Callbacks are removed first so that a queued refreshTask run cannot act on the views
        // cleared below.
        if (adView != null) adView.mHandler.removeCallbacks(refreshTask);
        releaseTracker();
        // Only a bitmap not yet shown is still held here, because refreshTask sets the field to
        // null after showing one.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (adView != null) adView.removeAllViews();
        if (linearContainer != null) linearContainer.removeAllViews();
        if (imageContainer != null) imageContainer.removeAllViews();

    }

    /**
     * Tells the listener the ad was dismissed; both close buttons call this. If the first call
     * throws, the listener is called once more when adView is non-null, and the error is logged.
     */
    public void dismissAd() {
        try {
            adView.getListener().onAdDismissed();
        } catch (Exception e) {
            if (adView != null) adView.getListener().onAdDismissed();
            CloudLog.error(e);
        }

    }

    /**
     * Watches view through a new VisibilityTracker. The first time the view is in the visible
     * list, its tracking stops, exposed is set, and the URLs of the first type 10 item go through
     * reportMacroUrls with the request id, ad id and touchView size. onAdSwitch and then onAdShow
     * are then posted to the main thread.
     */
    public void setupVisibilityTracker(final Context context, final View view) {
        try {
            if (exposed.get()) return;
            visibilityTracker = new VisibilityTracker(context.getApplicationContext());
            visibilityTracker.addView(view, 0, null);
            visibilityTracker.setVisibilityListener(new VisibilityTracker.VisibilityListener() {
                @Override
                public void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews) {
                    if (visibleViews != null) {
                        try {
                            for (int i = 0; i < visibleViews.size(); i++) {
                                if (visibleViews.get(i) == view && visibilityTracker != null) {
                                    // Removing the view first keeps a later visibility pass from
                                    // counting the same impression again.
                                    visibilityTracker.removeView(view);

                                    exposed.set(true);
                                    List<String> impressions = new ArrayList<>();
                                    // Only the first item of type 10 is used, because the loop
                                    // stops there.
                                    for (com.open.ad.polyunion.AdConfig.AdConfigItem refer : adData.getTrackingList()) {
                                        if (refer.getType() == 10) {//10 for impression
                                            impressions.addAll(refer.getUrls());
                                            break;
                                        }
                                    }

                                    //曝光上报宏链接
                                    AdRequestUtil.reportMacroUrls(NativeBannerAd.this.context, impressions, requestId, adData.getAdId() + "", touchView.getWidth(), touchView.getHeight());
                                    TaskExecutor.postToMain(new Runnable() {
                                        @Override
                                        public void run() {

                                            adView.getListener().onAdSwitch();
                                            adView.getListener().onAdShow();
                                        }
                                    });

                                    // The tracker is destroyed once its one impression has been
                                    // reported.
                                    releaseTracker();
                                }
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }

                    }
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Click handler for both layouts. It must run on the main thread, otherwise the process exits.
     * Clicks are dropped while the first load is still pending before onAdReady, when no view is
     * bound, or when the click config has no url.
     */
    public void handleClick(View view) {
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        if (!mainThread) {
            System.err.println("需在UI线程中调用该方法！");
            System.exit(-1);
        }
        if (notifyReady && pending || touchView == null)
            return;
        JSONObject clickConfig = clickTracker.getClickConfig();
        if (!AdRequestUtil.isNotBlank(clickConfig.optString("url"))) return;
        int dx = (int) downX;
        int dy = (int) downY;
        int ux = (int) upX;
        int uy = (int) upY;

        // pressTime is the gap between the last ACTION_DOWN and ACTION_UP on touchView.
        long pressTime = upTime - downTime;

        long duration = 0;
        long time = lastShowTime;
        // Display time runs from the load that produced the ad to its last show. If a newer load
        // finished after that show, showBaseTime holds the earlier load time instead. For example,
        // loaded at 1000, shown at 1500 and reloaded at 2000 gives 1500 - 1000 = 500.
        if (time - loadedTime > 0) {
            duration = time - loadedTime;
        } else {
            duration = time - showBaseTime;
        }

        BidRecord adReport = new BidRecord(requestId, dx, dy, ux, uy, touchView.getWidth(), touchView.getHeight(), pressTime, duration);
        List<String> clickUrlStrings = new ArrayList<>();
        // Click URLs are all type 11 URLs plus every type 104 URL with &ishc=1 appended, the same
        // list loadTask builds.
        for (com.open.ad.polyunion.AdConfig.AdConfigItem refer : adData.getTrackingList()) {
            if (refer.getType() == 11) {//11 for click
                clickUrlStrings.addAll(refer.getUrls());
            } else if (refer.getType() == 104) {
                List<String> clickTrackings = refer.getUrls();
                for (String url : clickTrackings) {
                    clickUrlStrings.add(url + "&ishc=1");
                }
            }
        }

        // Trackers are sent with the ad id and BidRecord first; then the result of handleAction is
        // passed to onAdClick.
        AdRequestUtil.reportAll(context, clickUrlStrings, adData.getAdId() + "", adReport);
        adView.getListener().onAdClick(AdRequestUtil.handleAction(context, clickConfig, adData.getAdId() + "", adReport));
    }

    /**
     * Destroys and drops the tracker; when none exists the call does nothing.
     */
    public final void releaseTracker() {
        if (visibilityTracker != null) {
            visibilityTracker.destroy();
            visibilityTracker = null;
        }
    }


    /**
     * Makes view the touchView, starts impression tracking for it and records down and up
     * coordinates and times for click reports. Returning false lets the view's click listener
     * still receive the event.
     */
    public final void bindTouchView(View view) {
        if (view != null) {
            touchView = view;
            setupVisibilityTracker(context, touchView);
            touchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            upX = event.getX();
                            upY = event.getY();
                            upTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getX();
                            downY = event.getY();
                            downTime = System.currentTimeMillis();
                            break;

                    }

                    return false;
                }
            });
        }
    }

    /**
     * Builds the root that holds both layouts only once; later calls recompute screenWidth and
     * return the same root. imageContainer holds the icon layout and linearContainer the thin
     * strip. Their text and close views start hidden, and linearContainer stays INVISIBLE until
     * refreshTask picks a layout.
     */
    public RelativeLayout createBannerView() {

        screenWidth = DeviceUtils.getScreenMetrics(adView.getMyContext()).widthPixels;
        int y = DeviceUtils.getScreenMetrics(adView.getMyContext()).heightPixels;
        // screenWidth ends as the smaller of the two display dimensions.
        if (screenWidth < y) {
            screenWidth = screenWidth;
        } else {
            screenWidth = y;
        }
        float sWidth = DeviceUtils.getScreenMetrics(adView.getMyContext()).density;


        if (rootView != null) {
            return rootView;
        }
        rootView = new RelativeLayout(adView.getMyContext());
        //----------------------------图片-----------------------------

        if (imageContainer == null) {
            imageContainer = new RelativeLayout(adView.getMyContext());
            // The icon layout is screenWidth wide and 100.2 dp high, pinned to the bottom of the
            // root.
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (100.2 * sWidth));
            imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageContainer.setLayoutParams(imageLayoutParams);

            //背景icon
            iconView = new ImageView(adView.getMyContext());
            iconParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (70 * sWidth));
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            iconParams.setMargins((int) (10.3 * sWidth), (int) (19.67 * sWidth), (int) (24.3 * sWidth), 0);
            iconView.setLayoutParams(iconParams);
            // View.generateViewId exists only from API 17. Older versions use AdRequestUtil.nextSequence,
            // which is needed for the RIGHT_OF rule below.
            if (Build.VERSION.SDK_INT < 17) {
                iconView.setId(AdRequestUtil.nextSequence());
            } else {
                iconView.setId(View.generateViewId());
            }
            imageContainer.addView(iconView);

            textContainer = new RelativeLayout(adView.getMyContext());
            textGroupParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (100.2 * sWidth));
            textGroupParams.setMargins(0, 0, 0, 0);
            // textContainer sits right of the icon, which is why iconView needs an id before this
            // rule.
            textGroupParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
            textContainer.setLayoutParams(textGroupParams);
            //title
            descView = new TextView(adView.getMyContext());
            // Two lines with an end ellipsis; width is capped at 202 dp, the same cap refreshTask
            // applies to textGroupParams.
            descView.setLines(2);
            descView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));//设置省略的位置
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (15 * sWidth));
            descView.setTextColor(Color.parseColor("#242424"));
            descView.setMaxWidth((int) (202 * sWidth));
            RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            textLayoutParams.setMargins(0, (int) (25 * sWidth), 0, 0);
            descView.setLayoutParams(textLayoutParams);
            //ad
            adLogoView = new ImageView(adView.getMyContext());
            adLogoView.setImageResource(R.drawable.c_union_adicon2);
            RelativeLayout.LayoutParams mLogoParams = new RelativeLayout.LayoutParams(
                    (int) (32 * sWidth), (int) (18 * sWidth));
            mLogoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mLogoParams.setMargins(0, 0, 0, (int) (10.3 * sWidth));
            adLogoView.setLayoutParams(mLogoParams);


            textContainer.addView(descView);
            textContainer.addView(adLogoView);


            imageContainer.addView(textContainer);

            largeCloseView = new ImageView(adView.getMyContext());
            largeCloseView.setImageResource(R.drawable.c_union_banner_close2);
            RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(
                    (int) (32 * sWidth), (int) (32 * sWidth));
            closeLayoutParams.setMargins((int) (20 * sWidth), (int) (9.3 * sWidth), 0, 0);
            closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            largeCloseView.setLayoutParams(closeLayoutParams);
            largeCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAd();
                }
            });

            imageContainer.addView(largeCloseView);

            imageContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick(v);
                }
            });

            textContainer.setVisibility(View.INVISIBLE);
            largeCloseView.setVisibility(View.INVISIBLE);
        }
        //---------------------------图文---------------------------------------------

        if (linearContainer == null) {
            contentRow = new LinearLayout(adView.getMyContext());
            contentRow.setOrientation(LinearLayout.VERTICAL);
            // The strip width comes from adView.bannerWidth when positive, else from screenWidth.
            int width = adView.bannerWidth;
            if (width > 0) {
                bannerWidth = width;
            } else {
                bannerWidth = screenWidth;
            }
            // The image height follows the slot's cached height/width ratio (default 120/800) or
            // 0.15, applied to the width left after 25.3 dp, plus 50 dp. At density 3 and width
            // 1080: (1080 - 75) * 0.15 = 150 after truncation, plus 150 gives 300 px.
            JSONObject jsonSize = AdCacheUtil.jsonCache.get(slotId);
            if (jsonSize != null) {
                int sw = jsonSize.optInt("width", 800);
                int sh = jsonSize.optInt("height", 120);
                bannerHeight = (int) ((bannerWidth - (int) (25.3 * sWidth)) * ((float) sh / (float) sw)) + (int) (50 * sWidth);
            } else {
                bannerHeight = (int) ((bannerWidth - (int) (25.3 * sWidth)) * 0.15f) + (int) (50 * sWidth);
            }

            linearContainer = new LinearLayout(adView.getMyContext());
            //小广告容器
            int mwidth = (int) (5.67 * sWidth);
            RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight + mwidth);
            contentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            linearContainer.setOrientation(LinearLayout.HORIZONTAL);
            linearContainer.setLayoutParams(contentLayoutParams);

            LinearLayout.LayoutParams bgLayoutParams = new LinearLayout.LayoutParams(
                    bannerWidth, bannerHeight);
            bgLayoutParams.gravity = Gravity.TOP;
            bgLayoutParams.topMargin = mwidth;
            contentRow.setLayoutParams(bgLayoutParams);
            // contentWidth and contentHeight are the banner size minus the same 25.3 dp and 50 dp
            // used above, giving an image area of 1005 x 150 px in the example.
            contentWidth = bannerWidth - (int) (25.3 * sWidth);
            contentHeight = bannerHeight - (int) (50 * sWidth);
            LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                    contentWidth,
                    contentHeight);
            iconLayoutParams.gravity = Gravity.LEFT;
            iconLayoutParams.setMargins((int) (12.67 * sWidth), (int) (20 * sWidth), 0, (int) (6 * sWidth));
            // adView itself, which holds backgroundView, becomes the image area of the strip, with
            // 12.67 dp left and 20 dp top margins.
            adView.setLayoutParams(iconLayoutParams);
            contentRow.addView(adView);

            //广告文案及图标
            infoRow = new RelativeLayout(adView.getMyContext());
            LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            infoRow.setLayoutParams(infoLayoutParams);
            //title
            titleView = new TextView(adView.getMyContext());
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));//设置省略的位置
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (12 * sWidth));
            titleView.setTextColor(Color.parseColor("#222222"));

            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams((bannerWidth * 1 / 2),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            titleLayoutParams.leftMargin = (int) (12.67 * sWidth);
            titleView.setLayoutParams(titleLayoutParams);

            infoRow.addView(titleView);
            //ad
            ImageView adView = new ImageView(this.adView.getMyContext());
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    (int) (31.67 * sWidth), (int) (18 * sWidth));
            adParams.addRule(RelativeLayout.CENTER_VERTICAL);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            adParams.setMargins(0, 0, (int) (12.67 * sWidth), 0);
            adView.setImageResource(R.drawable.c_union_cp_ad_txt);
            adView.setLayoutParams(adParams);
            infoRow.addView(adView);
            contentRow.addView(infoRow);

            smallCloseView = new ImageView(this.adView.getMyContext());
            smallCloseView.setImageResource(R.drawable.c_union_cp_close_banner);
            LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                    (int) (30 * sWidth), (int) (30 * sWidth));
            closeParams.gravity = Gravity.TOP;
            // A negative left margin equal to its width pulls the small close button back over the
            // top-right corner of contentRow.
            closeParams.leftMargin = -closeParams.width;
            smallCloseView.setLayoutParams(closeParams);
            smallCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAd();
                }
            });
            linearContainer.addView(contentRow);
            linearContainer.addView(smallCloseView);
            contentRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick(v);
                }
            });
            infoRow.setVisibility(View.INVISIBLE);
            smallCloseView.setVisibility(View.INVISIBLE);

        }

        // The root is screenWidth wide and as tall as the strip container, and both containers are
        // aligned to its bottom.
        rootView.addView(linearContainer);//小广告
        rootView.addView(imageContainer);//大广告
        // The strip stays hidden until refreshTask shows a very wide image.
        linearContainer.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(screenWidth, linearContainer.getLayoutParams().height);
        rootView.setLayoutParams(rootLayoutParams);

        return rootView;
    }

    /**
     * Guards loadTask against overlapping runs; getAndSet returns true when a run is already in
     * progress.
     */
    public AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Runs on the thread pool. It requests one banner bid sized in pixels, keeps the first bid,
     * fills the creative and tracking fields, and downloads the image into bitmap for refreshTask.
     * A null response, an empty bid list or an exception reports onAdFailed from this thread,
     * increments errorCount and clears pending.
     */
    public Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            // A concurrent second run returns at once and leaves pending and errorCount unchanged.
            if (requesting.getAndSet(true)) return;
            try {

                com.open.ad.polyunion.AdConfig.BidResponse bid = AdRequestUtil.requestAdData(adView.getContext(), ServerUrls.getSspUrl(), slotId,
                        CAdType.Banner.getValue(),AdRequestUtil.dpToPx(context,adWidth),AdRequestUtil.dpToPx(context,adHeight));

                if (bid == null) {
                    adView.getListener().onAdFailed("no ad returned,error_code: bidResponse is null ");
                    ++errorCount;
                    pending = false;
                    // This early return must release requesting itself, because it skips the reset
                    // at the end.
                    requesting.set(false);
                    return;
                }
                if (bid.getSeatBid().getBidList().size() > 0) {
                    CloudLog.info("data success");

                    com.open.ad.polyunion.AdConfig.BidInfo resData = bid.getSeatBid().getBidList().get(0);
                    adData = resData;
                    requestId = bid.getRequestId();
                    // The previous load time moves to showBaseTime before loadedTime is updated;
                    // handleClick uses both.
                    showBaseTime = loadedTime;
                    loadedTime = System.currentTimeMillis();

                    //图文广告加载的数据构建
                    adStyle = adData.getAdStyle();
                    advertiserName = adData.getCreative().getName();
                    iconUrl = adData.getCreative().getIconUrl();
                    imageUrl = adData.getCreative().getImageUrl();
                    ctaText = adData.getCreative().getCtaText();
                    landingUrl = adData.getCreative().getLandingUrl();
                    adTitle = adData.getCreative().getAdTitle();
                    // impressionArray is rebuilt from scratch so that it holds only the current
                    // bid's URLs.
                    impressionArray = new JSONArray();
                    List<String> impressionUrls = new ArrayList<>();
                    List<String> clickUrls = new ArrayList<>();
                    for (com.open.ad.polyunion.AdConfig.AdConfigItem refer : adData.getTrackingList()) {
                        if (refer.getType() == 10) {//10 for impression
                            impressionUrls.addAll(refer.getUrls());
                        } else if (refer.getType() == 11) {//11 for click
                            clickUrls.addAll(refer.getUrls());
                        } else if (refer.getType() == 104) {
                            for (String url : refer.getUrls()) {
                                clickUrls.add(url + "&ishc=1");
                            }
                        }
                    }

                    impressionArray.put(new JSONObject()
                            .put("id", adData.getBidId()) //此处为bid model
                            .put("impression", new JSONArray(impressionUrls))
                            .put("click", new JSONArray(clickUrls)));
                    CloudLog.debug("impressionAndClickArray ="+impressionArray.toString());

                    // The main image URL is preferred, with the first entry of the image list as
                    // fallback; when both are empty, an empty URL is passed to downloadBitmap.
                    String imageUrl = "";
                    if (!adData.getImage().getUrl().isEmpty()){
                        imageUrl =adData.getImage().getUrl();
                    }else if (!adData.getImageList().isEmpty()){
                        imageUrl = adData.getImageList().get(0).getUrl();
                    }
                    bitmap = AdRequestUtil.downloadBitmap(imageUrl, HttpClient.getTimeoutClient());
                    sessionData = adData.getDescription();
                    title = adData.getTitle();
                    clickTracker.setBidInfo(adData);
                    // Without an image refreshTask has nothing to show, so pending is cleared and
                    // the next poll may load again. errorCount is still reset because the bid
                    // itself arrived.
                    if (bitmap == null) {
                        pending = false;
                    }
                    errorCount = 0;

                } else {
                    adView.getListener().onAdFailed("no ad returned,error_code: BidList is null ");
                    ++errorCount;
                    pending = false;

                }

                // onAdReady is sent only once, after the first load that has returned ad data.
                if (notifyReady && adData != null) {
                    //刷新完成后，通知开发者可以展示了
                    TaskExecutor.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            AdInfo adInfo = new AdInfo();

                            adInfo.code = adData.getAdId();
                            adInfo.title = adData.getImage().getUrl();
                            adInfo.description = adData.getDescription();
                            adInfo.imageUrl = adData.getTitle();
                            adInfo.iconUrl = adData.getIconUrl();
                            adInfo.clickUrl = adData.getClickUrl();
                            adInfo.channel = adData.getChannel();

                            adView.getListener().onAdReady(adInfo);
                        }
                    });

                    notifyReady = false;
                }
            } catch (Exception e) {
                // An exception counts as a failed load only when adView is set; either way
                // requesting is reset below.
                if (adView != null) {
                    adView.getListener().onAdFailed("no ad returned!!");
                    ++errorCount;
                    pending = false;

                }
                CloudLog.error(e);
            }
            requesting.set(false);
        }
    };
}
