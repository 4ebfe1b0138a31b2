/*
 * Posted to the main thread by AdLoadCallback.reportEvent for any error code other than 900011. It
 * fills the record it was given, passes error 40001 to the listener, and reports the failed
 * request under the request id of the original call.
 */
package ad.banner;

public class ReportEmptyResponseTask implements Runnable {
    public final AdLoadCallback outer;
    public final AdReportRecord record;
    public final String requestDsp;
    public final String placementId;
    public final int costTime;
    public final int clickCount;
    public final int realPrice;

    public ReportEmptyResponseTask(AdLoadCallback outer, AdReportRecord record, String requestDsp, String placementId, int costTime, int clickCount, int realPrice) {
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
        // The record takes the channel id, the config's current extra, the DSP, and 3 minus the
        // loader's retry count. It also gets the placement ids and the cost, click and price
        // values passed to reportEvent.
        record.fillRecord(ChannelUtils.getChannelId(), outer.requestConfig.getExtra(), requestDsp, 0, 3 - AdLoader.getMaxRetries(outer.loader), placementId, outer.requestConfig.getPlacementCode(), "", costTime, clickCount, realPrice);
        // The listener may be unset; skip the callback but still report the failure.
        if (outer.listener != null) {
            outer.listener.onLoadError(40001, "dsp返回数据为空", record);
        }
        // Uses the request id generated in doRequest, so this failure pairs with the earlier
        // request report.
        AdEventReporter.getInstance().reportRequestFailed(outer.requestId, outer.requestConfig.getExtra(), outer.requestConfig.getPlacementCode(), "40001", "dsp返回数据为空");
    }
}
