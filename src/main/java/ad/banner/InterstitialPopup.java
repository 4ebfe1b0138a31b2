/*
 * Shows a native interstitial ad as a full-screen PopupWindow over an Activity and closes it after
 * a countdown. show() first releases any earlier popup. It then runs prepareAd, which binds
 * adData, loads the two bitmaps, the countdown seed, the decor-view anchor and the 245dp width,
 * and picks one of six layout builders by adType. showExpress instead hosts a view the ad item
 * supplies. Every builder installs the same dismiss listener, so closings by button, countdown or
 * release end in onPopupDismiss, which cancels handler work and notifies the ad object's listener.
 * The countdown is autoCloseTask, ticking once a second on the static main-thread handler.
 */
package ad.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.open.ad.R;

import ad.report.util.AdLog;
import ad.report.util.AdUtil;
import ad.report.util.DisplayUtils;
import app.ad.natives.NativeInterstitialAd;

import java.lang.reflect.Method;

public class InterstitialPopup {

    /**
     * Popup currently on screen, or null; each show builder creates a fresh one, and release,
     * onPopupDismiss and destroy drop it.
     */
    public PopupWindow popupWindow;
    /**
     * Countdown label of the current layout; autoCloseTask writes to it only while it is non-null,
     * and it is hidden for non-clickable ads.
     */
    public TextView timeText;
    /**
     * Set by prepareAd from data.getIcon() and data.getImage(); the builders overwrite them with
     * the scaled main image and the cropped or rounded logo.
     */
    public Bitmap mainBitmap,logoBitmap;
    /**
     * Ad object whose listener gets onAdDismissed when the popup is dismissed.
     */
    public NativeInterstitialAd adObject;
    /**
     * Item being shown; used to report a close and to register clickable views, so it must be set
     * before either happens.
     */
    public NativeAdItem adData;
    /**
     * Decor view of the activity, used as the anchor for showAtLocation; only prepareAd assigns
     * it, so the showTypeN builders need prepareAd to have run.
     */
    public ViewGroup rootView;
    /**
     * Width in pixels the main image is scaled to, 245dp converted for the activity's display.
     */
    public int popupWidth;

    /**
     * Application context handed to the countdown's final onCloseClick; show fills it only when
     * null, and onCloseClick, release and destroy clear it.
     */
    public Context appContext;
    /**
     * Static, so one handler is shared by every instance and each constructor replaces it; it
     * posts onto the main looper, so the countdown runs on the UI thread.
     */
    public static Handler handler;
    /**
     * Seconds left in the countdown, seeded from data.getPosition() and decremented once per tick.
     */
    public int remainingSeconds;

