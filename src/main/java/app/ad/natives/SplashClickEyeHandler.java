/*
 * Listens for the click-eye phase of a CSJ splash ad and moves the splash container into the
 * activity's content view for it. When the SDK reports the view ready, the shared SplashClickEye
 * manager is marked showing and, if showOnClose is set, showClickEye animates the container into
 * the content root and then hands it to showSplashClickEyeView. On close, the activity is finished
 * only when showOnClose is set and the manager still reports showing, and the manager is reset
 * either way. The activity is held through a SoftReference, while manager lookups in the other
 * callbacks use the application context.
 */
package app.ad.natives;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import ad.report.util.SplashClickEye;

import java.lang.ref.SoftReference;

/**
 * 开屏 -> "点睛" 监听.
 */
public class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

    public Context context;
    /**
     * Held softly so this handler does not keep the activity alive; finishActivity and
     * showClickEye check get() for null first.
     */
    public SoftReference<Activity> activityRef;
    public CSJSplashAd splashAd;
    public ViewGroup container;
    public boolean showOnClose;

    public SplashClickEyeHandler(Activity activity, CSJSplashAd splashAd, ViewGroup container,
                                 boolean showOnClose) {
        context = activity.getApplicationContext();
        activityRef = new SoftReference<>(activity);
        this.splashAd = splashAd;
        this.container = container;
        this.showOnClose = showOnClose;
    }

    public final void finishActivity() {
        if (activityRef.get() == null) {
            return;
        }
        activityRef.get().finish();
        // Cleared after finishing. A later call to finishActivity or showClickEye then sees an
        // empty reference and returns early.
        activityRef.clear();
    }

    public final void showClickEye() {
        if (activityRef.get() == null || splashAd == null || container == null) {
            return;
        }

        SplashClickEye manager = SplashClickEye.getInstance(context);
        // The content root serves as both view arguments of animateInto.
        ViewGroup rootView = (ViewGroup)activityRef.get()
                .findViewById(android.R.id.content);
        manager.animateInto(container, rootView, rootView,
                new SplashClickEye.AnimationCallback() {
                    @Override
                    public void onEnd() {
                        if (splashAd != null) {
                            splashAd.showSplashClickEyeView(container);
                        }
                        // The manager is closed right after handing the container to the SDK. This
                        // lookup uses the application context, which outlives the activity.
                        SplashClickEye.getInstance(context).reset();
                    }

                    @Override
                    public void onStart(int duration) {
                    }
                });
    }

    /**
     * 特写闪屏播放完毕
     */
    @Override
    public void onSplashClickEyeClose() {
        SplashClickEye manager = SplashClickEye.getInstance(context);
        boolean isShowing = manager.isShowing();
        // Both must hold: without showOnClose the activity is left open even while the click-eye
        // view shows.
        if (showOnClose && isShowing) {
            finishActivity();
        }
        manager.reset();
    }

    /**
     * 特写闪屏点击
     */
    @Override
    public void onSplashClickEyeClick() {
    }

    @Override
    public void onSplashClickEyeReadyToShow(CSJSplashAd inflatingView) {
        // Marks the shared manager as showing; onSplashClickEyeClose reads this flag to decide
        // whether to finish the activity.
        SplashClickEye.getInstance(activityRef.get()).setShowing(true);
        if (showOnClose) {
            showClickEye();
        }
    }

}
