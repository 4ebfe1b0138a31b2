/*
 * Either loadAd gets the waterfall config with its cost time, or onLoadError gets a code and
 * message; both receive the report record.
 */
package ad.banner;

/**
 * What AdLoader tells its caller about the waterfall request: the waterfall, or an error code
 * (40000 timeout, 40001 empty).
 */
public interface AdLifecycleListener {
    void loadAd(AdConfig config, long costTime, String code, AdReportRecord record);

    void onLoadError(int code, String msg, AdReportRecord record);
}