    public InterstitialPopup() {
        //防止在非UI线程初始化
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Dismisses a showing popup before dropping references; dismissing runs the dismiss listener,
     * so onPopupDismiss still sees the old adObject and notifies it. Unlike destroy it does not
     * clear the handler itself, and any exception is swallowed.
     */
    public void release() {
        try {
            if(popupWindow!=null){
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
            adObject = null;
            timeText = null;
            adData = null;
            popupWindow = null;
            appContext = null;
        } catch (Exception e) {
        }
    }

    /**
     * Countdown tick. With remainingSeconds 3 and the first post 200 ms after showing, the label
     * reads 3, 2, 1 and 0 at about 0.2, 1.2, 2.2 and 3.2 s; on the tick that shows 0 the value
     * drops to -1 and the popup closes.
     */
    public Runnable autoCloseTask = new Runnable() {
        @Override
        public void run() {
            //更新倒计时文本
            if(timeText!=null){
                timeText.setText(remainingSeconds + "秒后自动关闭");
            }
            remainingSeconds--;
            // After the decrement, a value of 0 still schedules one more tick, which shows 0 and
            // then closes.
            if (remainingSeconds > -1) {
                //1秒安排一次
                handler.removeCallbacks(this);
                handler.postDelayed(this, 1000);
            } else {
                // Closes with fromClick false, so no close report is sent; appContext is passed
                // because the task holds no activity.
                onCloseClick(appContext, false);
            }
        }
    };

    /**
     * Final step of every dismissal, run from the dismiss listener each builder installs. It
     * cancels everything queued on the shared static handler, including the countdown, then tells
     * the ad object's listener the ad was dismissed. adObject is kept, and exceptions are
     * swallowed.
     */
    public final void onPopupDismiss(Activity activity) {
        AdLog.debug("onPopupWindowDismiss invoke");
        try {
            //恢复页面
            AdRequestUtil.restoreWindow(activity);
            if (handler != null) {
                // Without this the countdown could keep ticking and call onCloseClick after the
                // popup is gone; the handler is static, so tasks posted by other instances are
                // cleared too.
                handler.removeCallbacksAndMessages(null);
            }
             //回调
            if(adObject!=null){
                adObject.getListener().onAdDismissed();
            }
            popupWindow = null;
            timeText = null;
            adData = null;
        } catch (Exception exception) {
        }
    }

    /**
     * Entry point for image-based layouts. adType 1 to 6 selects showType0 to showType5; any other
     * value, or a failed prepareAd, shows nothing. Exceptions from the whole sequence are
     * swallowed without logging.
     */
    public void show(Activity activity,NativeInterstitialAd adObject, int adType,NativeAdItem data) {
        try {
            // Clears the previous popup before its fields are overwritten; it must come before
            // prepareAd, which writes adData and the other fields that release resets.
            release();//先释放
            if(appContext==null){
                // A null activity leaves appContext null, and prepareAd then rejects it because
                // null is not an Activity.
                appContext = activity==null?null : activity.getApplicationContext();
            }
            this.adObject = adObject;
            // prepareAd supplies rootView, popupWidth, both bitmaps and remainingSeconds, which
            // every builder reads.
            if (prepareAd(activity,data)) {
                switch (adType){
                    case 1:
                        showType0(activity, data);
                        break;
                    case 2:
                        showType1(activity, data);
                        break;
                    case 3:
                        showType2(activity, data);
                        break;
                    case 4:
                        showType3(activity, data);
                        break;
                    case 5:
                        showType4(activity, data);
                        break;
                    case 6:
                        showType5(activity, data);
                        break;
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Entry point for ads that bring their own view; skips prepareAd and goes straight to
     * showExpressAd. A null context throws inside the try and is logged.
     */
    public void showExpress(Context activity,NativeInterstitialAd adObject,NativeAdItem data) {
        try {
            release();//先释放
            if(appContext==null){
                appContext = activity.getApplicationContext();
            }
            this.adObject = adObject;
            showExpressAd(activity,data);
        } catch (Exception exception) {
            AdLog.error(exception);
        }
    }

    /**
     * Only makes the content invisible; the popup stays showing, focusable and touchable. It needs
     * popupWindow to be non-null.
     */
    public void hide() {
        popupWindow.getContentView().setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the express popup: the item's own ad view goes into the container, and the whole
     * container is registered as clickable. A context that is not an Activity, or null data,
     * returns without showing anything.
     */
    public final void showExpressAd(Context activity, NativeAdItem data) {
        if (!(activity instanceof Activity)) {
            return;
        }
        if (data != null) {
            this.adData = data;
            // The countdown is seeded here because this path does not go through prepareAd.
            remainingSeconds = data.getPosition();
            final Activity fActivity = (Activity) activity;
            ViewGroup rootView = (ViewGroup) fActivity.getWindow().getDecorView();
            RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.c_poly_native_interstial_ad_express, null);
            LinearLayout container = (LinearLayout) contentView.findViewById(R.id.c_poly_main_container);
            timeText = (TextView) contentView.findViewById(R.id.c_poly_time_tv);
            //不可点击 不显示倒计时
            if(!data.isClickable()){
                timeText.setVisibility(View.GONE);
            }
            if (data.getAdView() != null) {
                // -2, -2 are WRAP_CONTENT for both dimensions; nothing is added if the item has no
                // view, though the popup is still shown.
                container.addView(data.getAdView(), new LinearLayout.LayoutParams(-2, -2));
            }
            // -1, -1 are MATCH_PARENT, so the popup covers the whole window; the final true makes
            // it focusable.
            popupWindow = new PopupWindow(contentView, -1, -1, true);
            //整个弹窗可触摸
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            //设置透明背景
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            //设置区域外可点击
            popupWindow.setOutsideTouchable(true);
            // Routes every way this popup can close into onPopupDismiss with the captured
            // activity.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onPopupDismiss(fActivity);
                }
            });
            // Returning true for ACTION_OUTSIDE consumes those touches here, so they do not reach
            // the popup's own handling.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //代表了窗口外的事件，只有当窗口对于焦点不可用或者是不可触摸的时候才会发生。
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE;
                }
            });
            //关闭触摸模态
            setTouchModal(popupWindow, false);
            try {
                // If showing throws, click registration and the countdown are skipped and the
                // error is logged.
                popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                //注册可点击区域
                registerClickable(container);
                // Non-clickable ads get neither a visible timer nor an automatic close.
                if (data.isClickable()) {
                    //开始安排自动关闭
                    handler.postDelayed(autoCloseTask, 200);
                }
            } catch (Exception e) {
                AdLog.error(e);
            }
        }
    }

