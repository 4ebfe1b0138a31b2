/*
 * Turns callbacks from the IFLY interstitial into event reports and results on the
 * InterstitialAdController, which it reaches through the IflyLoadTask that created it. e() runs
 * the success path: it copies the returned price, applies the floor check for bidding slots
 * (position 2, source kind 1), then records the result, hands the controller to the load callback
 * and marks the ad ready. d() runs the failure path, while b(), a() and c() handle close, click
 * and exposure. The closed flag is shared by b() and c(): exposure clears it and the first close
 * sets it, so repeated close calls are ignored until the next exposure.
 */
package ad.banner;

import android.widget.Toast;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.download.DownLoadDialogCallback;
import com.shu.priory.listener.IFLYAdListener;

import ad.report.util.AdLog;

public class IflyInterstitialListener implements IFLYAdListener {
    /**
     * Gives access to both the controller whose state every callback reads and the context used
     * for toasts and dialogs.
     */
    public final IflyLoadTask loadTask;
    // 避免重复处理关闭回调
    public boolean closed;


    public IflyInterstitialListener(IflyLoadTask task) {
        loadTask = task;
        closed = false;
    }

    /**
     * The timer is cancelled first on every path. On a bidding slot, a price of 12.5 against a
     * floor of 10 makes the item visible and the method goes on to success. A price of 8 reports a
     * lost bid and delivers a null ad to the callback. That cancelled check comes after
     * reportBidResult, so a cancelled request still reports the lost bid but records nothing.
     */
    public void e() {
        AdLog.info("IFly loadInterstitial 请求成功:" + InterstitialAdController.getIflyAd(loadTask.controller).getPrice());
        loadTask.controller.cancelTimer();
        // A NaN price is skipped, so only a real number replaces the configured price.
        if (!Double.isNaN(InterstitialAdController.getIflyAd(loadTask.controller).getPrice())) {
            InterstitialAdController.getAdConfigOf(loadTask.controller).setPrice((float) InterstitialAdController.getIflyAd(loadTask.controller).getPrice());
        }

        // Success is reported before the floor check, so a bid that ends up below the floor still
        // counts as a successful request.
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(InterstitialAdController.getAdConfigOf(loadTask.controller));

        if (InterstitialAdController.getAdConfigOf(loadTask.controller).getPosition() == 2 && InterstitialAdController.getAdConfigOf(loadTask.controller).getSourceKind() == 1) {
            // The comparison is strict, so a price exactly equal to the floor goes to the failure
            // branch.
            if (InterstitialAdController.getAdConfigOf(loadTask.controller).getPrice() > InterstitialAdController.getAdConfigOf(loadTask.controller).getPriceMode()) {
                InterstitialAdController.getAdConfigOf(loadTask.controller).setVisible(true);
            } else {
                loadTask.controller.reportBidResult(false, 2);
                if (loadTask.controller.cancelled.get()) {
                    return;
                }
                loadTask.controller.recordResult(InterstitialAdController.getAdConfigOf(loadTask.controller), "Bidding failure :竞价价格小于最低价");
                if (InterstitialAdController.getCallback(loadTask.controller) != null) {
                    InterstitialAdController.getCallback(loadTask.controller).onAdResult(InterstitialAdController.getAdConfigOf(loadTask.controller), null,
                                                                                         "IFly Interstial onNoAD: Bidding failure :竞价价格小于最低价",
                                                                                         loadTask.controller.cancelled.get(), InterstitialAdController.nextRequestSeq(loadTask.controller)
                    );
                }
                return;
            }
        }

        // The success path does not stop on cancellation. Instead it passes the cancelled flag on
        // to the callback. nextRequestSeq is only called when a callback exists.
        loadTask.controller.recordResult(InterstitialAdController.getAdConfigOf(loadTask.controller), "success");
        AdLoadListener callback = InterstitialAdController.getCallback(loadTask.controller);
        AdConfig.AdItem cfg = InterstitialAdController.getAdConfigOf(loadTask.controller);
        InterstitialAdController self = loadTask.controller;
        if (callback != null) {
            callback.onAdResult(cfg, self, "", loadTask.controller.cancelled.get(), InterstitialAdController.nextRequestSeq(self));
        }
        // The ready flag is set after the callback has already been given the controller.
        InterstitialAdController.setAdReady(loadTask.controller, true);
    }

