/*
 * Route action that plays a rewarded video through the polyunion AdView. execute ignores fast
 * double taps, builds a fresh AdView from a fixed request config, shows a LiveVideoController
 * dialog, and then attaches a RewardVideoListener. The listener plays the video once the view
 * reports it ready, closes the dialog on failure or readiness, and requests the ad reward from
 * UserRepository2 when playback completes. Each execute replaces adView, and the listener
 * callbacks read it.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.luck.picture.lib.tools.DoubleUtils;
import com.open.ad.polyunion.view.AdRequestConfig;
import com.open.ad.polyunion.view.AdView;

import app.call.api.UserRepository2;
import app.data.model.ResultStatus;
import app.base.widget.dialog.LiveVideoController;
import ad.banner.AdInfoContainer;
import ad.sdk.callback.RewardVideoListener;
import api.rx.DefaultErrorSubscriber;

public class PolyRewardAction extends BaseAction {
    private AdView adView;
    public String adId;
    private static final int REQUEST_VERSION = 20151021;
    private static final String EXTRA = "YOUR_SLOT_ID";
    public LiveVideoController dialog;

    public PolyRewardAction(Activity activity) {
        super(activity);
    }

    public PolyRewardAction(Activity activity, Uri uri) {
        super(activity);
        this.activity = activity;
        adId = uri.getQueryParameter("adid");
    }

    public static PolyRewardAction create(Activity activity, Uri uri) {
        return new PolyRewardAction(activity, uri);
    }

    /**
     * Static accessor used by the listener to read the AdView created by the latest execute; it
     * returns null before the first execute.
     */
    public static AdView getAdView(PolyRewardAction action) {
        return action.adView;
    }

    /**
     * Every request uses the same version, extra and auto-refresh settings, and the config is
     * rebuilt on each call.
     */
    private static AdRequestConfig buildConfig() {
        // 获取广告配置
        return new AdRequestConfig.Builder()
                .setVersion(REQUEST_VERSION)
                .setExtra(EXTRA)
                .setAutoRefresh(true)
                .build();
    }

    @Override
    public void execute() {
        // 防止连点
        if (DoubleUtils.isFastDoubleClick())
            return;
        // 1. 创建AdView
        adView = new AdView(activity, buildConfig());
        // The dialog is shown before the listener is attached. Only onAdFailed and
        // onRewardVideoReady dismiss it.
        showDialog();
        // 2. 设置广告监听器
        registerRewardListener();
    }

    private void registerRewardListener() {
        // 添加监听器
        adView.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onProgress(int i) {
                // Progress callbacks do nothing until isRewardVideoReady reports true. Once it
                // does, the video is shown on the stored activity.
                if (getAdView(PolyRewardAction.this) != null) {
                    if (!getAdView(PolyRewardAction.this).isRewardVideoReady()) {

                    } else {
                        AdView adView1 = getAdView(PolyRewardAction.this);
                        adView1.showRewardVideo(activity);
                    }
                }
            }

            @Override
            public void onAdFailed(String s) {
                dismissDialog();
            }

            @Override
            public void onAdClick(String s) {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoCached() {

            }


            @Override
            public void onVideoStart() {

            }


            @Override
            public void onVideoComplete() {
                // Requests the ad reward after playback ends. onError is empty, so a failed
                // request shows nothing to the user.
                UserRepository2.getAdReward()
                        .subscribeWith(new DefaultErrorSubscriber<ResultStatus>() {
                            @Override
                            public void onNext(ResultStatus resultStatus) {
                                super.onNext(resultStatus);
                            }

                            @Override
                            public void onError(String msg) {

                            }
                        });
            }

            @Override
            public void onRewardVideoReady(AdInfoContainer.AdEvent adEvent) {
                dismissDialog();

            }
        });
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    public void showDialog() {
        // A new dialog is made when none exists or the previous one was released. It is shown only
        // on the main thread, so a call from another thread creates it but leaves it hidden.
        if (dialog == null || dialog.isReleased()) {
            dialog = new LiveVideoController(activity);
        }
        if (Thread.currentThread() == Looper.getMainLooper()
                .getThread()) {
            dialog.show();
        }
    }
}
