/*
 * Posted to the main thread by AdLoadCallback.onAdShown. It reports the success, builds a report
 * record from the returned AdConfig, and hands the item to the listener's loadAd.
 */
package ad.banner;

import android.text.TextUtils;

public class ReportSuccessTask implements Runnable {
    public final AdLoadCallback outer;
    public final AdConfig item;
    public final String errCode;
    public final long costTime;

    public ReportSuccessTask(AdLoadCallback outer, AdConfig item, String errCode, long costTime) {
        this.outer = outer;
        this.item = item;
        this.errCode = errCode;
        this.costTime = costTime;
    }

    @Override
    public void run() {
        // Without a listener, neither the success report nor the loadAd callback happens.
        if (outer.listener != null) {
            AdEventReporter.getInstance().reportRequestSuccess(item.getPlacement(), outer.requestConfig.getExtra(), outer.requestConfig.getPlacementCode());
            AdReportRecord record = new AdReportRecord();
            // When errCode is "900011", the message records that the slot configuration was
            // fetched again; otherwise it records success. The index of the originating request
            // and the item's priority and sort index go into the record.
            record.fillRecord(ChannelUtils.getChannelId(), item.getSlotId(), item.getSlotType(), 0, 3 - AdLoader.getMaxRetries(outer.loader), !TextUtils.isEmpty(errCode) && errCode.equals("900011") ? "900011:广告位id不匹配，重新拉取最新配置" : "成功", outer.requestConfig.getPlacementCode(), "", outer.index, item.getPriority(), item.getSortIndex());
            outer.listener.loadAd(item, costTime, errCode, record);
        }
    }
}