    /**
     * Layout with main image, circular logo, title, description and an action banner; the banner
     * is the view passed when registering clicks.
     */
    public void showType0(final Activity activity, NativeAdItem data) {
        FrameLayout contentView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.c_poly_native_interstial_ad_type0, null);
        // Keeps the image's aspect ratio at popupWidth: a 600x400 bitmap with popupWidth 490 gives
        // 490 * 0.6667 = 326.67, truncated to 326.
        int height = (int) (popupWidth * ((float) mainBitmap.getHeight() / mainBitmap.getWidth()));
        mainBitmap = AdRequestUtil.extractThumbnail(mainBitmap, popupWidth, height);
        ImageView mainIV = (ImageView) contentView.findViewById(R.id.c_poly_main_iv);
        mainIV.setImageBitmap(mainBitmap);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.c_poly_close_iv);
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(activity, true);
            }
        });
        ImageView clickBanner = (ImageView) contentView.findViewById(R.id.c_poly_click_bt);
        // Type 2 uses the download2 drawable, any other type check_detail2.
        if (data.getType() == 2) {
            clickBanner.setImageResource(R.drawable.c_poly_native_interstitial_download2);
        } else {
            clickBanner.setImageResource(R.drawable.c_poly_native_interstitial_check_detail2);
        }
        ImageView logoIV = (ImageView) contentView.findViewById(R.id.c_poly_logo_iv);
        if (logoBitmap != null) {
            // The circular copy replaces logoBitmap, so the field holds the cropped image
            // afterwards.
            logoBitmap = AdUtil.cropToCircle(logoBitmap);
            logoIV.setImageBitmap(logoBitmap);
        } else {
            logoIV.setVisibility(View.GONE);
        }
        TextView titleTV = (TextView) contentView.findViewById(R.id.c_poly_title_tv);
        titleTV.setText(data.getTitle());
        TextView descTV = (TextView) contentView.findViewById(R.id.c_poly_desc_tv);
        descTV.setText(data.getDescription());
        timeText = (TextView) contentView.findViewById(R.id.c_poly_time_tv);
        //不可点击 不显示倒计时
        if(!data.isClickable()){
            timeText.setVisibility(View.GONE);
        }
        // Same popup set-up as showExpressAd: full screen, focusable, transparent background,
        // outside touches consumed and touch-modal switched off.
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismiss(activity);
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //代表了窗口外的事件，只有当窗口对于焦点不可用或者是不可触摸的时候才会发生。
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        setTouchModal(popupWindow, false);
        try {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            // Registers the whole content with clickBanner as the third argument.
            registerClickableWithView(contentView, activity, clickBanner);
            if (data.isClickable()) {
                //开始安排自动关闭
                handler.postDelayed(autoCloseTask, 200);
            }
        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    /**
     * Layout with main image and title only; there is no logo or banner, so the content view
     * itself is passed as the third argument when registering clicks.
     */
    public void showType1(final Activity activity, NativeAdItem data) {
        FrameLayout contentView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.c_poly_native_interstial_ad_type1, null);
        int height = (int) (popupWidth * ((float) mainBitmap.getHeight() / mainBitmap.getWidth()));
        mainBitmap = AdRequestUtil.extractThumbnail(mainBitmap, popupWidth, height);
        ImageView mainIV = (ImageView) contentView.findViewById(R.id.c_poly_main_iv);
        mainIV.setImageBitmap(mainBitmap);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.c_poly_close_iv);
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(activity, true);
            }
        });
        TextView titleTV = (TextView) contentView.findViewById(R.id.c_poly_title_tv);
        titleTV.setText(data.getTitle());
        timeText = (TextView) contentView.findViewById(R.id.c_poly_time_tv);
        //不可点击 不显示倒计时
        if(!data.isClickable()){
            timeText.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismiss(activity);
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //代表了窗口外的事件，只有当窗口对于焦点不可用或者是不可触摸的时候才会发生。
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        setTouchModal(popupWindow, false);
        try {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            registerClickableWithView(contentView, activity,contentView);
            if (data.isClickable()) {
                //开始安排自动关闭
                handler.postDelayed(autoCloseTask, 200);
            }
        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    /**
     * Image-only layout with close button and timer; clicks are registered on the content view.
     */
    public void showType2(final Activity activity, NativeAdItem data) {
        FrameLayout contentView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.c_poly_native_interstial_ad_type2, null);
        int height = (int) (popupWidth * ((float) mainBitmap.getHeight() / mainBitmap.getWidth()));
        mainBitmap = AdRequestUtil.extractThumbnail(mainBitmap, popupWidth, height);
        ImageView mainIV = (ImageView) contentView.findViewById(R.id.c_poly_main_iv);
        mainIV.setImageBitmap(mainBitmap);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.c_poly_close_iv);
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(activity, true);
            }
        });
        timeText = (TextView) contentView.findViewById(R.id.c_poly_time_tv);
        //不可点击 不显示倒计时
        if(!data.isClickable()){
            timeText.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismiss(activity);
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //代表了窗口外的事件，只有当窗口对于焦点不可用或者是不可触摸的时候才会发生。
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        setTouchModal(popupWindow, false);
        try {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            registerClickableWithView(contentView, activity,contentView);
            if (data.isClickable()) {
                //开始安排自动关闭
                handler.postDelayed(autoCloseTask, 200);
            }
        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    /**
     * Same fields as showType0, but the logo gets rounded corners of 3.3dp instead of a circular
     * crop.
     */
    public void showType3(final Activity activity, NativeAdItem data) {
        FrameLayout contentView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.c_poly_native_interstial_ad_type3, null);
        int height = (int) (popupWidth * ((float) mainBitmap.getHeight() / mainBitmap.getWidth()));
        mainBitmap = AdRequestUtil.extractThumbnail(mainBitmap, popupWidth, height);
        ImageView mainIV = (ImageView) contentView.findViewById(R.id.c_poly_main_iv);
        mainIV.setImageBitmap(mainBitmap);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.c_poly_close_iv);
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(activity, true);
            }
        });
        ImageView clickBanner = (ImageView) contentView.findViewById(R.id.c_poly_click_bt);
        if (data.getType() == 2) {
            clickBanner.setImageResource(R.drawable.c_poly_native_interstitial_download2);
        } else {
            clickBanner.setImageResource(R.drawable.c_poly_native_interstitial_check_detail2);
        }
        ImageView logoIV = (ImageView) contentView.findViewById(R.id.c_poly_logo_iv);
        if (logoBitmap != null) {
            // The radius is 3.3dp converted to pixels; at density 2 that is 6.6 before dpToPx
            // turns it into an int.
            logoBitmap = AdRequestUtil.roundBitmap(logoBitmap, DisplayUtils.dpToPx(activity,3.3f));
            logoIV.setImageBitmap(logoBitmap);
        } else {
            logoIV.setVisibility(View.GONE);
        }
        TextView titleTV = (TextView) contentView.findViewById(R.id.c_poly_title_tv);
        titleTV.setText(data.getTitle());
        TextView descTV = (TextView) contentView.findViewById(R.id.c_poly_desc_tv);
        descTV.setText(data.getDescription());
        timeText = (TextView) contentView.findViewById(R.id.c_poly_time_tv);
        //不可点击 不显示倒计时
        if(!data.isClickable()){
            timeText.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismiss(activity);
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //代表了窗口外的事件，只有当窗口对于焦点不可用或者是不可触摸的时候才会发生。
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        setTouchModal(popupWindow, false);
        try {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            registerClickableWithView(contentView, activity, clickBanner);
            if (data.isClickable()) {
                //开始安排自动关闭
                handler.postDelayed(autoCloseTask, 200);
            }
        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    /**
     * Layout with main image, circular logo, title and banner but no description; clicks are
     * registered on the content view rather than the banner.
     */
    public void showType4(final Activity activity, NativeAdItem data) {
        FrameLayout contentView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.c_poly_native_interstial_ad_type4, null);
        int height = (int) (popupWidth * ((float) mainBitmap.getHeight() / mainBitmap.getWidth()));
        mainBitmap = AdRequestUtil.extractThumbnail(mainBitmap, popupWidth, height);
        ImageView mainIV = (ImageView) contentView.findViewById(R.id.c_poly_main_iv);
        mainIV.setImageBitmap(mainBitmap);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.c_poly_close_iv);
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(activity, true);
            }
        });
        ImageView logoIV = (ImageView) contentView.findViewById(R.id.c_poly_logo_iv);
        if (logoBitmap != null) {
            // Unlike showType0, the circular copy is shown without being stored back into
            // logoBitmap.
            logoIV.setImageBitmap(AdUtil.cropToCircle(logoBitmap));
        } else {
            logoIV.setVisibility(View.GONE);
        }
        TextView titleTV = (TextView) contentView.findViewById(R.id.c_poly_title_tv);
        titleTV.setText(data.getTitle());
        ImageView clickBanner = (ImageView) contentView.findViewById(R.id.c_poly_click_bt);
        // The test here is type 1, not type 2: type 1 uses check_detail, every other type
        // download, both from the set without the 2 suffix.
        if (data.getType() == 1) {
            clickBanner.setImageResource(R.drawable.c_poly_native_interstitial_check_detail);
        } else {
            clickBanner.setImageResource(R.drawable.c_poly_native_interstitial_download);
        }
        timeText = (TextView) contentView.findViewById(R.id.c_poly_time_tv);
        //不可点击 不显示倒计时
        if(!data.isClickable()){
            timeText.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismiss(activity);
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //代表了窗口外的事件，只有当窗口对于焦点不可用或者是不可触摸的时候才会发生。
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        setTouchModal(popupWindow, false);
        try {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            registerClickableWithView(contentView, activity,contentView);
            if (data.isClickable()) {
                //开始安排自动关闭
                handler.postDelayed(autoCloseTask, 200);
            }
        } catch (Exception e) {
            AdLog.error(e);
        }
    }

    /**
     * Same as showType3 (rounded 3.3dp logo, title, description, banner chosen by type 2) but
     * inflates the type5 layout.
     */
    public void showType5(final Activity activity, NativeAdItem data) {
        FrameLayout contentView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.c_poly_native_interstial_ad_type5, null);
        int height = (int) (popupWidth * ((float) mainBitmap.getHeight() / mainBitmap.getWidth()));
        mainBitmap = AdRequestUtil.extractThumbnail(mainBitmap, popupWidth, height);
        ImageView mainIV = (ImageView) contentView.findViewById(R.id.c_poly_main_iv);
        mainIV.setImageBitmap(mainBitmap);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.c_poly_close_iv);
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(activity, true);
            }
        });
        ImageView clickBanner = (ImageView) contentView.findViewById(R.id.c_poly_click_bt);
        if (data.getType() == 2) {
            clickBanner.setImageResource(R.drawable.c_poly_native_interstitial_download2);
        } else {
            clickBanner.setImageResource(R.drawable.c_poly_native_interstitial_check_detail2);
        }
        ImageView logoIV = (ImageView) contentView.findViewById(R.id.c_poly_logo_iv);
        if (logoBitmap != null) {
            logoBitmap = AdRequestUtil.roundBitmap(logoBitmap, DisplayUtils.dpToPx(activity,3.3f));
            logoIV.setImageBitmap(logoBitmap);
        } else {
            logoIV.setVisibility(View.GONE);
        }
        TextView titleTV = (TextView) contentView.findViewById(R.id.c_poly_title_tv);
        titleTV.setText(data.getTitle());
        TextView descTV = (TextView) contentView.findViewById(R.id.c_poly_desc_tv);
        descTV.setText(data.getDescription());
        timeText = (TextView) contentView.findViewById(R.id.c_poly_time_tv);
        //不可点击 不显示倒计时
        if(!data.isClickable()){
            timeText.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismiss(activity);
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //代表了窗口外的事件，只有当窗口对于焦点不可用或者是不可触摸的时候才会发生。
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        setTouchModal(popupWindow, false);
        try {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            registerClickableWithView(contentView, activity, clickBanner);
            if (data.isClickable()) {
                //开始安排自动关闭
                handler.postDelayed(autoCloseTask, 200);
            }
        } catch (Exception e) {
            AdLog.error(e);
        }
    }



    /**
     * Closes the popup from the close button (fromClick true) or the countdown (false). Only a
     * button close reports through AdEventReporter, with the current channel of the item's
     * response. Dismissing runs onPopupDismiss, and clearing appContext makes the next show take
     * it again from its activity.
     */
    public final void onCloseClick(final Context activity,boolean fromClick) {
        AdLog.debug("onCloseBtnClick invoke: "+fromClick);
        try {
            if (fromClick) {
                if(adData!=null){
                    //上报点击
                    AdEventReporter.getInstance().reportClose(adData.getResponse().getCurrentChannel());
                }
            }
            // close
            if(popupWindow!=null){
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
            appContext = null;
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when the ad can be shown: the context is an Activity, the item and its
     * icon are present, and the fields the builders read are filled.
     */
    public final boolean prepareAd(Activity activity,NativeAdItem data) {
        // checkAndBind returns true on failure, so true here means stop.
        if(checkAndBind(activity,data)){
            return false;
        }
        this.mainBitmap = data.getIcon();
        this.logoBitmap = data.getImage();
        this.remainingSeconds = data.getPosition();
        if (mainBitmap != null) {
            rootView = (ViewGroup) activity.getWindow().getDecorView();
            // 245dp; at a density of 2 that would be 490 px, the width used in the builders'
            // height calculation.
            this.popupWidth = DisplayUtils.dpToPx(activity, 245.0f);
            return true;
        } else {
            return false;
        }
    }

    //检查和绑定
    public final boolean checkAndBind(Context context,NativeAdItem  data){
        // Returns true when the ad must not be shown, logging a warning for a non-Activity
        // context; on success it returns false after storing the item in adData.
        if (!(context instanceof Activity)) {
            AdLog.warn("不能在非Activity下展示插屏");
            return true;
        }
        if(data==null||data.getIcon()==null){
            return true;
        }
        this.adData = data;
        return false;
    }

    /**
     * Called with the express container: registers the group through the item's response, does
     * nothing if the group or adData is null, and swallows any exception.
     */
    public final void registerClickable(ViewGroup viewGroup) {
        try{
            if(viewGroup!=null){
                //注册整个弹窗
                NativeAdItem data = this.adData;
                if(data!=null){
                    data.getResponse().registerNativeClickableView(viewGroup);
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * Variant used by the image layouts: passes the group, the context, the chosen view and null
     * to the response; skipped when the group, adData or context is null, and exceptions are
     * swallowed.
     */
    public final void registerClickableWithView(ViewGroup viewGroup, Context context,View convertView) {
        try{
            if(viewGroup!=null){
                //注册整个弹窗
                NativeAdItem data = this.adData;
                if(data!=null){
                    if(context!=null){
                        data.getResponse().registerNativeClickableView(viewGroup,context,convertView,null);
                    }
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * Calls PopupWindow's non-public setTouchModal through reflection; when it cannot be found or
     * invoked, the stack trace is printed and the popup keeps its default.
     */
    public static void setTouchModal(PopupWindow windowe, boolean touchModal) {
        if (windowe == null) {
            return;
        }
        try {
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            // setAccessible is needed because the method is not public.
            method.setAccessible(true);
            method.invoke(windowe, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Dismisses the popup, cancels all work on the shared handler and drops references;
        // adObject is left in place. Dismissing also runs onPopupDismiss, which notifies adObject.
        try {
            if(popupWindow!=null){
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            popupWindow = null;
            timeText = null;
            adData = null;
            appContext = null;
        } catch (Exception e) {
        }
    }
}
