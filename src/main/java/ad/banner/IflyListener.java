/*
 * Handles iFly splash events for IflySplashLoadTask. On load it settles price and bidding, it
 * reports failures, and it forwards display events to the wrapper's adListener. Its download hooks
 * show a toast and AdDownloadDialog.
 */
package ad.banner;

import android.widget.Toast;

import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.conn.SplashDataRef;
import com.shu.priory.download.DownLoadDialogCallback;
import com.shu.priory.listener.IFLYSplashListener;

import ad.report.util.AdLog;

/**
 * Callbacks for the ad created in IflySplashLoadTask; all state goes through task.wrapper.
 */
public class IflyListener implements IFLYSplashListener {
    public final IflySplashLoadTask task;

    public IflyListener(IflySplashLoadTask task) {
        this.task = task;
    }

    /**
     * Load path. The code cancels the countdown, sets the price, runs the bid check, tells the SDK
     * the outcome and calls back with a holder whose tag is wrapper.iflySplash. Exceptions become
     * an onNoAD callback.
     */
    public void a(SplashDataRef var1) {
        AdLog.info("IFly splashad  onAdLoaded 请求成功" + var1.getPrice() + "----" + task.wrapper.adInfo.getSlotId());
        try {
            task.wrapper.cancelTimeout();

            // 0. 先设置价格
            if (!Double.isNaN(var1.getPrice())) {
                // The price is taken from var1 as it is, with no division by 100. NaN keeps the
                // previous price.
                task.wrapper.adInfo.setPrice((float) var1.getPrice());
            }

            // Request success is reported before the bid check, so a bid loss is also reported as
            // a successful request.
            AdEventReporter.getInstance().reportSourceRequestSuccessBean(task.wrapper.adInfo);
            // 1. 竞价广告 小于竞价价格
            if (task.wrapper.adInfo.getPosition() == 2 && task.wrapper.adInfo.getSourceKind() == 1) {
                // The comparison is strict, so a price equal to the floor loses, and the SDK is
                // told through onBiddingFailure with code 101.
                if (!(task.wrapper.adInfo.getPrice() > task.wrapper.adInfo.getPriceMode())) {
                    var1.onBiddingFailure(101, "Bidding failure :竞价价格小于最低价");
                    if (task.wrapper.timedOut.get()) {
                        return;
                    }
                    // 1. 同时添加结果到results列表
                    task.wrapper.addResult(task.wrapper.adInfo, "Bidding failure :竞价价格小于最低价");
                    // 2. 通过callback通知
                    if (task.wrapper.callback != null) {
                        // 2. 通过callback通知
                        task.wrapper.callback.onSlotLoaded(task.wrapper.adInfo, null, "onNoAD: Bidding failure :竞价价格小于最低价", task.wrapper.timedOut.get(), task.wrapper.reportCount++);
                    }
                    return;
                } else {
                    task.wrapper.adInfo.setVisible(true);
                }
            }

            // 1. 同时添加结果到results列表
            task.wrapper.addResult(task.wrapper.adInfo, "success");
            // onBiddingSuccess is called for every accepted ad, whether it is a bid item or not.
            var1.onBiddingSuccess();

            // With no container, no callback is made, although success has been recorded.
            if (task.wrapper.splashContainer != null) {
                AdViewHolder holder = new AdViewHolder();
                holder.setData(task.wrapper.self);
                holder.setView(task.wrapper.splashContainer);
                holder.setTag(task.wrapper.iflySplash);
                task.wrapper.callback.onSlotLoaded(task.wrapper.adInfo, holder, "", task.wrapper.timedOut.get(), task.wrapper.reportCount++);
            }
        } catch (Throwable e) {
            if (task.wrapper.callback != null) {
                // 2. 通过callback通知
                task.wrapper.callback.onSlotLoaded(task.wrapper.adInfo, null, "onNoAD: " + e.getMessage(), task.wrapper.timedOut.get(), task.wrapper.reportCount++);
            }
        }
    }

    /**
     * Casts and delegates to a. An argument that is not a SplashDataRef throws ClassCastException
     * from here.
     */
    public void e(Object o) {
        a((SplashDataRef) o);
    }

    public void g() {
        AdEventReporter.getInstance().reportClose(task.wrapper.adInfo);
        task.wrapper.adListener.onAdMessage("");
    }

    public void f() {
        AdLog.info("IFly SplashAd onAdSkip 跳过");
        AdEventReporter.getInstance().reportClose(task.wrapper.adInfo);
        task.wrapper.adListener.onAdMessage("");
    }

    public void j() {

    }

    public void b() {
        AdLog.info("IFly splashad onADClicked 点击");
        AdEventReporter.getInstance().reportClick(task.wrapper.adInfo);
        task.wrapper.adListener.onAdClick();
    }

    public void c() {
        // 广告曝光回调
        AdLog.info("IFly splashad onADExposure 展示");
        AdEventReporter.getInstance().reportExpose(task.wrapper.adInfo);
        task.wrapper.notifyExposure(task.activity, task.wrapper.adInfo, task.wrapper.adListener);
    }

    public void d(AdError error) {
        // The message joins the code and description with a full-width colon. It is reported even
        // after a timeout; results and callback are skipped then.
        String message = error.getErrorCode() + "：" + error.getErrorDescription();

        AdLog.info("IFly SplashAd onAdFailed:请求失败 " + message);
        task.wrapper.cancelTimeout();

        AdEventReporter.getInstance().reportSourceRequestFail(task.wrapper.adInfo, "40000", message);
        if (task.wrapper.timedOut.get()) {
            return;
        }
        // 1. 同时添加结果到results列表
        task.wrapper.addResult(task.wrapper.adInfo, "IFLY SplashAd onAdFailed: " + message);
        // 2. 通过callback通知用户加载失败
        task.wrapper.callback.onSlotLoaded(task.wrapper.adInfo, null, message, task.wrapper.timedOut.get(), task.wrapper.reportCount++);
    }

    public void h() {

    }

    public void i() {
        Toast.makeText(task.activity, "开始下载...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows AdDownloadDialog with the SDK's callback and returns true.
     */
    public boolean k(DownloadDialogInfo downloadDialogInfo, DownLoadDialogCallback downLoadDialogCallback) {
        AdDownloadDialog.show(task.activity, downloadDialogInfo, downLoadDialogCallback);
        return true;
    }
}
