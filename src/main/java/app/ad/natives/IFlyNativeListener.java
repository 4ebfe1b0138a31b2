/*
 * Receives the result of the request started by IFlyLoadTask and reports it to that task's loader.
 * c takes the delivered data, cancels the timeout, stores the raw price and, for position 2 with
 * source kind 1, applies the ratio and floor test. It then wraps the data in a single
 * NativeAdsResponse and calls onAdsReady directly on the calling thread. b reports errors and
 * drops them once timedOut is set. e shows a toast, and g shows a download dialog and returns
 * true.
 */
package app.ad.natives;

import android.widget.Toast;

import com.open.ad.polyunion.view.NativeAdsResponse;
import com.shu.priory.bean.DownloadDialogInfo;
import com.shu.priory.config.AdError;
import com.shu.priory.conn.NativeDataRef;
import com.shu.priory.download.DownLoadDialogCallback;
import com.shu.priory.listener.IFLYBaseAdListener;

import ad.banner.AdDownloadDialog;
import ad.banner.AdEventReporter;
import ad.report.util.AdLog;

import java.util.ArrayList;

public class IFlyNativeListener implements IFLYBaseAdListener<NativeDataRef> {

    public final IFlyLoadTask task;

    public IFlyNativeListener(final IFlyLoadTask task) {
        this.task = task;
    }

    @Override
    public void c(final NativeDataRef adData) {
        task.loader.cancelTimeout();
        if (adData == null) {
            if (task.loader.timedOut.get()) {
                return;
            }
            NativeAdLoader2.reportResultTo(task.loader, task.errorLog, task.adItem, "onError: Null or empty ad");
            task.loader.onAdFailed(task.errorLog, "onError: Null or empty ad");
            return;
        }
        AdLog.debug("IFly loadIFlyNativeAd 请求成功 " + adData.getPrice());
        // A NaN price leaves the item's earlier price in place, and the bid test below then uses
        // that earlier price.
        if (!Double.isNaN(adData.getPrice())) {
            task.adItem.setPrice((float) adData.getPrice());
        }
        // The success event is recorded before the bid test, so a bid that loses still counts as a
        // successful source request.
        AdEventReporter.getInstance().reportSourceRequestSuccessBean(task.adItem);
        if (task.adItem.getPosition() == 2 && task.adItem.getSourceKind() == 1) {
            // The ratio and the floor are both compared with the raw price.
            if (task.adItem.getPrice() < task.adItem.getRatio()
                    || task.adItem.getPrice() < task.adItem.getPriceMode()){
                String msg;
                // This message test uses the same undivided price as the failure test above.
                if (task.adItem.getPrice() < task.adItem.getPriceMode()) {
                    msg = "Bidding failure :竞价价格小于最低价";
                } else {
                    msg = "Bidding failure";
                }
                AdLog.debug("IFly onADLoaded: " + msg);
                NativeAdLoader2.reportResultTo(task.loader, task.errorLog, task.adItem, msg);
                task.loader.onAdFailed(task.errorLog, msg);
                return;
            }
            task.adItem.setVisible(true);
        }
        // The replaced list ends up holding exactly this one response.
        NativeAdLoader2.setResponses(task.loader, new ArrayList<>());
        final NativeAdsResponse response = NativeAdsResponse.newInstance(task.context, adData, task.adItem, task.loader.config);

        NativeAdLoader2.getResponses(task.loader).add(response);
        NativeAdLoader2.reportResultTo(task.loader, task.errorLog, task.adItem, "success");
        task.loader.onAdsReady(task.context, task.errorLog, NativeAdLoader2.getResponses(task.loader), task.adItem.getStatus(), task.adItem, task.index);
    }
    @Override
    public void b(final AdError adError) {
        AdLog.debug("IFly loadNative 请求失败: " + adError.getErrorDescription());
        task.loader.cancelTimeout();
        // The error code and message are joined once, and the same text goes to both the event
        // report and the loader.
        String error = adError.getErrorCode() + "：" + adError.getMessage();
        AdEventReporter.getInstance().reportSourceRequestFail(task.adItem, "40000", error);

        // The failure event above is sent even when late; only the loader notification is skipped
        // after the timeout.
        if (task.loader.timedOut.get()) {
            return;
        }
        NativeAdLoader2.reportResultTo(task.loader, task.errorLog, task.adItem, "onError: " + error);
        task.loader.onAdFailed(task.errorLog, "onError: " + error);
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
        Toast.makeText(task.context, "开始下载...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void f() {
    }

    @Override
    public boolean g(final DownloadDialogInfo downloadDialogInfo, final DownLoadDialogCallback downLoadDialogCallback) {
        AdLog.debug("IFly loadNative onShowDownloadDialog");
        AdDownloadDialog.show(task.context, downloadDialogInfo, downLoadDialogCallback);
        return true;
    }
}
