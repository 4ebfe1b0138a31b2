/*
 * Shows a floating ad, an icon over a background image with a close button, filled from a
 * FloatAdInfo through setData and moved sideways by slideIn and slideOut. onViewReady must run
 * first, because it measures the slide distance and creates the presenter that reports clicks.
 * Closing hides the view, reports a close to the ad's callback URL and drops the ad. Tapping the
 * ad reports a target click and routes to the ad's target, keeping the ad. Once the ad is dropped,
 * slideOut and later clicks do nothing until setData supplies a new ad.
 */
package com.rallarix.lm.module.home.floatad;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.data.model.FloatAdInfo;
import app.util.AnimUtils;
import app.util.ImageLoader2;
import app.presenter.SettingsPresenter;
import app.scheme.SchemeRouter;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseFrameView;
import com.rallarix.lm.R;
import com.luck.picture.lib.tools.DoubleUtils;

import io.reactivex.annotations.Nullable;

public class FloatAdView extends BaseFrameView {

    @BindView(R.id.iv_ad)
    public ImageView iv_ad;

    @BindView(R.id.iv_bg_ad)
    public ImageView iv_bg_ad;

    @BindView(R.id.iv_close)
    public ImageView iv_close;

    private SettingsPresenter tracker;

    /**
     * The natural width measured in onViewReady, used as the translationX distance; it stays 0 if
     * onViewReady has not run.
     */
    private int width;

    public FloatAdView(@NonNull Context context) {
        super(context);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private FloatAdInfo adData;

    @Override
    public void onViewReady() {
        super.onViewReady();
        // UNSPECIFIED specs let the view measure at its content size with no parent limit, so the
        // width is known before layout.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        width = getMeasuredWidth();
        tracker = new SettingsPresenter();
    }

    @Override
    public int getViewId() {
        return R.layout.view_float_ad;
    }

    @OnClick({R.id.iv_close, R.id.iv_ad})
    public void click(View view) {
        // Rapid repeated taps on either button are dropped here, on top of the debouncing in the
        // binding's listeners.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.iv_close) {
            setVisibility(GONE);
            if (adData != null) {
                if (!TextUtils.isEmpty(adData.realmGet$callback())) {
                    // The suffix starts with & so it is added as one more query parameter, e.g. a
                    // callback ending in ?id=5 becomes ?id=5&click=close.
                    tracker.fetchSettings(String.format("%s%s", adData.realmGet$callback(), "&click=close"));
                }
                adData = null;
            }
        } else if (view.getId() == R.id.iv_ad) {
            if (adData != null) {//点击浮窗，不可关闭弹窗
                if (!TextUtils.isEmpty(adData.realmGet$callback())) {
                    tracker.fetchSettings(String.format("%s%s", adData.realmGet$callback(), "&click=target"));
                }
                // The context is cast to Activity, so the view must sit in an Activity context or
                // this throws ClassCastException.
                SchemeRouter.route((Activity) getContext(), adData.realmGet$target());
            }
        }
    }

    public void setData(FloatAdInfo adData) {
        // A non-null ad does not change visibility here, and a missing icon or background leaves
        // that image view showing what it held before.
        this.adData = adData;
        if (adData == null) {
            setVisibility(GONE);
            return;
        }
        if (adData.realmGet$iconInfo() != null) {
            ImageLoader2.getInstance().load2(adData.realmGet$iconInfo().realmGet$url(), iv_ad);
        }
        if (adData.realmGet$bgImge() != null) {
            ImageLoader2.getInstance().load2(adData.realmGet$bgImge().realmGet$url(), iv_bg_ad);
        }
    }

    public void slideIn() {
        // Moves the view right from its resting position by the measured width, linearly over 300
        // ms.
        Animator animator = AnimUtils.createFloatAnimator(this, "translationX", 0, width, 300, new LinearInterpolator());
        animator.start();
    }

    public void slideOut() {
        if (adData == null) {
            return;
        }
        // The reverse of slideIn, from the measured width back to 0, run only while an ad is set.
        Animator animator = AnimUtils.createFloatAnimator(this, "translationX", width, 0, 300, new LinearInterpolator());
        animator.start();
    }
}