    /**
     * The failure message joins the error code and message with a full-width colon; code 1 with
     * message m gives "1：m". The timer is cancelled and the failure is reported even when the
     * request was cancelled, but nothing is recorded or delivered after that.
     */
    public void d(AdError adConfig) {
        AdLog.info("IFly loadInterstitial  请求失败: " + adConfig.getErrorDescription());

        loadTask.controller.cancelTimer();
        String failMsg = adConfig.getErrorCode() + "：" + adConfig.getMessage();
        AdEventReporter.getInstance().reportSourceRequestFail(InterstitialAdController.getAdConfigOf(loadTask.controller), "40000", failMsg);
        if (loadTask.controller.cancelled.get()) {
            return;
        }
        loadTask.controller.recordResult(InterstitialAdController.getAdConfigOf(loadTask.controller), failMsg);
        if (InterstitialAdController.getCallback(loadTask.controller) != null) {
            InterstitialAdController.getCallback(loadTask.controller)
                    .onAdResult(InterstitialAdController.getAdConfigOf(loadTask.controller), null, " Interstial " + failMsg, loadTask.controller.cancelled.get(),
                                InterstitialAdController.nextRequestSeq(loadTask.controller)
                    );
        }
    }

    /**
     * Only the first call after an exposure does any work. Later calls return at once until c()
     * resets the flag.
     */
    public void b() {
        if (closed) {
            return;
        }
        closed = true;
        AdLog.debug("IFly loadInterstitial onAdClose");
        // The dialog is dismissed and then cancelled, each time through a fresh getDialog lookup.
        if (InterstitialAdController.getDialog(loadTask.controller) != null) {
            InterstitialAdController.getDialog(loadTask.controller).dismiss();
            InterstitialAdController.getDialog(loadTask.controller).cancel();
        }
        AdEventReporter.getInstance().reportClose(InterstitialAdController.getAdConfigOf(loadTask.controller));
        if (InterstitialAdController.getAdListener(loadTask.controller) != null) {
            InterstitialAdController.getAdListener(loadTask.controller).onAdMessage("");
        }
    }

    /**
     * The click is always reported, but it is only forwarded when an ad listener is set.
     */
    public void a() {
        AdLog.info("IFly loadInterstitial onAdClick");
        AdEventReporter.getInstance().reportClick(InterstitialAdController.getAdConfigOf(loadTask.controller));
        if (InterstitialAdController.getAdListener(loadTask.controller) != null) {
            InterstitialAdController.getAdListener(loadTask.controller).onAdClick();
        }
    }

    public void f() {

    }

    /**
     * Shows a short toast using the task's context.
     */
    public void g() {
        Toast.makeText(loadTask.context, "开始下载...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows AdDownloadDialog with the SDK's info and callback, and always returns true.
     */
    public boolean i(DownloadDialogInfo downloadDialogInfo, DownLoadDialogCallback downLoadDialogCallback) {
        AdLog.info("IFly loadInterstitial onShowDownloadDialog");
        AdDownloadDialog.show(loadTask.context, downloadDialogInfo, downLoadDialogCallback);
        return true;
    }

    public void h() {

    }

    /**
     * Clearing closed here re-arms b() for this showing. The exposure is always reported, but
     * reportShow runs only when an ad listener exists.
     */
    public void c() {
        AdLog.info("IFly loadInterstitial onAdExposure");
        closed = false;
        AdEventReporter.getInstance().reportExpose(InterstitialAdController.getAdConfigOf(loadTask.controller));
        if (InterstitialAdController.getAdListener(loadTask.controller) != null) {
            loadTask.controller.reportShow(loadTask.context, InterstitialAdController.getAdConfigOf(loadTask.controller),
                                                    InterstitialAdController.getAdListener(loadTask.controller)
            );
        }
    }
}
