/*
 * Posted to the main thread by AdLoadCallback.reportEvent on error code 900011, after which the
 * callback issues its retry request. It reports the mismatch both to the listener and to
 * AdEventReporter under the original request id.
 */
package ad.banner;

public class ReportUnmatchedRetryTask implements Runnable {
    public final AdLoadCallback outer;
    public final AdReportRecord record;
    public final String requestDsp;
    public final String placementId;
    public final int costTime;
    public final int clickCount;
    public final int realPrice;

    public ReportUnmatchedRetryTask(AdLoadCallback outer, AdReportRecord record, String requestDsp, String placementId, int costTime, int clickCount, int realPrice) {
        this.outer = outer;
        this.record = record;
        this.requestDsp = requestDsp;
        this.placementId = placementId;
        this.costTime = costTime;
        this.clickCount = clickCount;
        this.realPrice = realPrice;
    }

    @Override
    public void run() {
        // Filled the same way as the empty-response report. When run from the main thread, it
        // reads the extra after reportEvent has already cleared it for the retry.
        record.fillRecord(ChannelUtils.getChannelId(), outer.requestConfig.getExtra(), requestDsp, 0, 3 - AdLoader.getMaxRetries(outer.loader), placementId, outer.requestConfig.getPlacementCode(), "", costTime, clickCount, realPrice);
        outer.listener.onLoadError(900011, "广告位id不匹配，重新发起实时请求", record);
        AdEventReporter.getInstance().reportRequestFailed(outer.requestId, outer.requestConfig.getExtra(), outer.requestConfig.getPlacementCode(), "900011", "900011:广告位id不匹配，重新发起实时请求");
    }
}
