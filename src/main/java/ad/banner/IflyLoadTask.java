/*
 * Starts one IFLY interstitial request for the controller's current ad config. It reports the
 * request, builds a full-width, centered RelativeLayout container, and creates the ad for the slot
 * id. When creation returns null, it ends with a configuration-error result. Otherwise it sets the
 * request parameters, adds the ad view to the container and calls loadAd with an
 * IflyInterstitialListener bound to this task. That listener reads this task's controller and
 * context for all later callbacks.
 */
package ad.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.shu.priory.IFLYInterstitialAd;

import ad.report.util.AdLog;
import ad.sdk.core.util.DeviceUtils;

public class IflyLoadTask implements Runnable {

    /**
     * Both fields are read by IflyInterstitialListener after loadAd returns.
     */
    public final InterstitialAdController controller;
    public final Context context;

    public IflyLoadTask(InterstitialAdController adController, Context context1) {
        controller = adController;
        context = context1;
    }

    @Override
    public void run() {
        AdLog.info("IFly loadInterstitial 开始请求: " + InterstitialAdController.getAdConfigOf(controller).getSlotId());
        AdEventReporter.getInstance().reportSourceRequestBean(InterstitialAdController.getAdConfigOf(controller));
        InterstitialAdController.setContainer(controller, new RelativeLayout(context));
        InterstitialAdController.getContainer(controller).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        InterstitialAdController.getContainer(controller).setGravity(Gravity.CENTER);
        // Stored straight into the controller's iflyAd field, which the lines below and the
        // listener read back through getIflyAd.
        controller.iflyAd = IFLYInterstitialAd.createInterstitialAd(context, InterstitialAdController.getAdConfigOf(controller).getSlotId());
        if (InterstitialAdController.getIflyAd(controller) == null) {
            AdLog.info("IFLY loadBanner 创建广告失败，配置不正确----" + InterstitialAdController.getAdConfigOf(controller).getSlotId());
            // This null-ad path follows the same order as the listener's failure path: cancel the
            // timer, report the failure, then stop if cancelled before recording and calling back.
            controller.cancelTimer();
            AdEventReporter.getInstance().reportSourceRequestFail(InterstitialAdController.getAdConfigOf(controller), "40000", "IFly配置不正确，请参考文档");
            if (controller.cancelled.get()) {
                return;
            }
            controller.recordResult(InterstitialAdController.getAdConfigOf(controller), "IFly配置不正确，请参考文档");
            if (InterstitialAdController.getCallback(controller) != null) {
                InterstitialAdController.getCallback(controller)
                        .onAdResult(InterstitialAdController.getAdConfigOf(controller), null, " Interstial " + "IFly配置不正确，请参考文档", controller.cancelled.get(),
                                    InterstitialAdController.nextRequestSeq(controller)
                        );
            }
            return;
        }

        InterstitialAdController.getIflyAd(controller).setParameter("oaid", DeviceUtils.getOaidCached());
        // The download_alert parameter takes the request config's isAutoRefresh value.
        InterstitialAdController.getIflyAd(controller).setParameter("download_alert", InterstitialAdController.getRequestConfig(controller).isAutoRefresh());
        InterstitialAdController.getIflyAd(controller)
                .setParameter("settle_type", InterstitialAdController.getAdConfigOf(controller).getSourceKind() == 1 ? "1" : "0");
        // The floor is sent as text, built by concatenating getPriceMode() with an empty string.
        InterstitialAdController.getIflyAd(controller).setParameter("bid_floor", InterstitialAdController.getAdConfigOf(controller).getPriceMode() + "");

        // The ad view joins the container before loadAd starts, so the view is already in place
        // when callbacks arrive.
        InterstitialAdController.getContainer(controller).addView(InterstitialAdController.getIflyAd(controller));
        InterstitialAdController.getIflyAd(controller).loadAd(new IflyInterstitialListener(this));
    }
}
